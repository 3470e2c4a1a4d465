/*
 * Stand-in for the WeChat open SDK (not served here): the app's link to WeChat, through which it
 * shares a page to a WeChat friend.
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /** Hands the request to WeChat; false when it could not be handed on. */
    boolean sendReq(BaseReq req);
}
