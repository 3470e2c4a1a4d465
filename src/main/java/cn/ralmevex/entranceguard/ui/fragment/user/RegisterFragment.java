/*
 * Registration screen: it checks the mobile number, password pair and SMS code, sends an SMS code
 * once a captcha passes, and counts down on the send button. A send-code click opens the captcha
 * fragment for a result, and an OK result calls smsFetch.send. SMS_SEND_SUCCESS schedules a
 * per-second task that posts messages to handler, which updates the button. Submit calls
 * userFetch.create, and USER_CREATE_SUCCESS swaps in the login screen. The Timer and handler are
 * created in initData and must exist before any result arrives; onDestroy shuts them down.
 */
package cn.ralmevex.entranceguard.ui.fragment.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.base.entity.Captcha;
import cn.ralmevex.entranceguard.base.entity.request.SmsSendRequest;
import cn.ralmevex.entranceguard.base.entity.request.UserCreateRequest;
import cn.ralmevex.entranceguard.base.entity.response.IFetchResponse;
import cn.ralmevex.entranceguard.fetch.FetchStatusEnum;
import cn.ralmevex.entranceguard.fetch.SmsFetch;
import cn.ralmevex.entranceguard.fetch.SmsTypeEnum;
import cn.ralmevex.entranceguard.fetch.UserFetch;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;
import cn.ralmevex.entranceguard.view.InputView;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.Timer;
import java.util.TimerTask;

public class RegisterFragment extends BaseSwipeFragment {

    /**
     * Used both as the argument passed to CaptchaFragment.newInstance and as the bundle key under
     * which the returned Captcha is read.
     */
    private static final String ARG_CAPTCHA = "captcha";
    /**
     * Request code for the captcha fragment; onFragmentResult acts only on results carrying this
     * code.
     */
    private static final int PASSED = 1;

    @BindView(R.id.et_register_mobile)
    InputView etMobile;
    @BindView(R.id.et_register_password)
    InputView etPassword;
    @BindView(R.id.et_register_repeat_password)
    InputView etRepeatPassword;
    @BindView(R.id.et_register_code)
    EditText etCode;
    @BindView(R.id.iv_register_clear_code)
    ImageView ivClearCode;
    @BindView(R.id.btn_register_send_code)
    Button btnSendCode;
    @BindView(R.id.btn_register_submit)
    Button btnSumbit;
    @BindView(R.id.btn_register_to_login)
    Button btnToLogin;

    private UserFetch userFetch;
    private SmsFetch smsFetch;
    /**
     * One Timer serves every countdown; each SMS success schedules a new task on it.
     */
    private Timer timer;
    /**
     * Holds the latest countdown task so that its own run() can cancel it through this field.
     */
    TimerTask timerTask;
    /**
     * Receives countdown messages from the Timer thread and applies them to the button on the
     * thread that created it.
     */
    Handler handler;

