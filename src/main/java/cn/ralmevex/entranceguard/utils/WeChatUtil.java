package cn.ralmevex.entranceguard.utils;

import android.app.Activity;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares to WeChat through its open SDK.
 */
public class WeChatUtil {

    // The app's id on the WeChat open platform; the tree holds none.
    private static final String APP_ID = "";
    // WeChat takes small thumbnails only
    private static final int THUMB_SIZE = 150;

    private final IWXAPI api;

    private WeChatUtil(Activity activity) {
        api = WXAPIFactory.createWXAPI(activity, APP_ID, true);
        api.registerApp(APP_ID);
    }

    public static WeChatUtil create(Activity activity) {
        return new WeChatUtil(activity);
    }

    /**
     * Shares the page at url to a WeChat friend, with the title, the description (may be null)
     * and the thumb (may be null) shrunk to a thumbnail.
     */
    public void shareWebPage(String url, String title, Bitmap thumb, String description) {
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort("未安装微信");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        if (thumb != null) {
            message.thumbData = AppUtil.bitmap2ByteArray(Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        if (!api.sendReq(req)) {
            ToastUtils.showShort("分享失败");
        }
    }
}
