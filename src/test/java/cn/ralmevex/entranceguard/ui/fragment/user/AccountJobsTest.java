/*
 * Robolectric tests of the account screens, driven as a user taps through them: login, the
 * agreement dialog, remembered mobiles, registration, password reset, the code countdown, logout,
 * and a session ended by a login elsewhere. They also cover the input view widgets and the loading
 * dialog. Each test clears shared preferences and, when it needs a logged-out start, goes through
 * launchToLogin, which launches the app and answers the agreement dialog. Screens are then driven
 * with type and click, and toasts are read through Host.toast. Codes come from sendCode, which
 * passes the captcha page and reads the SMS code back from the test server. All helpers read the
 * activity through the top field, so each test sets it before using them.
 */
package cn.ralmevex.entranceguard.ui.fragment.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.text.InputType;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.ralmevex.entranceguard.BaseApplication;
import cn.ralmevex.entranceguard.Host;
import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.TestBackend;
import cn.ralmevex.entranceguard.base.entity.request.UserLoginRequest;
import cn.ralmevex.entranceguard.ui.base.BaseWebViewFragment;
import cn.ralmevex.entranceguard.ui.component.LoadingDialog;
import cn.ralmevex.entranceguard.ui.fragment.MainFragment;
import cn.ralmevex.entranceguard.ui.fragment.mine.about.CopyrightFragment;
import cn.ralmevex.entranceguard.ui.fragment.mine.settings.SettingsFragment;
import cn.ralmevex.entranceguard.view.InputView;
import cn.ralmevex.entranceguard.view.InputView2;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;

import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import me.yokeyword.fragmentation.SupportActivity;
import wendu.dsbridge.DWebView;

