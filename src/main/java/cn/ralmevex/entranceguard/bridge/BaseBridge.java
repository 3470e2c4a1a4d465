/*
 * Base object exposed to a WebView page: methods marked @JavascriptInterface can be called from
 * the page's JavaScript. Subclasses add page-specific calls that act on the hosting
 * BaseSwipeFragment. Loading-indicator calls are posted to a Handler, so the fragment is touched
 * on the Handler's thread and not on the thread that runs the JavaScript call.
 */
package cn.ralmevex.entranceguard.bridge;

import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;

import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Desc: 和h5桥接（js和java互相调用）
 */

public class BaseBridge {

    private final static int START_LOADING = 1;
    private final static int STOP_LOADING = 0;
    /**
     * The no-argument Handler binds to the Looper of the thread that creates this bridge, so the
     * bridge must be built on the main thread for the fragment calls below to run there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case START_LOADING:
                    fragment.showLoading(msg.obj.toString());
                    break;
                case STOP_LOADING:
                    fragment.dismissLoading();
                    break;
            }
        }
    };
    protected BaseSwipeFragment fragment;

    public BaseBridge() {
    }

    public BaseBridge(BaseSwipeFragment fragment) {
        this.fragment = fragment;
    }

    @JavascriptInterface
    public void showLoading(Object msg) {
        Message message = new Message();
        message.what = START_LOADING;
        message.obj = msg;
        handler.sendMessage(message);
    }

    @JavascriptInterface
    public void dismissLoading(Object msg) {
        // The page's argument is ignored; only the message code is sent.
        Message message = new Message();
        message.what = STOP_LOADING;
        handler.sendMessage(message);
    }

    @JavascriptInterface
    public void showToast(Object msg) {
        ToastUtils.showShort(msg.toString());
    }
}
