/*
 * First step of password recovery. The user enters a mobile number, passes a captcha page opened
 * for a result, and only then is an SMS code requested. Submitting the code asks the server to
 * validate it. Server replies arrive in setFetchListener: a sent code starts a 60-second resend
 * countdown, and a validated code moves on to the second step. The countdown ticks on a Timer
 * thread and reaches the button only through the handler. The timer and handler are created in
 * initData and released in onDestroy.
 */
package cn.ralmevex.entranceguard.ui.fragment.user;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.base.entity.Captcha;
import cn.ralmevex.entranceguard.base.entity.request.SmsSendRequest;
import cn.ralmevex.entranceguard.base.entity.request.SmsValidateRequest;
import cn.ralmevex.entranceguard.base.entity.response.IFetchResponse;
import cn.ralmevex.entranceguard.fetch.FetchStatusEnum;
import cn.ralmevex.entranceguard.fetch.SmsFetch;
import cn.ralmevex.entranceguard.fetch.SmsTypeEnum;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;
import cn.ralmevex.entranceguard.view.InputView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 忘记密码第一步，验证手机发送的验证码
 */

public class ForgetPasswordStep1Fragment extends BaseSwipeFragment {
    public ForgetPasswordStep1Fragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_password_forget_step1;
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return true;
    }

    @BindView(R.id.et_forget_password_step1_mobile)
    InputView etMobile;
    @BindView(R.id.et_forget_password_step1_code)
    EditText etCode;
    @BindView(R.id.btn_forget_password_step1_send)
    Button btnSend;

    private Toolbar mToolbar;
    /**
     * Used twice: passed to CaptchaFragment as its page argument, and read back as the key of the
     * Captcha in the result bundle.
     */
    private static final String ARG_CAPTCHA = "captcha";
    /**
     * Request code that marks a result as coming from the captcha page.
     */
    private static final int PASSED = 1;
    private SmsFetch smsFetch;
    private Timer timer;
    /**
     * The no-argument Handler binds to the looper of the thread that runs initData. The button
     * updates run on that thread, not on the Timer thread.
     */
    Handler handler;
    TimerTask timerTask;

    public static ForgetPasswordStep1Fragment newInstance() {
        Bundle args = new Bundle();

        ForgetPasswordStep1Fragment fragment = new ForgetPasswordStep1Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initSwipeAndLoading() {
        super.initSwipeAndLoading();
        initToolbar(getString(R.string.user_forget_password_step1_title), true);
    }

    @Override
    protected void initData() {
        super.initData();
        smsFetch = new SmsFetch(this);
        timer = new Timer();
        handler = new CountdownHandler(this);
    }

    @OnClick({R.id.btn_forget_password_step1_send, R.id.btn_forget_password_step1_submit, R.id.iv_forget_password_step1_clear_code})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_forget_password_step1_send:
                // Sending only checks that the number is non-empty; format validation happens on
                // submit. The old code is cleared before the captcha page opens.
                if (StringUtils.isEmpty(etMobile.getValue())) {
                    ToastUtils.showShort(R.string.mobile_error);
                    return;
                }

                etCode.setText("");
                startForResult(CaptchaFragment.newInstance(ARG_CAPTCHA), PASSED);
                break;
            case R.id.btn_forget_password_step1_submit:
                if (StringUtils.isEmpty(etMobile.getValue())) {
                    ToastUtils.showShort(R.string.mobile_error);
                    return;
                }

                // The flag passed to validation is true here. An empty number has already been
                // rejected above.
                if (!etMobile.validation(true)) {
                    ToastUtils.showShort(R.string.phone_error_text);
                    return;
                }

                if (etCode.getText() != null) {
                    // A code of only spaces counts as empty. The untrimmed text is what gets sent.
                    if (etCode.getText().toString().trim().length() != 0) {
                        // Validation is asynchronous; success is handled in setFetchListener under
                        // SMS_VALIDATE_SUCCESS.
                        smsFetch.validate(new SmsValidateRequest()
                                .setMobile(etMobile.getValue())
                                .setType(SmsTypeEnum.FORGET_PASSWORD.getValue())
                                .setCode(etCode.getText().toString()));
                        break;
                    }
                }
                // Reached only when the code is null or blank, since a valid code breaks out
                // above.
                ToastUtils.showShort(R.string.not_input_validation_code);
                return;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        timer.cancel();
        // Drops countdown messages still queued, so none touches the button after the fragment is
        // gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void setFetchListener(FetchStatusEnum fetchStatusEnum, IFetchResponse contentBase) {
        super.setFetchListener(fetchStatusEnum, contentBase);
        switch (fetchStatusEnum) {
            case SMS_SEND_SUCCESS:
                ToastUtils.showShort("验证码已经发送到您的手机");
                timerTask = new CountdownTask(this);
                // Starts with no delay and then runs every 1000 ms. With 60 seconds, the button
                // shows 60, 59 … 1, and a reset follows about 60 s after the start.
                timer.schedule(timerTask, 0, 1000);
                break;
            case SMS_VALIDATE_SUCCESS:
                // startWithPop replaces this step with step two, which receives the mobile number
                // and the code that was just validated.
                startWithPop(ForgetPasswordStep2Fragment.newInstance(etMobile.getValue(), etCode.getText().toString()));
                break;
            default:
                break;
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only a captcha result that came back with RESULT_OK triggers the SMS request.
        if (requestCode == PASSED && resultCode == Activity.RESULT_OK) {
            Captcha captcha = (Captcha) data.getSerializable(ARG_CAPTCHA);
            if (captcha != null) {
                // The SMS request carries the captcha returned by the page. A null captcha sends
                // nothing.
                smsFetch.send(new SmsSendRequest()
                        .setMobile(etMobile.getValue())
                        .setType(SmsTypeEnum.FORGET_PASSWORD.getValue())
                        .setCaptcha(captcha));
            }
            // Sets RESULT_OK as this fragment's own result for its caller, with no data.
            setFragmentResult(Activity.RESULT_OK, null);
        }
    }

    /**
     * 倒计时消息处理：0 恢复发送按钮，1 显示剩余秒数（arg1）
     */
    static class CountdownHandler extends Handler {
        final ForgetPasswordStep1Fragment outer;

        CountdownHandler(ForgetPasswordStep1Fragment outer) {
            this.outer = outer;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // what 0 ends the countdown: the button is re-enabled and gets its normal
                    // colors and label back.
                    outer.btnSend.setEnabled(true);
                    outer.btnSend.setTextColor(outer.getResources().getColorStateList(R.color.send_code_text_color));
                    outer.btnSend.setText("发送验证码");
                    break;
                case 1:
                    outer.btnSend.setEnabled(false);
                    outer.btnSend.setTextColor(outer.getResources().getColor(R.color.text_disable_color));
                    // what 1 shows arg1 as the remaining seconds on a disabled button.
                    outer.btnSend.setText(msg.arg1 + "秒");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 每秒发送一次剩余秒数，倒计时结束后通知恢复发送按钮
     */
    static class CountdownTask extends TimerTask {
        int secondsLeft;
        final ForgetPasswordStep1Fragment outer;

        CountdownTask(ForgetPasswordStep1Fragment outer) {
            this.outer = outer;
            this.secondsLeft = 60;
        }

        @Override
        public void run() {
            // After the last count the task cancels itself through the fragment's current
            // timerTask field and asks the handler to restore the button.
            if (secondsLeft <= 0) {
                if (outer.timerTask != null) {
                    outer.timerTask.cancel();
                }

                outer.handler.sendEmptyMessage(0);
            } else {
                Message msg = new Message();
                msg.what = 1;
                // Post-decrement sends the current value first. The first run sends 60 and leaves
                // 59, so the first reset comes on the 61st run.
                msg.arg1 = secondsLeft--;
                outer.handler.sendMessage(msg);
            }
        }
    }
}
