package cn.ralmevex.entranceguard.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Date;
import java.util.EnumMap;
import java.util.Map;

/**
 * QR code bitmaps, and the validity rules of a pass.
 */
public class QRCodeUtil {

    // A pass is about to expire within this time before its end.
    private static final long EXPIRY_REMINDER_MS = 7L * 24 * 60 * 60 * 1000;

    /**
     * A pass is usable while now lies in [start, end], both ends included. Types 1 (staff) and
     * 3 (resident) have no use limit; any other type (2, visitor) also needs limitNum above 0.
     * A missing start or end makes the pass unusable.
     */
    public static boolean isAvailable(int type, Integer limitNum, Date start, Date end) {
        if (start == null || end == null) {
            return false;
        }
        Date now = new Date();
        if (now.before(start) || now.after(end)) {
            return false;
        }
        if (type == 1 || type == 3) {
            return true;
        }
        return limitNum != null && limitNum > 0;
    }

    /**
     * The same rule for times given as "yyyy-MM-dd HH:mm:ss"; one that does not parse is missing.
     */
    public static boolean isAvailable(int type, Integer limitNum, String start, String end) {
        return isAvailable(type, limitNum, parse(start), parse(end));
    }

    /**
     * True while the end ("yyyy-MM-dd HH:mm:ss") is still ahead but at most 7 days away.
     */
    public static boolean isDuringTime(String endTime) {
        long left = millisLeft(endTime);
        return left > 0 && left <= EXPIRY_REMINDER_MS;
    }

    /**
     * The time left until the end ("yyyy-MM-dd HH:mm:ss") as text, e.g. "2天3小时4分5秒"; the days
     * are left out when there are none. An end that has passed or does not parse gives "".
     */
    public static String getDifferenceDaySecond(String endTime) {
        long seconds = millisLeft(endTime) / 1000;
        if (seconds <= 0) {
            return "";
        }
        long days = seconds / 86400;
        String text = (seconds % 86400 / 3600) + "小时" + (seconds % 3600 / 60) + "分" + (seconds % 60) + "秒";
        return days > 0 ? days + "天" + text : text;
    }

    private static long millisLeft(String endTime) {
        Date end = parse(endTime);
        return end == null ? 0 : end.getTime() - System.currentTimeMillis();
    }

    private static Date parse(String time) {
        return StringUtils.isEmpty(time) ? null : TimeUtils.string2Date(time);
    }

    /**
     * A black-on-white QR code of the content, size by size pixels; null for empty content or
     * content a QR code cannot hold.
     */
    public static Bitmap createQRCodeBitmap(String content, int size) {
        return createQRCodeBitmap(content, size, null, 0f);
    }

    /**
     * The same, with the logo drawn in the centre at logoRatio of the code's width. The code
     * uses the highest error correction, so the part the logo covers still reads.
     */
    public static Bitmap createQRCodeBitmap(String content, int size, Bitmap logo, float logoRatio) {
        if (StringUtils.isEmpty(content)) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (logo != null && logo.getWidth() > 0) {
            int logoWidth = (int) (width * logoRatio);
            int logoHeight = logoWidth * logo.getHeight() / logo.getWidth();
            int left = (width - logoWidth) / 2;
            int top = (height - logoHeight) / 2;
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, left + logoWidth, top + logoHeight), null);
        }
        return bitmap;
    }
}
