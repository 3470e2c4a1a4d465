package cn.ralmevex.entranceguard.ui.fragment.user;

import android.os.Handler;
import android.os.Message;

import cn.ralmevex.entranceguard.R;

/**
 * 倒计时消息处理：0 恢复发送按钮，1 显示剩余秒数（arg1）
 */
class ForgetPasswordStep1Fragment$1 extends Handler {
    final ForgetPasswordStep1Fragment outer;

    ForgetPasswordStep1Fragment$1(ForgetPasswordStep1Fragment outer) {
        this.outer = outer;
    }

    @Override
    public void handleMessage(Message msg) {
        // The button is disabled during the countdown so a new code cannot be requested until
        // message 0 arrives.
        switch (msg.what) {
            case 0:
                outer.btnSend.setEnabled(true);
                // A color state list is used here so the enabled color can follow the button
                // state; the disabled look uses one fixed color.
                outer.btnSend.setTextColor(outer.getResources().getColorStateList(R.color.send_code_text_color));
                outer.btnSend.setText("发送验证码");
                break;
            case 1:
                outer.btnSend.setEnabled(false);
                outer.btnSend.setTextColor(outer.getResources().getColor(R.color.text_disable_color));
                // The label shows the remaining seconds, for example "60秒" on the first tick.
                outer.btnSend.setText(msg.arg1 + "秒");
                break;
            default:
                break;
        }
    }
}
