package cn.ralmevex.entranceguard.ui.fragment.user;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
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

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

/**
 * 忘记密码第一步，验证手机发送的验证码
 */

public class ForgetPasswordStep1Fragment extends BaseSwipeFragment {
    private static transient boolean[] $jacocoData;

    public ForgetPasswordStep1Fragment() {
        boolean[] probes = $jacocoInit();
        probes[0] = true;
    }

    @Override
    protected int getLayoutId() {
        $jacocoInit()[1] = true;
        return R.layout.fragment_password_forget_step1;
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        $jacocoInit()[2] = true;
        return true;
    }

    @BindView(R.id.et_forget_password_step1_mobile)
    InputView etMobile;
    @BindView(R.id.et_forget_password_step1_code)
    EditText etCode;
    @BindView(R.id.btn_forget_password_step1_send)
    Button btnSend;

    private Toolbar mToolbar;
    private static final String ARG_CAPTCHA = "captcha";
    private static final int PASSED = 1;
    private SmsFetch smsFetch;
    private Timer timer;
    Handler handler;
    TimerTask timerTask;

    public static ForgetPasswordStep1Fragment newInstance() {
        boolean[] probes = $jacocoInit();
        Bundle args = new Bundle();

        probes[3] = true;
        ForgetPasswordStep1Fragment fragment = new ForgetPasswordStep1Fragment();
        probes[4] = true;
        fragment.setArguments(args);
        probes[5] = true;
        return fragment;
    }

    @Override
    protected void initSwipeAndLoading() {
        boolean[] probes = $jacocoInit();
        super.initSwipeAndLoading();
        probes[6] = true;
        initToolbar(getString(R.string.user_forget_password_step1_title), true);
        probes[7] = true;
    }

    @Override
    protected void initData() {
        boolean[] probes = $jacocoInit();
        super.initData();
        probes[8] = true;
        smsFetch = new SmsFetch(this);
        probes[9] = true;
        // The timer is stopped in onDestroy, so it cannot schedule again after that.
        timer = new Timer();
        probes[10] = true;
        // A Handler built with no Looper binds to the calling thread. Timer ticks run on the
        // Timer's own thread and reach the button only through this handler.
        handler = new ForgetPasswordStep1Fragment$1(this);
        probes[11] = true;
    }

    @OnClick({R.id.btn_forget_password_step1_send, R.id.btn_forget_password_step1_submit, 2131231191})
    void onViewClicked(View view) {
        boolean[] probes = $jacocoInit();
        switch (view.getId()) {
            case R.id.btn_forget_password_step1_send:
                // Only emptiness is checked before opening the captcha page; the number format is
                // checked on submit.
                if (StringUtils.isEmpty(etMobile.getValue())) {
                    probes[25] = true;
                    ToastUtils.showShort(R.string.mobile_error);
                    probes[26] = true;
                    return;
                }

                etCode.setText("");
                probes[27] = true;
                // The captcha page returns its result under PASSED; onFragmentResult then sends
                // the SMS.
                startForResult(CaptchaFragment.newInstance(ARG_CAPTCHA), PASSED);
                probes[28] = true;
                break;
            case R.id.btn_forget_password_step1_submit:
                if (StringUtils.isEmpty(etMobile.getValue())) {
                    probes[13] = true;
                    ToastUtils.showShort(R.string.mobile_error);
                    probes[14] = true;
                    return;
                }

                if (!etMobile.validation(true)) {
                    probes[15] = true;
                    ToastUtils.showShort(R.string.phone_error_text);
                    probes[16] = true;
                    return;
                }

                // A null, empty or whitespace-only code shows the toast below, while the code is
                // sent untrimmed.
                if (etCode.getText() != null) {
                    if (etCode.getText().toString().trim().length() != 0) {
                        probes[20] = true;
                        smsFetch.validate(new SmsValidateRequest()
                                .setMobile(etMobile.getValue())
                                .setType(SmsTypeEnum.FORGET_PASSWORD.getValue())
                                .setCode(etCode.getText().toString()));
                        probes[24] = true;
                        break;
                    } else {
                        probes[18] = true;
                    }
                } else {
                    probes[17] = true;
                }
                ToastUtils.showShort(R.string.not_input_validation_code);
                probes[19] = true;
                return;
            default:
                probes[12] = true;
                break;
        }
        probes[29] = true;
    }

    @Override
    public void onDestroy() {
        boolean[] probes = $jacocoInit();
        // Both must stop, or a pending tick or message would touch btnSend after the view is gone.
        timer.cancel();
        probes[30] = true;
        handler.removeCallbacksAndMessages(null);
        probes[31] = true;
        super.onDestroy();
        probes[32] = true;
    }

    @Override
    public void setFetchListener(FetchStatusEnum fetchStatusEnum, IFetchResponse contentBase) {
        boolean[] probes = $jacocoInit();
        super.setFetchListener(fetchStatusEnum, contentBase);
        probes[33] = true;
        switch (fetchStatusEnum) {
            case SMS_SEND_SUCCESS:
                ToastUtils.showShort("验证码已经发送到您的手机");
                probes[35] = true;
                // Each successful send starts a fresh 60-second countdown that ticks at once and
                // then every 1000 ms.
                timerTask = new ForgetPasswordStep1Fragment$2(this);
                probes[36] = true;
                timer.schedule(timerTask, 0, 1000);
                probes[37] = true;
                break;
            case SMS_VALIDATE_SUCCESS:
                // The mobile and code are read when the response arrives, so edits made after
                // submit are what step 2 receives. This fragment is popped and replaced.
                startWithPop(ForgetPasswordStep2Fragment.newInstance(etMobile.getValue(), etCode.getText().toString()));
                probes[38] = true;
                break;
            default:
                probes[34] = true;
                break;
        }
        probes[39] = true;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        boolean[] probes = $jacocoInit();
        super.onFragmentResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer to the captcha request goes on; any other result is ignored.
        if (requestCode != PASSED) {
            probes[40] = true;
        } else if (resultCode != Activity.RESULT_OK) {
            probes[41] = true;
        } else {
            probes[42] = true;
            Captcha captcha = (Captcha) data.getSerializable(ARG_CAPTCHA);
            // Without a captcha no SMS is sent, though the OK result is still passed on below.
            if (captcha == null) {
                probes[43] = true;
            } else {
                probes[44] = true;
                smsFetch.send(new SmsSendRequest()
                        .setMobile(etMobile.getValue())
                        .setType(SmsTypeEnum.FORGET_PASSWORD.getValue())
                        .setCaptcha(captcha));
                probes[49] = true;
            }
            setFragmentResult(Activity.RESULT_OK, null);
            probes[50] = true;
        }
        probes[51] = true;
    }

    static boolean[] $jacocoInit() {
        boolean[] $jacocoData = ForgetPasswordStep1Fragment.$jacocoData;
        if ($jacocoData == null) {
            $jacocoData = ForgetPasswordStep1Fragment.$jacocoData = Offline.getProbes(-8028676897181855782L, "cn/xitulive/entranceguard/ui/fragment/user/ForgetPasswordStep1Fragment", 54);
        }
        return $jacocoData;
    }
}
