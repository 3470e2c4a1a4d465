/*
 * Builds full image URLs from stored paths. A path containing "http" passes through, and any other
 * path gets a fixed host prefix. The thumb variants add a fixed 100 by 100 resize query. Image and
 * avatar differ only on blank input, which gives an empty string or a default avatar URL.
 */
package cn.ralmevex.entranceguard.utils;

import org.apache.commons.lang3.StringUtils;

public class OssUtil {

    public static String getImage(String path) {
        if (StringUtils.isBlank(path)) {
            return "";
        }
        if (StringUtils.contains(path, "http")) {
            return path;
        }
        return "https://img.example/" + path;
    }

    public static String getImageThumb(String path) {
        if (StringUtils.isBlank(path)) {
            return "";
        }
        // Blank input has already returned, so an empty string never gets the query.
        return getImage(path) + "?x-oss-process=image/resize,m_fixed,h_100,w_100";
    }

    public static String getAvatar(String path) {
        if (StringUtils.isBlank(path)) {
            return "https://img.example/default_avatar.png";
        }
        if (StringUtils.contains(path, "http")) {
            return path;
        }
        return "https://img.example/" + path;
    }

    public static String getAvatarThumb(String path) {
        // With no blank check, a blank path yields the default avatar with the resize query.
        return getAvatar(path) + "?x-oss-process=image/resize,m_fixed,h_100,w_100";
    }

}
