/*
 * Stand-in for Tencent's GDT ad SDK (an ad service, not served): whether a loaded video ad can
 * still be shown.
 */
package com.qq.e.comm.util;

public enum VideoAdValidity {
    VALID("广告有效"),
    OVERDUE("广告已过期"),
    SHOWED("广告已展示过"),
    NONE_CACHE("视频未缓存");

    private final String mMessage;

    VideoAdValidity(String message) {
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }
}
