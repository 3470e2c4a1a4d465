/*
 * Second step of the password reset flow: the user enters a new password twice and submits it.
 * newInstance stores the mobile number and code from the previous step as arguments, and onCreate
 * reads them into mBundle. initData creates the UserFetch that sends the request. When submit is
 * clicked, onViewClicked checks the input, hashes the password and calls resetPassword. The result
 * comes back through setFetchListener, which closes the screen on success.
 */
package cn.ralmevex.entranceguard.ui.fragment.user;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.base.entity.request.UserResetPasswordRequest;
import cn.ralmevex.entranceguard.base.entity.response.IFetchResponse;
import cn.ralmevex.entranceguard.fetch.FetchStatusEnum;
import cn.ralmevex.entranceguard.fetch.UserFetch;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;
import cn.ralmevex.entranceguard.view.InputView;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

public class ForgetPasswordStep2Fragment extends BaseSwipeFragment {

    /**
     * The two InputViews are filled in by the view binding before initSwipeAndLoading attaches
     * their icon listeners.
     */
    @BindView(R.id.et_forget_password_step2_password)
    InputView etPassword;
    @BindView(R.id.et_forget_password_step2_repeat_password)
    InputView etRepeatPassword;
    private static final String ARG_MOBILE = "mobile";
    private static final String ARG_CODE = "code";

    private Bundle mBundle;
    private UserFetch userFetch;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_password_forget_step2;
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return true;
    }

    /**
     * Arguments survive fragment recreation, unlike constructor parameters, so the mobile number
     * and code are still there after a configuration change.
     */
    public static ForgetPasswordStep2Fragment newInstance(String mobile, String code) {
        Bundle args = new Bundle();
        args.putString(ARG_MOBILE, mobile);
        args.putString(ARG_CODE, code);
        ForgetPasswordStep2Fragment fragment = new ForgetPasswordStep2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBundle = getArguments();
    }

    @Override
    protected void initSwipeAndLoading() {
        super.initSwipeAndLoading();
        // Passing true to initToolbar is taken as showing a back control, which fits with
        // swipe-back being enabled.
        initToolbar(getString(R.string.user_forget_password_step2_title), true);
        // The trailing icon toggles between showing and hiding the password
        etPassword.setCallEventListener(new InputView.CallEventListener() {
            @Override
            public void onImgClick(int icon) {
                // icon2 is the icon that reveals the text; any other icon puts the field back to
                // masked password input.
                if (icon == etPassword.icon2) {
                    etPassword.setInputValueType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    etPassword.setInputValueType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
        // The repeat field toggles on its own, so revealing one field does not change the other.
        etRepeatPassword.setCallEventListener(new InputView.CallEventListener() {
            @Override
            public void onImgClick(int icon) {
                if (icon == etRepeatPassword.icon2) {
                    etRepeatPassword.setInputValueType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    etRepeatPassword.setInputValueType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        userFetch = new UserFetch(this);
    }

    @OnClick({R.id.btn_forget_password_step2_submit})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_forget_password_step2_submit:
                // The checks run in order (empty, then the field's own validation rule, then
                // equality) and each stops at the first failure with a specific toast. An empty
                // password therefore never reaches validation or the match check.
                if (StringUtils.isEmpty(etPassword.getValue())) {
                    ToastUtils.showShort(R.string.user_login_password_empty);
                    return;
                }
                if (!etPassword.validation(true)) {
                    ToastUtils.showShort(R.string.password_errot_text);
                    return;
                }
                // Only etPassword is validated; the repeat value is just compared to it, so a
                // mismatch such as "abc123" against "abc124" stops here.
                if (!etPassword.getValue().equals(etRepeatPassword.getValue())) {
                    ToastUtils.showShort(R.string.cipher_mismatch);
                    return;
                }
                // The raw password is never sent: EncryptUtils returns the MD5 digest as a
                // 32-character uppercase hex string, which is lowercased before it is set on the
                // request together with the code from step one.
                userFetch.resetPassword(mBundle.getString(ARG_MOBILE), new UserResetPasswordRequest().setCode(mBundle.getString(ARG_CODE)).setPassword(EncryptUtils.encryptMD5ToString(etPassword.getValue()).toLowerCase()));
                break;
        }
    }

    @Override
    public void setFetchListener(FetchStatusEnum fetchStatusEnum, IFetchResponse iFetchResponse) {
        // The super call runs first so the base fragment can handle shared status changes; this
        // switch only reacts to a successful reset.
        super.setFetchListener(fetchStatusEnum, iFetchResponse);
        switch (fetchStatusEnum) {
            case USER_RESET_PASSWORD_SUCCESS:
                ToastUtils.showShort("重置密码成功");
                // pop removes this fragment from the back stack after the success toast.
                pop();
                break;
        }
    }
}
