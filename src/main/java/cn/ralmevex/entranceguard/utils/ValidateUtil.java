package cn.ralmevex.entranceguard.utils;

import com.blankj.utilcode.util.RegexUtils;

/**
 * Input rules of the form fields.
 */
public class ValidateUtil {

    // 6 to 16 letters or digits
    private static final String REGEX_PASSWORD = "^[A-Za-z0-9]{6,16}$";

    /**
     * A login password is 6 to 16 letters or digits.
     */
    public static boolean password(String password) {
        return RegexUtils.isMatch(REGEX_PASSWORD, password);
    }
}
