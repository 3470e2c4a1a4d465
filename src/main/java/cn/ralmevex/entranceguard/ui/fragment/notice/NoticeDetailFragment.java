/*
 * Shows a notice detail page in a DWebView, with a progress bar and a tappable error panel.
 * initSwipeAndLoading registers a NoticeBridge carrying the topic id, attaches the progress and
 * page clients that drive those views, and loads a URL carrying the stored user token. On destroy
 * it broadcasts a refresh intent, but only when it was created with the refresh flag.
 */
package cn.ralmevex.entranceguard.ui.fragment.notice;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.bridge.NoticeBridge;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;

import com.blankj.utilcode.util.SPStaticUtils;

import me.jingbin.progress.WebProgress;

import wendu.dsbridge.DWebView;

public class NoticeDetailFragment extends BaseSwipeFragment {

    private static final String ARG_TOPIC_ID = "topicId";
    private static final String ARG_REFRESH = "refresh";

    @BindView(R.id.ll_webview_error)
    LinearLayout llWebviewError;
    @BindView(R.id.wp_webview)
    WebProgress wpWebview;
    @BindView(R.id.wv_notice_detail)
    DWebView wvNoticeDetail;

    // 公告详情页地址，附带用户令牌
    private String url =
            "https://assist.app.example/#/notice/detail?token="+ SPStaticUtils.getString("userToken");

    public NoticeDetailFragment() {
    }

    /**
     * topicId is unboxed by putLong, so a null value throws here; fromNotice is stored under the
     * refresh key that onDestroy checks.
     */
    public static NoticeDetailFragment newInstance(Long topicId, boolean fromNotice) {
        Bundle args = new Bundle();
        args.putLong(ARG_TOPIC_ID, topicId);
        args.putBoolean(ARG_REFRESH, fromNotice);

        NoticeDetailFragment fragment = new NoticeDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notice_detail;
    }

    @Override
    protected void initSwipeAndLoading() {
        super.initSwipeAndLoading();

        // 初始化标题栏
        initToolbar(getString(R.string.notice_detail_title), true);

        // The topic id reaches the page only through this bridge; the URL itself does not carry
        // it.
        wvNoticeDetail.addJavascriptObject(
                new NoticeBridge(this, args.getLong(ARG_TOPIC_ID)), null);
        wvNoticeDetail.setWebChromeClient(new NoticeProgressChromeClient(this));
        wvNoticeDetail.setWebViewClient(new NoticeWebViewClient(this));
        // A tap on the error panel reloads the same URL, and NoticeWebViewClient.onPageStarted
        // then hides the panel again.
        llWebviewError.setOnClickListener(view -> wvNoticeDetail.loadUrl(url));

        wvNoticeDetail.loadUrl(url);
        // The bar is shown once here; NoticeProgressChromeClient moves it and NoticeWebViewClient
        // hides it when a page finishes.
        wpWebview.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The refresh flag defaults to false, so with no flag the fragment closes without sending
        // anything.
        if (!args.getBoolean(ARG_REFRESH, false)) {
            return;
        }
        activity.sendBroadcast(new Intent("cn.ralmevex.entranceguard.REFRESH_NOTICE"));
    }
}
