/*
 * Lets a visitor web page open native screens and return data to them. A visitor arrives as JSON
 * and is parsed into VisitorMix, then either opens VisitorDetailFragment for a result or is handed
 * back to the fragment that opened the current one. The contact picker is launched as a system
 * activity, and the two request codes let the hosting fragment tell the detail result apart from a
 * picked contact.
 */
package cn.ralmevex.entranceguard.bridge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.webkit.JavascriptInterface;

import cn.ralmevex.entranceguard.base.entity.VisitorMix;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;
import cn.ralmevex.entranceguard.ui.fragment.mine.visitor.VisitorDetailFragment;

import com.blankj.utilcode.util.GsonUtils;

public class VisitorBridge extends BaseBridge {
    private static final String ARG_VISITOR = "visitor";
    /**
     * Request code for startForResult on the detail screen; it must differ from GOT.
     */
    private static final int UPDATED = 1;
    private static final int GOT = 2;

    public VisitorBridge(BaseSwipeFragment fragment) {
        super(fragment);
    }

    @JavascriptInterface
    public void gotoVisitorDetail(Object msg) {
        VisitorMix visitor = GsonUtils.fromJson(msg.toString(), VisitorMix.class);

        VisitorDetailFragment newFragment = VisitorDetailFragment.newInstance(visitor);
        fragment.startForResult(newFragment, UPDATED);
    }

    @JavascriptInterface
    public void backToVisitorDetail(Object msg) {
        VisitorMix visitor = GsonUtils.fromJson(msg.toString(), VisitorMix.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_VISITOR, visitor);
        // The result is set before pop so the bundle, keyed "visitor" with RESULT_OK, is already
        // in place when this fragment leaves the stack.
        fragment.setFragmentResult(Activity.RESULT_OK, bundle);

        fragment.pop();
    }

    @JavascriptInterface
    public void getContacts(Object msg) {
        Intent intent = new Intent(
                Intent.ACTION_PICK,
                ContactsContract.Contacts.CONTENT_URI
        );
        // The picked contact comes back through the fragment's onActivityResult with request code
        // GOT, not through this bridge.
        fragment.startActivityForResult(intent, GOT);
    }
}
