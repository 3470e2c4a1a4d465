/*
 * Stand-in for Tencent's GDT ad SDK (an ad service, not served): what the ad server passes on to
 * the app's server when a reward is earned. No ad server is reached here, so nothing is kept.
 */
package com.qq.e.ads.rewardvideo;

public class ServerSideVerificationOptions {

    public static class Builder {

        public Builder setCustomData(String customData) {
            return this;
        }

        public Builder setUserId(String userId) {
            return this;
        }

        public ServerSideVerificationOptions build() {
            return new ServerSideVerificationOptions();
        }
    }
}
