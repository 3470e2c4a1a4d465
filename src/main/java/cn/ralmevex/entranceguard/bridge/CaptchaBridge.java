/*
 * Lets a captcha page return its result. The page passes a JSON string, which is parsed into a
 * Captcha and stored under the "captcha" key with RESULT_OK. The fragment is then popped, so the
 * previous fragment receives the result.
 */
package cn.ralmevex.entranceguard.bridge;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import cn.ralmevex.entranceguard.base.entity.Captcha;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;

public class CaptchaBridge extends BaseBridge {
    private static final String ARG_CAPTCHA = "captcha";

    public CaptchaBridge(BaseSwipeFragment fragment) {
        super(fragment);
    }

    @JavascriptInterface
    public void toPrevious(Object msg) {
        Captcha captcha = GsonUtils.fromJson(msg.toString(), Captcha.class);
        LogUtils.d("===>" + captcha);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_CAPTCHA, captcha);
        fragment.setFragmentResult(Activity.RESULT_OK, bundle);
        fragment.pop();
    }
}
