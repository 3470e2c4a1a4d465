/*
 * Runs the login screen. On setup it reads a JSON list of remembered logins from shared
 * preferences, prefills the mobile field from the list's last entry, and opens a modal agreement
 * notice whose Agree button ticks the consent checkbox. The remember icon offers the stored
 * mobiles for picking. A login click checks the mobile length, a non-empty password and consent,
 * then hands the mobile and the MD5-hashed password to UserFetch. The outcome comes back through
 * setFetchListener, which saves the user and moves on to MainFragment, so initData must have
 * created userFetch before any login click.
 */
package cn.ralmevex.entranceguard.ui.fragment.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.base.entity.request.UserLoginRequest;
import cn.ralmevex.entranceguard.base.entity.response.IFetchResponse;
import cn.ralmevex.entranceguard.base.entity.response.UserLoginResponse;
import cn.ralmevex.entranceguard.fetch.FetchStatusEnum;
import cn.ralmevex.entranceguard.fetch.UserFetch;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;
import cn.ralmevex.entranceguard.ui.fragment.MainFragment;
import cn.ralmevex.entranceguard.ui.fragment.mine.about.CopyrightFragment;
import cn.ralmevex.entranceguard.utils.AppUtil;
import cn.ralmevex.entranceguard.view.InputView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

public class LoginFragment extends BaseSwipeFragment {

