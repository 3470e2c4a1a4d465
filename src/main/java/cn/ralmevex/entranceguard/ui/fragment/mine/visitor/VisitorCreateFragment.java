/*
 * Hosts the web page for creating a visitor pass in a DWebView and links it to native features.
 * The page address, carrying the stored user token, is fixed in the constructor;
 * initSwipeAndLoading registers a VisitorBridge, wires progress and error handling, then loads it.
 * After each finished load, a VisitorMix given to newInstance is sent to the page's initData
 * handler. Contact picks come back through onActivityResult and go to the page via setContact, and
 * a closed visitor detail becomes RESULT_OK for the caller; setContact and callPage are static so
 * VisitorUpdateFragment reuses them.
 */
package cn.ralmevex.entranceguard.ui.fragment.mine.visitor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.base.entity.LocalContact;
import cn.ralmevex.entranceguard.base.entity.VisitorMix;
import cn.ralmevex.entranceguard.bridge.VisitorBridge;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.progress.WebProgress;

import wendu.dsbridge.DWebView;
import wendu.dsbridge.OnReturnValue;

/**
 * 新建访客授权（H5）。由访客申请创建时，页面加载后通过initData收到该申请；页面可通过VisitorBridge选择通讯录联系人、打开生成的访客详情
 */
public class VisitorCreateFragment extends BaseSwipeFragment {

    /**
     * Arguments key for the serialized VisitorMix; only the one-argument newInstance sets it, and
     * onPageFinished reads it on every load.
     */
    private static final String ARG_VISITOR = "visitor";
    /**
     * Request codes of VisitorBridge: the visitor detail it opens and the contact picker.
     */
    private static final int UPDATED = 1;
    /**
     * VisitorUpdateFragment declares the same value 2 for its contact picker, so setContact serves
     * both screens.
     */
    private static final int GOT = 2;

    @BindView(R.id.wv_visitor_create)
    DWebView wvVisitorCreate;
    @BindView(R.id.wp_webview)
    WebProgress wpWebview;
    @BindView(R.id.ll_webview_error)
    LinearLayout llWebviewError;

    /**
     * Built once per instance, so every retry through the error layout reuses the token read at
     * construction.
     */
    private String url;

    public VisitorCreateFragment() {
        url = "https://assist.example/#/visitor/create?token=" + SPStaticUtils.getString("userToken");
    }