/** The account jobs, run from the login screen as a user runs them, against the backend's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Password used for registering users and for logging in; the reset test changes it to
     * "abc456".
     */
    private static final String PASSWORD = "abc123";

    /**
     * Set by launchToLogin or by Host.launch; sendCode and the findFragment checks read it.
     */
    private SupportActivity top;

    @Before
    public void forgetEarlierRuns() {
        // utilcode keeps its SharedPreferences in a static across the tests of one run
        SPStaticUtils.clear();
        TestBackend.server();
    }

    @Test
    public void logInWithMobileAndPassword() {
        String mobile = TestBackend.newMobile();
        TestBackend.register(mobile, PASSWORD);
        LoginFragment login = launchToLogin(R.id.tv_agree);

        type(login, R.id.et_login_mobile, mobile);
        // A wrong password first: the toast appears, no main screen opens, and no token is stored.
        type(login, R.id.et_user_login_password, "abc999");
        click(login, R.id.btn_user_login);
        assertEquals("手机号或密码错误", Host.toast());
        assertNull(top.findFragment(MainFragment.class));
        assertFalse(SPStaticUtils.contains("userToken"));

        type(login, R.id.et_user_login_password, PASSWORD);
        click(login, R.id.btn_user_login);
        assertEquals("登录成功", Host.toast());
        assertNotNull(top.findFragment(MainFragment.class));
        assertNull(top.findFragment(LoginFragment.class));
        // A successful login stores a 32-character token, the mobile number, and adds the mobile
        // to the remembered list.
        assertEquals(32, SPStaticUtils.getString("userToken").length());
        assertEquals(mobile, SPStaticUtils.getString("mobile"));
        // userRemembered is a JSON list of login requests, as pickARememberedMobile writes it, so
        // containing the mobile means it was added.
        assertTrue(SPStaticUtils.getString("userRemembered").contains(mobile));
    }

    @Test
    public void loginChecksMobilePasswordAndAgreementBeforeAnyRequest() {
        // The agreement is declined, so its checkbox starts unchecked and the agreement check can
        // be reached; with nothing remembered, the remember icon is hidden.
        LoginFragment login = launchToLogin(R.id.tv_cancel);
        assertFalse(((CheckBox) view(login, R.id.checkbox)).isChecked());
        assertFalse(view(login, R.id.iv_login_remember).isShown());

        // The checks run in the order mobile, password, agreement; each step corrects the field
        // that failed before it so the next check is reached. Ten digits fail the mobile check.
        type(login, R.id.et_login_mobile, "1390000000");
        type(login, R.id.et_user_login_password, PASSWORD);
        click(login, R.id.btn_user_login);
        assertEquals("请输入正确的手机号", Host.toast());

        type(login, R.id.et_login_mobile, TestBackend.newMobile());
        type(login, R.id.et_user_login_password, "");
        click(login, R.id.btn_user_login);
        assertEquals("请输入密码", Host.toast());

        type(login, R.id.et_user_login_password, PASSWORD);
        click(login, R.id.btn_user_login);
        assertEquals("请同意用户协议", Host.toast());
        // The same LoginFragment instance is still on top, so no screen was replaced.
        assertSame(login, top.findFragment(LoginFragment.class));
        assertNull(top.findFragment(MainFragment.class));
    }

    @Test
    public void pickARememberedMobile() {
        // what two earlier logins left
        UserLoginRequest first = new UserLoginRequest().setMobile(TestBackend.newMobile()).setPassword("x");
        UserLoginRequest last = new UserLoginRequest().setMobile(TestBackend.newMobile()).setPassword("y");
        // Two remembered logins, stored in the order first, last.
        SPStaticUtils.put("userRemembered", GsonUtils.toJson(Arrays.asList(first, last)));
        LoginFragment login = launchToLogin(R.id.tv_agree);
        EditText mobile = (EditText) view(login, R.id.et_login_mobile);
        // The last remembered mobile is the one prefilled.
        assertEquals(last.getMobile(), mobile.getText().toString());

        click(login, R.id.iv_login_remember);
        MaterialDialog list = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList(first.getMobile(), last.getMobile()), Arrays.asList(list.getItems().toArray()));
        // The dialog's list is measured and laid out by hand so that it creates view holders;
        // without that, findViewHolderForAdapterPosition finds no row.
        list.getRecyclerView().measure(0, 0);
        list.getRecyclerView().layout(0, 0, 1000, 1000);
        list.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();
        Host.settle(500);
        // Tapping row 0 puts the first remembered mobile in the field.
        assertEquals(first.getMobile(), mobile.getText().toString());
    }

    @Test
    public void readTheUserAgreementFromTheDialogAndTheLink() {
        // Passing 0 leaves the agreement dialog open so its links can be read.
        launchToLogin(0);
        Dialog agreement = ShadowDialog.getLatestDialog();
        Spanned text = (Spanned) ((TextView) agreement.findViewById(R.id.tv_content)).getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The text has two clickable links, and the first is the user agreement.
        assertEquals(2, links.length);
        assertTrue(text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString().startsWith("《用户协议"));
        links[0].onClick(agreement.findViewById(R.id.tv_content));
        Host.settle(1000);
        assertFalse(agreement.isShowing());
        CopyrightFragment copyright = top.findFragment(CopyrightFragment.class);
        assertTrue(copyright.isVisible());
        // No user is logged in, so the token parameter in the URL is empty.
        assertEquals("https://assist.example/#/copyright?token=", loadedUrl(copyright));

        top.getOnBackPressedDispatcher().onBackPressed();
        Host.settle(1000);
        assertNull(top.findFragment(CopyrightFragment.class));
        LoginFragment login = top.findFragment(LoginFragment.class);
        click(login, R.id.tvProtocol);
        assertTrue(top.findFragment(CopyrightFragment.class).isVisible());
    }

    @Test
    public void registerThenLogIn() throws Exception {
        String mobile = TestBackend.newMobile();
        LoginFragment login = launchToLogin(R.id.tv_agree);
        click(login, R.id.btn_user_login_to_register);
        RegisterFragment register = top.findFragment(RegisterFragment.class);
        type(register, R.id.et_register_mobile, mobile);
        // Type 1 is the code type used for registration; the reset test uses 2.
        String code = sendCode(register, R.id.btn_register_send_code, mobile, 1);

        type(register, R.id.et_register_password, PASSWORD);
        type(register, R.id.et_register_repeat_password, PASSWORD);
        // A code is picked that surely differs from the real one: "111111" if the real code is
        // "000000", else "000000".
        type(register, R.id.et_register_code, code.equals("000000") ? "111111" : "000000");
        click(register, R.id.btn_register_submit);
        assertEquals("验证码错误", Host.toast());
        assertTrue(register.isVisible());

        type(register, R.id.et_register_code, code);
        click(register, R.id.btn_register_submit);
        assertEquals("注册完成", Host.toast());
        LoginFragment again = top.findFragment(LoginFragment.class);
        assertTrue(again.isVisible());
        // The login screen shown after registration asks for the agreement again, so it is
        // answered before logging in.
        tapOnDialog(R.id.tv_agree);
        type(again, R.id.et_login_mobile, mobile);
        type(again, R.id.et_user_login_password, PASSWORD);
        click(again, R.id.btn_user_login);
        assertNotNull(top.findFragment(MainFragment.class));
        assertEquals(mobile, SPStaticUtils.getString("mobile"));
    }

    @Test
    public void registerChecksEachFieldBeforeAnyRequest() {
        click(launchToLogin(R.id.tv_agree), R.id.btn_user_login_to_register);
        RegisterFragment register = top.findFragment(RegisterFragment.class);
        // Seven digits fail the mobile check, so no captcha page opens and submit stops at the
        // same check.
        type(register, R.id.et_register_mobile, "1390000");
        click(register, R.id.btn_register_send_code);
        assertEquals("请输入正确的手机号", Host.toast());
        assertNull(top.findFragment(CaptchaFragment.class));
        click(register, R.id.btn_register_submit);
        assertEquals("请输入正确的手机号", Host.toast());

        type(register, R.id.et_register_mobile, TestBackend.newMobile());
        click(register, R.id.btn_register_submit);
        assertEquals("请输入密码", Host.toast());
        type(register, R.id.et_register_password, PASSWORD);
        // The repeat differs by one trailing character.
        type(register, R.id.et_register_repeat_password, PASSWORD + "4");
        click(register, R.id.btn_register_submit);
        assertEquals("两次输入的密码不一致", Host.toast());
        type(register, R.id.et_register_repeat_password, PASSWORD);
        // A single space counts as no code.
        type(register, R.id.et_register_code, " ");
        click(register, R.id.btn_register_submit);
        assertEquals("请输入验证码", Host.toast());
        assertTrue(register.isVisible());
    }

    @Test
    public void resetAForgottenPassword() throws Exception {
        String mobile = TestBackend.newMobile();
        TestBackend.register(mobile, PASSWORD);
        LoginFragment login = launchToLogin(R.id.tv_agree);
        click(login, R.id.tv_user_forget_password);
        ForgetPasswordStep1Fragment step1 = top.findFragment(ForgetPasswordStep1Fragment.class);
        type(step1, R.id.et_forget_password_step1_mobile, mobile);
        // Type 2 is the code type for a password reset.
        String code = sendCode(step1, R.id.btn_forget_password_step1_send, mobile, 2);
        type(step1, R.id.et_forget_password_step1_code, code);
        click(step1, R.id.btn_forget_password_step1_submit);

        ForgetPasswordStep2Fragment step2 = top.findFragment(ForgetPasswordStep2Fragment.class);
        assertTrue(step2.isVisible());
        // Step 1 is removed from the stack once step 2 shows.
        assertNull(top.findFragment(ForgetPasswordStep1Fragment.class));
        // Each row is password, repeat and the expected toast, tried in order; only the last row
        // succeeds, and the earlier ones are rejected for being empty, for format, and for a
        // mismatch.
        String[][] tries = {{"", "", "请输入密码"}, {"abc", "abc", "密码格式不正确"}, {"abc456", "abc457", "两次输入的密码不一致"},
                {"abc456", "abc456", "重置密码成功"}};
        for (String[] t : tries) {
            type(step2, R.id.et_forget_password_step2_password, t[0]);
            type(step2, R.id.et_forget_password_step2_repeat_password, t[1]);
            click(step2, R.id.btn_forget_password_step2_submit);
            assertEquals(t[2], Host.toast());
        }
        // A successful reset returns to the same login instance the test started from.
        assertSame(login, top.findFragment(LoginFragment.class));
        assertTrue(login.isVisible());

        type(login, R.id.et_login_mobile, mobile);
        type(login, R.id.et_user_login_password, PASSWORD);
        click(login, R.id.btn_user_login);
        // After the reset the old password is rejected and only "abc456" logs in.
        assertEquals("手机号或密码错误", Host.toast());
        type(login, R.id.et_user_login_password, "abc456");
        click(login, R.id.btn_user_login);
        assertNotNull(top.findFragment(MainFragment.class));
    }

    @Test
    public void theSendButtonCountsDownSixtySecondsThenComesBack() {
        click(launchToLogin(R.id.tv_agree), R.id.tv_user_forget_password);
        ForgetPasswordStep1Fragment step1 = top.findFragment(ForgetPasswordStep1Fragment.class);
        Button send = (Button) view(step1, R.id.btn_forget_password_step1_send);
        // the timer's task, run once a second after the code is sent
        step1.timerTask = new ForgetPasswordStep1Fragment.CountdownTask(step1);
        for (int i = 0; i < 60; i++) {
            step1.timerTask.run();
            Host.settle(50);
            // Run i shows 60 - i seconds: "60秒" for i = 0 and "1秒" for i = 59, with the button
            // disabled throughout.
            assertEquals((60 - i) + "秒", send.getText().toString());
            assertFalse(send.isEnabled());
        }
        // The 61st run ends the countdown, restores the button text and enables the button.
        step1.timerTask.run();
        Host.settle(50);
        assertEquals("发送验证码", send.getText().toString());
        assertTrue(send.isEnabled());
    }

    @Test
    public void logOutFromSettingsThenLogInAgain() {
        String mobile = TestBackend.newMobile();
        // With a registered user's token stored, the launch starts on the main screen.
        SPStaticUtils.put("userToken", TestBackend.register(mobile, PASSWORD));
        top = (SupportActivity) Host.launch();
        MainFragment main = top.findFragment(MainFragment.class);
        click(main, R.id.tab_item_4);
        click(main, R.id.rl_mine_head);
        SettingsFragment settings = top.findFragment(SettingsFragment.class);
        // These preconditions show there is access data and an rcToken to clear, so the zero
        // counts after logout prove logout cleared them.
        assertTrue(BaseApplication.getInstance().getDaoSession().getAccessDao().count() > 0);
        assertTrue(SPStaticUtils.contains("rcToken"));
        click(settings, R.id.ll_settings_logout);
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("请确认是否继续退出", confirm.getTitleView().getText().toString());
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        Host.settle(3000);

        LoginFragment login = top.findFragment(LoginFragment.class);
        assertTrue(login.isVisible());
        assertFalse(SPStaticUtils.contains("userToken"));
        assertFalse(SPStaticUtils.contains("mobile"));
        assertFalse(SPStaticUtils.contains("rcToken"));
        assertEquals(0, BaseApplication.getInstance().getDaoSession().getAccessDao().count());

        // a login over the main screen kept below brings that one back
        tapOnDialog(R.id.tv_agree);
        type(login, R.id.et_login_mobile, mobile);
        type(login, R.id.et_user_login_password, PASSWORD);
        click(login, R.id.btn_user_login);
        // The login brings back the same MainFragment instance and pops the login and settings
        // screens above it.
        assertSame(main, top.findFragment(MainFragment.class));
        assertTrue(main.isVisible());
        assertNull(top.findFragment(LoginFragment.class));
        assertNull(top.findFragment(SettingsFragment.class));
    }

    @Test
    public void a401AsksForANewLoginWhoseButtonLeadsToOneLoginScreen() throws Exception {
        String mobile = TestBackend.newMobile();
        SPStaticUtils.put("userToken", TestBackend.register(mobile, PASSWORD));
        // the same resident logged in on another device, which ended this session: each request of the main screen
        // is answered 401 and asks for a new login
        post("auth/user", "{\"mobile\":\"" + mobile + "\",\"password\":\"" + md5(PASSWORD) + "\"}");
        top = (SupportActivity) Host.launch();
        int asked = 0;
        // The loop walks a copy of the shown dialogs so that tapping their buttons cannot change
        // the list being iterated.
        for (Dialog dialog : new ArrayList<>(ShadowDialog.getShownDialogs())) {
            // Only dialogs still showing are answered; each must be the "logged in on another
            // device" dialog.
            if (dialog.isShowing() && dialog instanceof MaterialDialog) {
                assertEquals("已在其他设备登陆", ((MaterialDialog) dialog).getTitleView().getText().toString());
                ((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE).performClick();
                Host.settle(500);
                asked++;
            }
        }
        assertTrue(asked > 0);
        assertFalse(SPStaticUtils.contains("userToken"));
        int logins = 0;
        // However many dialogs were answered, exactly one LoginFragment may result.
        for (Fragment screen : top.getSupportFragmentManager().getFragments()) {
            logins += screen instanceof LoginFragment ? 1 : 0;
        }
        assertEquals(1, logins);
        assertTrue(top.findFragment(LoginFragment.class).isVisible());
    }

    @Test
    public void aPasswordFieldShowsAndHidesItsText() {
        click(launchToLogin(R.id.tv_agree), R.id.btn_user_login_to_register);
        RegisterFragment register = top.findFragment(RegisterFragment.class);
        View field = view(register, R.id.et_register_password);
        EditText text = field.findViewById(R.id.input_layout_tv_value);
        // Only the variation bits are compared, so the text class bits in the input type don't
        // affect the check.
        int variation = InputType.TYPE_MASK_VARIATION;
        assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD, text.getInputType() & variation);
        field.findViewById(R.id.input_layout_tv_icon).performClick();
        Host.settle(100);
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, text.getInputType() & variation);
        field.findViewById(R.id.input_layout_tv_icon).performClick();
        Host.settle(100);
        assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD, text.getInputType() & variation);
    }

    @Test
    public void anInputViewClearsItselfChecksTheRuleItDeclaresAndTellsItIsDisabled() {
        SupportActivity activity = Robolectric.buildActivity(SupportActivity.class).setup().get();
        InputView field = new InputView(activity);
        field.setValue("139");
        View icon = field.findViewById(R.id.input_layout_tv_icon);
        // A non-empty value shows the clear icon; tapping it empties the field and hides the icon.
        assertEquals(View.VISIBLE, icon.getVisibility());
        icon.performClick();
        Host.settle(100);
        assertEquals("", field.getValue());
        assertEquals(View.GONE, icon.getVisibility());

        // Validation type "2" is the one these asserts check against mobile numbers: empty and
        // "12345678901" fail, while "13912345678" passes.
        AttributeSet phone = Robolectric.buildAttributeSet().addAttribute(R.attr.ip_validationType, "2").build();
        InputView mobile = new InputView(activity, phone);
        assertFalse(mobile.validation(true));
        // setValue returns the view, so validation can be chained onto it.
        assertFalse(mobile.setValue("12345678901").validation(true));
        assertTrue(mobile.setValue("13912345678").validation(true));

        assertTrue(field.disableValue(true).isDisableValue());
        assertTrue(new InputView2(activity).disableValue(true).isDisableValue());
    }

    @Test
    public void aPageLoadingThatEndsAtOnceOrStartsOnALeavingScreenLeavesNoDialogUp() {
        click(launchToLogin(R.id.tv_agree), R.id.btn_user_login_to_register);
        RegisterFragment register = top.findFragment(RegisterFragment.class);
        type(register, R.id.et_register_mobile, TestBackend.newMobile());
        click(register, R.id.btn_register_send_code);
        DWebView page = (DWebView) view(top.findFragment(CaptchaFragment.class), R.id.wv_common);
        // Showing the loading dialog and dismissing it at once must leave no dialog up.
        Host.page(page, "showLoading", "加载中");
        Host.page(page, "dismissLoading", null);
        Host.settle(500);
        assertFalse(loadingShown());

        // After the activity finishes, a showLoading call from the page must not put up a dialog.
        top.finish();
        Host.page(page, "showLoading", "加载中");
        Host.settle(500);
        assertFalse(loadingShown());
    }

    // ---- the user's part ----

    /** Starts the app logged out and answers the agreement dialog with the given button (0: leaves it open). */
    private LoginFragment launchToLogin(int button) {
        top = (SupportActivity) Host.launch();
        // Passing 0 leaves the agreement dialog untouched.
        if (button != 0) {
            tapOnDialog(button);
        }
        return top.findFragment(LoginFragment.class);
    }

    private static void tapOnDialog(int id) {
        // Taps the view with this id in the most recently shown dialog.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        Host.settle(500);
    }

    private static boolean loadingShown() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof LoadingDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    private static View view(Fragment screen, int id) {
        return screen.getView().findViewById(id);
    }

    private static void type(Fragment screen, int id, String text) {
        // Fails the test if Host.type reports that it could not type the text into the view.
        assertTrue(Host.type(view(screen, id), text));
    }

    private static void click(Fragment screen, int id) {
        view(screen, id).performClick();
        // Every click is followed by the same wait, so the asserts after a click can read its
        // toast or the screen it opened.
        Host.settle(3000);
    }

    /** Taps the send button, passes the captcha page as the page does, and returns the code the SMS brought. */
    private String sendCode(Fragment screen, int sendButton, String mobile, int type) throws Exception {
        click(screen, sendButton);
        CaptchaFragment captcha = top.findFragment(CaptchaFragment.class);
        assertTrue(captcha.isVisible());
        // The captcha page opens with an empty token because no user is logged in.
        assertEquals("https://assist.example/#/captcha?token=", loadedUrl(captcha));
        // the page's part: the resident passed the check
        Host.page((DWebView) view(captcha, R.id.wv_common), "toPrevious", new JSONObject().put("ticket", "passed"));
        Host.settle(3000);
        // Passing the check closes the captcha page and sends the code.
        assertNull(top.findFragment(CaptchaFragment.class));
        assertEquals("验证码已经发送到您的手机", Host.toast());
        Button send = (Button) view(screen, sendButton);
        assertFalse(send.isEnabled());
        // The send button is disabled and shows a count of seconds.
        assertTrue(send.getText().toString().matches("\\d+秒"));
        // The code is read from the test server for this mobile and code type.
        return TestBackend.server().smsCode(mobile, type);
    }

    /** The address the screen's web view loaded (the system web view inside the X5 one: no X5 core here). */
    private static String loadedUrl(BaseWebViewFragment screen) {
        return shadowOf((WebView) ((DWebView) view(screen, R.id.wv_common)).getView()).getLastLoadedUrl();
    }

    // ---- another device ----

    private static String md5(String password) {
        // The MD5 of the password as lowercase hex, which is the form this other client posts.
        return EncryptUtils.encryptMD5ToString(password).toLowerCase();
    }

    private static void post(String path, String json) throws Exception {
        Request request = new Request.Builder().url(TestBackend.server().baseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        // The call runs synchronously and its response is only closed; its status is not checked.
        new OkHttpClient().newCall(request).execute().close();
    }
}
