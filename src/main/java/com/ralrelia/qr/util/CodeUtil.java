package com.ralrelia.qr.util;

/**
 * 二维码各段的编码工具
 */
public class CodeUtil {

    /**
     * The value as lower-case hexadecimal, left-padded with '0' to exactly width characters. A value
     * wider than width keeps its lowest width digits, so a field never changes the layout.
     * For example format(60, 7) gives "000003c".
     */
    public static String format(long value, int width) {
        String hex = Long.toHexString(value);
        if (hex.length() >= width) {
            return hex.substring(hex.length() - width);
        }
        StringBuilder padded = new StringBuilder(width);
        for (int i = hex.length(); i < width; i++) {
            padded.append('0');
        }
        return padded.append(hex).toString();
    }

    /**
     * The seconds past the whole minute of a begin time in ms, which the begin field (whole
     * minutes) drops. For example 90 500 ms gives 30.
     */
    public static int beginSpace(long beginTime) {
        return (int) (beginTime / 1000 % 60);
    }

    /**
     * The seconds past the whole minute of a duration in seconds (mode 1), which the duration
     * field (whole minutes) drops. For example 90 s gives 30.
     */
    public static int endSpace(int saveTime) {
        return saveTime % 60;
    }
}