    @BindView(R.id.et_user_login_password)
    InputView etPassword;
    @BindView(R.id.et_login_mobile)
    EditText etMobile;
    @BindView(R.id.iv_login_remember)
    ImageView ivLoginRember;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tvProtocol)
    TextView tvProtocol;

    /**
     * Parsed from the "userRemembered" preference; stays null when nothing is stored, and the
     * picker and prefill both check that it is non-empty before use.
     */
    List<UserLoginRequest> rememberedUsers;
    private UserFetch userFetch;

    /**
     * 获取该Fragment对象
     * @return 该Fragment
     */
    public static LoginFragment newInstance() {
        Bundle args = new Bundle();
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void initSwipeAndLoading() {
        super.initSwipeAndLoading();
        // An empty or missing value hides the remember icon, so there is nothing to pick from.
        String userRemembered = SPStaticUtils.getString("userRemembered");
        // Built as HTML so only the bracketed agreement title gets its own colour, while the
        // leading words keep the default text colour.
        tvProtocol.setText(Html.fromHtml(String.format("同意签署<font color='#F077BF8'>《%s》</font>", "用户协议")));
        if (StringUtils.isNotEmpty(userRemembered)) {
            ivLoginRember.setVisibility(View.VISIBLE);
            // If parsing yields null or an empty list, the icon still shows but clicking it does
            // nothing, because onClick checks the list first.
            this.rememberedUsers = GsonUtils.fromJson(userRemembered, GsonUtils.getListType(UserLoginRequest.class));
            if (CollectionUtils.isNotEmpty(rememberedUsers)) {
                // The last element is the one prefilled; with three stored entries, index 2
                // supplies the mobile.
                UserLoginRequest request = rememberedUsers.get(rememberedUsers.size() - 1);
                if (StringUtils.isNotEmpty(request.getMobile())) {
                    etMobile.setText(request.getMobile());
                }
            }
        } else {
            ivLoginRember.setVisibility(View.GONE);
        }
        // Called on every pass through this setup, even when the consent checkbox is already
        // ticked.
        startDialog();
    }

    @Override
    protected void initData() {
        super.initData();
        // The fetcher receives this fragment and reports results back through setFetchListener.
        this.userFetch = new UserFetch(this);
    }

    @OnClick(R.id.iv_login_remember)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_login_remember:
                if (CollectionUtils.isNotEmpty(rememberedUsers)) {
                    List<String> mobileList = new ArrayList<>();
                    for (UserLoginRequest request : rememberedUsers) {
                        mobileList.add(request.getMobile());
                    }
                    // Items appear in stored order; choosing one fills only the mobile field,
                    // never the password.
                    new MaterialDialog.Builder(getContext())
                            .items(mobileList)
                            .itemsCallback(new MaterialDialog.ListCallback() {
                                @Override
                                public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                    etMobile.setText(text);
                                }
                            })
                            .show();
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.btn_user_login, R.id.tv_user_forget_password, R.id.btn_user_login_to_register, R.id.tvProtocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_user_login:
                hideKeyboard(getActivity());
                // Only length is checked, so a 10-character entry such as "1380013800" is
                // rejected, while 11 or more characters of any kind pass.
                if (StringUtils.isEmpty(etMobile.getText().toString()) || (etMobile.getText().toString().length() < 11)) {
                    ToastUtils.showShort(R.string.mobile_error);
                    return;
                }
                // The checks run in a fixed order, so the first failing rule decides which toast
                // appears and stops the login.
                if (StringUtils.isEmpty(etPassword.getValue())) {
                    ToastUtils.showShort(R.string.user_login_password_empty);
                    return;
                }
                if (!checkbox.isChecked()) {
                    ToastUtils.showShort("请同意用户协议");
                    return;
                }
                // The password is sent as the lowercase hex MD5 of the typed text, and the mobile
                // is sent exactly as typed.
                userFetch.login(new UserLoginRequest()
                        .setMobile(etMobile.getText().toString())
                        .setPassword(EncryptUtils.encryptMD5ToString(etPassword.getValue()).toLowerCase()));
                break;
            case R.id.tv_user_forget_password:
                start(ForgetPasswordStep1Fragment.newInstance());
                break;
            case R.id.btn_user_login_to_register:
                start(RegisterFragment.newInstance());
                break;
            case R.id.tvProtocol:
                start(CopyrightFragment.newInstance());
                break;

        }
    }

    @Override
    public void setFetchListener(FetchStatusEnum status, IFetchResponse response) {
        super.setFetchListener(status, response);
        switch (status) {
            case USER_LOGIN_SUCCESS:
                ToastUtils.showShort("登录成功");
                // Assumes the success status always carries a UserLoginResponse; any other type
                // would fail this cast.
                UserLoginResponse userLoginResponse = (UserLoginResponse) response;
                AppUtil.saveUserToLocal(userLoginResponse);
                // An existing MainFragment is reused in single-task mode, and a LOGIN_AGAIN
                // broadcast tells interested receivers that a fresh login happened.
                MainFragment mainFragment = findFragment(MainFragment.class);
                if (mainFragment != null) {
                    start(mainFragment, SINGLETASK);
                    activity.sendBroadcast(new Intent("cn.ralmevex.entranceguard.LOGIN_AGAIN"));
                } else {
                    // With no MainFragment in the stack, login is replaced by a new one, so Back
                    // does not return here.
                    startWithPop(MainFragment.newInstance());
                }
                break;
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // Back from the login screen closes the whole host activity before the parent's handling
        // result is returned.
        activity.finish();
        return super.onBackPressedSupport();
    }

    private void startDialog() {
        final AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
        // The dialog is shown before its window content is set, because AlertDialog installs its
        // own layout while it is being shown and would overwrite an earlier setContentView.
        alertDialog.show();
        alertDialog.setCancelable(false);
        Window window = alertDialog.getWindow();
        // Without a window there is nowhere to put the custom layout, so setup stops here.
        if (window == null) {
            return;
        }
        window.setContentView(R.layout.dialog_initmate);
        window.setGravity(Gravity.CENTER);
        TextView tvContent = window.findViewById(R.id.tv_content);
        TextView tvCancel = window.findViewById(R.id.tv_cancel);
        TextView tvAgree = window.findViewById(R.id.tv_agree);
        String agreementNotice = "    欢迎您访问示例应用。温馨提醒您：示例运营方在向用户提供服务的同时，也非常重视用户的信息安全与隐私保护。\n" +
                "    当你访问本软件前，请仔细阅读《用户协议》，了解我们对您的信息的处理规则及申请权限目的。 如您同意《用户协议》，请点击确定，开始使用我们的产品和服务。\n";

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(agreementNotice);
        // The span covers five characters from the first opening bracket: the bracket plus the
        // four-character agreement title.
        int start = agreementNotice.indexOf("《");
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                start(CopyrightFragment.newInstance());
                // Following the link opens the agreement page and closes the notice without
                // ticking the consent checkbox.
                alertDialog.cancel();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.gaoqing));
                ds.setUnderlineText(false);
            }
        }, start, start + 5, 0);
        // The notice mentions the agreement twice, so lastIndexOf finds the second bracket and the
        // same five-character span is applied there.
        int end = agreementNotice.lastIndexOf("《");
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                start(CopyrightFragment.newInstance());
                alertDialog.cancel();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.gaoqing));
                ds.setUnderlineText(false);
            }
        }, end, end + 5, 0);

        // Without LinkMovementMethod the ClickableSpans would draw but not receive taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(ssb, TextView.BufferType.SPANNABLE);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling only closes the notice; the user can still tick the checkbox by hand
                // before logging in.
                alertDialog.cancel();
            }
        });
        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agreeing ticks the checkbox that the login button requires.
                checkbox.setChecked(true);
                alertDialog.cancel();
            }
        });
    }

    /**
     * <pre>
     * hide the keyboard
     * </pre>
     *
     * @param context The context
     */
    public static void hideKeyboard(Activity context) {
        // Static so it works from any Activity; it hides the keyboard using the token of the
        // activity's decor view.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(context.getWindow().getDecorView().getWindowToken(), 0);
    }
}
