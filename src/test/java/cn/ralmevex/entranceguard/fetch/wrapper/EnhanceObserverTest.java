package cn.ralmevex.entranceguard.fetch.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import cn.ralmevex.entranceguard.TestBackend;
import cn.ralmevex.entranceguard.base.entity.request.UserLoginRequest;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPStaticUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EnhanceObserverTest {

    /** A screen whose context is its activity, as a fetch class gets it. */
    public static class Screen extends BaseSwipeFragment {
        private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        @Override
        protected int getLayoutId() {
            return 0;
        }

        @Override
        public Context getContext() {
            return host;
        }
    }

    private EnhanceObserver<Object> observer;

    @Before
    public void setUp() {
        TestBackend.server();
        observer = new EnhanceObserver<Object>(new Screen()) {
            @Override
            public void onSuccess(Object o) {
            }
        };
    }

    @Test
    public void a401AsksForANewLoginWhoseButtonLogsOut() {
        // a token the server no longer knows (a login on another device ended it): HTTP 401
        SPStaticUtils.put("userToken", "ended-by-a-login-elsewhere");
        RetrofitWrapper.getUserInvoke().getDetail().blockingSubscribe(observer);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SPStaticUtils.contains("userToken"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void otherFailuresAreToasted() {
        RetrofitWrapper.getUserInvoke().login(new UserLoginRequest().setMobile(TestBackend.newMobile())
                .setPassword("e10adc3949ba59abbe56e057f20f883e")).blockingSubscribe(observer);
        shadowOf(Looper.getMainLooper()).idle();
        // ToastUtils shows its text in the toast's own view
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("手机号或密码错误", toast.getText().toString());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
