/*
 * Stand-in for the WeChat open SDK (not served here): sending a message to a WeChat chat.
 */
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class SendMessageToWX {

    public static class Req extends BaseReq {
        /** to a friend's chat */
        public static final int WXSceneSession = 0;

        public WXMediaMessage message;
        public int scene;
    }
}