    /**
     * Without a visitor the arguments stay empty, so onPageFinished never calls initData.
     */
    public static VisitorCreateFragment newInstance() {
        Bundle args = new Bundle();
        VisitorCreateFragment fragment = new VisitorCreateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 由访客申请创建授权
     */
    public static VisitorCreateFragment newInstance(VisitorMix visitorMix) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_VISITOR, visitorMix);
        VisitorCreateFragment fragment = new VisitorCreateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_visitor_create;
    }

    @Override
    protected void initSwipeAndLoading() {
        super.initSwipeAndLoading();
        initToolbar(getString(R.string.visitor_create_title), true);
        // The bridge is added before the first loadUrl below, so the page can call it from its
        // first load.
        wvVisitorCreate.addJavascriptObject(new VisitorBridge(this), null);
        wvVisitorCreate.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                super.onProgressChanged(webView, progress);
                if (wpWebview != null) {
                    wpWebview.setWebProgress(progress);
                }
            }
        });
        wvVisitorCreate.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                // The blank page that the error handler loads leaves the error layout shown.
                if ("about:blank".equals(url)) {
                    return;
                }
                // Any real page start, such as the retry from the error layout, brings the web
                // view back and hides the error layout.
                wvVisitorCreate.setVisibility(View.VISIBLE);
                llWebviewError.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                // From Android M on, this older overload does nothing and errors are left to the
                // request-based overload below, which ignores failures outside the main frame;
                // below M every error reported here replaces the page with the error layout.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return;
                }
                // Loading the blank page drops the failed content, and onPageStarted sees
                // "about:blank" and leaves the error layout visible.
                wvVisitorCreate.loadUrl("about:blank");
                llWebviewError.setVisibility(View.VISIBLE);
                wvVisitorCreate.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(webView, request, error);
                // A failed image or script leaves the page shown; only a failure of the page
                // itself switches to the error layout.
                if (request.isForMainFrame()) {
                    wvVisitorCreate.loadUrl("about:blank");
                    llWebviewError.setVisibility(View.VISIBLE);
                    wvVisitorCreate.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                if (wpWebview != null) {
                    wpWebview.hide();
                }
                // A pass made from a visitor request starts from that request.
                VisitorMix visitorMix = (VisitorMix) args.getSerializable(ARG_VISITOR);
                // Null for a fragment made by the no-argument newInstance, which then sends
                // nothing; otherwise the request goes to the page as a JSON string.
                if (visitorMix != null) {
                    callPage(wvVisitorCreate, "initData", GsonUtils.toJson(visitorMix));
                }
            }
        });
        // Tapping the error layout reloads the same address; onPageStarted then hides the layout
        // again.
        llWebviewError.setOnClickListener(v -> wvVisitorCreate.loadUrl(url));
        wvVisitorCreate.loadUrl(url);
        wpWebview.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without an intent is ignored; a missing contact URI is
        // handled inside setContact.
        if (requestCode == GOT && resultCode == Activity.RESULT_OK && data != null) {
            setContact(wvVisitorCreate, activity, data.getData());
        }
    }

    /**
     * The page opens the created pass's detail with VisitorBridge.gotoVisitorDetail; from then on
     * the visitor list has changed, which VisitorFragment reloads on RESULT_OK.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Any result from the visitor detail, whatever its resultCode, marks this fragment's own
        // result as RESULT_OK with no data, so the caller reloads even when the detail closed
        // without a result of its own.
        if (requestCode == UPDATED) {
            setFragmentResult(Activity.RESULT_OK, null);
        }
    }

    /**
     * Hands the contact picked in the system contact list to the page as a LocalContact
     * (name and phone numbers).
     */
    static void setContact(DWebView webView, Context context, Uri contactUri) {
        if (contactUri == null) {
            return;
        }
        LocalContact localContact = null;
        Cursor contact = null;
        Cursor phones = null;
        try {
            contact = context.getContentResolver().query(contactUri, null, null, null, null);
            // An empty cursor leaves localContact null, so nothing is sent for a contact that
            // could not be read.
            if (contact != null && contact.moveToFirst()) {
                // The contact's _ID keys the second query, which finds its phone rows by
                // CONTACT_ID passed as a selection argument.
                String contactId = contact.getString(contact.getColumnIndex(ContactsContract.Contacts._ID));
                localContact = new LocalContact().setName(
                        contact.getString(contact.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)));
                List<String> phoneList = new ArrayList<>();
                phones = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
                // Each phone row adds one number, e.g. "12-34 56" becomes "123456"; a null cursor
                // leaves the list empty.
                while (phones != null && phones.moveToNext()) {
                    // 去除 - 和 空格
                    phoneList.add(phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                            .replace("-", "").replace(" ", ""));
                }
                // A contact with no phone rows is still sent, with an empty list.
                localContact.setPhoneList(phoneList);
            }
        } catch (Exception e) {
            // Any failure is only logged; if it happens after the name was read, the contact is
            // still sent below without its phone list set.
            LogUtils.e(e.toString());
        } finally {
            // Both cursors are closed whether or not the reads succeeded; phones stays null when
            // no contact row was found.
            if (contact != null) {
                contact.close();
            }
            if (phones != null) {
                phones.close();
            }
        }
        if (localContact != null) {
            callPage(webView, "setContact", GsonUtils.toJson(localContact));
        }
    }

    /**
     * Calls the named page handler with the JSON string as its only argument; the Boolean the page
     * returns is only logged and does not reach the caller.
     */
    static void callPage(DWebView webView, String handler, String json) {
        webView.callHandler(handler, new Object[]{json}, new OnReturnValue<Boolean>() {
            @Override
            public void onValue(Boolean retValue) {
                LogUtils.d(handler + "调用结果:" + retValue);
            }
        });
    }
}
