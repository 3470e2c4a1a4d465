/*
 * Static helpers that turn raw values into display text: a mobile number is masked or grouped only
 * when RegexUtils accepts it as an exact mobile number, an empty string becomes "", and two dates
 * become a "start 至 end" range.
 */
package cn.ralmevex.entranceguard.utils;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 格式化工具类
 */
public class FormatUtil {

    /**
     * 格式化手机号
     *
     * @param mobile 13800001111
     * @return 138 **** 1111
     */
    public static String mobile2Mask(String mobile) {
        if (RegexUtils.isMobileExact(mobile)) {
            // Keeps the first three characters and everything from index 7 on, so 13800001111
            // gives "138" + " **** " + "1111".
            return mobile.substring(0, 3) + " **** " + mobile.substring(7);
        } else {
            // Input that fails the mobile check is returned unchanged.
            return mobile;
        }
    }

    /**
     * 格式化手机号
     *
     * @param mobile 13800001111
     * @return 138 0000 1111
     */
    public static String mobile2Split(String mobile) {
        if (RegexUtils.isMobileExact(mobile)) {
            // Groups the digits 3-4-4, so 13800001111 becomes "138 0000 1111".
            return mobile.substring(0, 3) + " " + mobile.substring(3, 7) + " " + mobile.substring(7, 11);
        } else {
            return mobile;
        }
    }

    public static String nullString2String(String string) {
        // StringUtils.isEmpty counts both null and "" as empty, so a null argument comes back as
        // "".
        return StringUtils.isEmpty(string) ? "" : string;
    }

    public static String getTimeString(Date startDate, Date endDate) {
        StringBuilder sBuilder = new StringBuilder();
        if (startDate != null) {
            sBuilder.append(TimeUtils.date2String(startDate, new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())));
        }
        // The separator is always appended, even when a date is null; with both dates null the
        // result is " 至 ".
        sBuilder.append(" 至 ");
        if (endDate != null) {
            sBuilder.append(TimeUtils.date2String(endDate, new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())));
        }
        return sBuilder.toString();
    }
}