    public static RegisterFragment newInstance() {
        Bundle args = new Bundle();
        RegisterFragment fragment = new RegisterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    protected void initSwipeAndLoading() {
        super.initSwipeAndLoading();

        etPassword.setCallEventListener(new InputView.CallEventListener() {
            @Override
            public void onImgClick(int icon) {
                // Clicking the icon equal to icon2 switches the field to the visible-password
                // variation; any other icon masks it again.
                if (icon == etPassword.icon2) {
                    etPassword
                            .setInputValueType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    etPassword
                            .setInputValueType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });

        etRepeatPassword.setCallEventListener(new InputView.CallEventListener() {
            @Override
            public void onImgClick(int icon) {
                // Same visibility toggle as the password field, for the repeat field.
                if (icon == etRepeatPassword.icon2) {
                    etRepeatPassword
                            .setInputValueType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    etRepeatPassword
                            .setInputValueType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        //初始化网络请求类
        userFetch = new UserFetch(this);
        smsFetch = new SmsFetch(this);
        timer = new Timer();
        // The no-argument Handler binds to the looper of the thread running initData, so view
        // updates happen there and not on the Timer thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // what 0 re-enables the button with its default label; what 1 disables it and
                // shows the seconds left from arg1.
                switch (msg.what) {
                    case 0:
                        btnSendCode.setEnabled(true);
                        btnSendCode.setTextColor(getResources().getColorStateList(R.color.send_code_text_color)); //设置按钮文字颜色
                        btnSendCode.setText("发送验证码");
                        break;
                    case 1:
                        btnSendCode.setEnabled(false);
                        btnSendCode.setTextColor(getResources().getColor(R.color.text_disable_color)); //设置按钮文字颜色
                        btnSendCode.setText(msg.arg1 + "秒");
                        break;
                }
            }
        };
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops further ticks, and removing queued messages keeps
        // handleMessage from touching views after destroy.
        timer.cancel();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 点击事件。
     */
    @OnClick({R.id.btn_register_send_code, R.id.btn_register_submit, R.id.btn_register_to_login})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_register_send_code:
                // Only a lower length bound is checked: a 10-character value is rejected, and any
                // 11 or more pass.
                if (StringUtils.isEmpty(etMobile.getValue()) || etMobile.getValue().length() < 11) {
                    ToastUtils.showShort(R.string.mobile_error);
                    return;
                }
                // Clears any earlier code before a new one is requested.
                etCode.setText("");
                startForResult(CaptchaFragment.newInstance(ARG_CAPTCHA), PASSED);
                break;
            case R.id.btn_register_submit:
                if (StringUtils.isEmpty(etMobile.getValue()) || etMobile.getValue().length() < 11) {
                    ToastUtils.showShort(R.string.mobile_error);
                    return;
                }
                if (StringUtils.isEmpty(etPassword.getValue())) {
                    ToastUtils.showShort(R.string.user_login_password_empty);
                    return;
                }
                // Password is known non-empty here, so equals cannot run on an empty-checked null
                // value.
                if (!etPassword.getValue().equals(etRepeatPassword.getValue())) {
                    ToastUtils.showShort(R.string.cipher_mismatch);
                    return;
                }
                // Whitespace-only input counts as empty, but the untrimmed text is what gets sent.
                if (etCode.getText() == null || etCode.getText().toString().trim().length() == 0) {
                    ToastUtils.showShort(R.string.not_input_validation_code);
                    return;
                }
                // The server receives the lowercased hex MD5 digest of the password, not the typed
                // text.
                userFetch.create(new UserCreateRequest().setMobile(etMobile.getValue())
                        .setCode(etCode.getText().toString())
                        .setPassword(EncryptUtils.encryptMD5ToString(etPassword.getValue()).toLowerCase()));
                break;
            case R.id.btn_register_to_login:
                pop();
                break;
            default:
                break;
        }
    }

    @OnTextChanged(value = R.id.et_register_code, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void etCodeChanged(CharSequence text) {
        // The clear-code icon is shown only while the code field holds text.
        ivClearCode.setVisibility(StringUtils.isEmpty(text.toString()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setFetchListener(FetchStatusEnum result, IFetchResponse data) {
        super.setFetchListener(result, data);
        switch (result) {
            case USER_CREATE_SUCCESS:
                ToastUtils.showShort("注册完成");
                // Replaces this fragment with the login screen, so back does not return to
                // registration.
                startWithPop(LoginFragment.newInstance());
                break;
            case SMS_SEND_SUCCESS:
                ToastUtils.showShort("验证码已经发送到您的手机");
                timerTask = new TimerTask() {
                    // Counter local to this task instance, starting at 60 for each SMS sent.
                    int remainingSeconds = 60;

                    @Override
                    public void run() {
                        // Trace: ticks 1 to 60 send 60 down to 1; the 61st tick, about 60 s in,
                        // sees 0, cancels the task and restores the button.
                        if (remainingSeconds <= 0) {
                            if (timerTask != null) {
                                timerTask.cancel();
                            }
                            handler.sendEmptyMessage(0);
                        } else {
                            Message msg = new Message();
                            msg.what = 1;
                            // Post-decrement: the displayed value is the current count, then it
                            // drops by one.
                            msg.arg1 = remainingSeconds--;
                            handler.sendMessage(msg);
                        }
                    }

                };
                // First tick at once, then every 1000 ms.
                timer.schedule(timerTask, 0, 1000);
                break;
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        //图形验证码验证通过
        if (requestCode == PASSED && resultCode == RESULT_OK) {
            // Reads the Captcha the captcha fragment put under ARG_CAPTCHA.
            Captcha captcha = (Captcha) data.getSerializable(ARG_CAPTCHA);
            // With no captcha in the bundle no SMS is sent, but the OK result below is still set.
            if (captcha != null) {
                smsFetch.send(new SmsSendRequest().setMobile(etMobile.getValue())
                        .setType(SmsTypeEnum.CREATE_USER.getValue())
                        .setCaptcha(captcha));
            }
            setFragmentResult(RESULT_OK, null);
        }
    }
}
