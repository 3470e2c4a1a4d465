/*
 * Stand-in for Tencent's GDT ad SDK (an ad service, not served): what the ad server passes on to
 * the app's server when a reward is earned.
 */
package com.qq.e.ads.rewardvideo;

public class ServerSideVerificationOptions {

    private final String mCustomData;
    private final String mUserId;

    private ServerSideVerificationOptions(Builder builder) {
        mCustomData = builder.mCustomData;
        mUserId = builder.mUserId;
    }

    public static class Builder {
        private String mCustomData;
        private String mUserId;

        public Builder setCustomData(String customData) {
            mCustomData = customData;
            return this;
        }

        public Builder setUserId(String userId) {
            mUserId = userId;
            return this;
        }

        public ServerSideVerificationOptions build() {
            return new ServerSideVerificationOptions(this);
        }
    }
}
