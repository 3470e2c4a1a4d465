package cn.ralmevex.entranceguard.ui.fragment.user;

import android.os.Handler;
import android.os.Message;

import cn.ralmevex.entranceguard.R;

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

/**
 * 倒计时消息处理：0 恢复发送按钮，1 显示剩余秒数（arg1）
 */
class ForgetPasswordStep1Fragment$1 extends Handler {
    private static transient boolean[] $jacocoData;
    final ForgetPasswordStep1Fragment outer;

    ForgetPasswordStep1Fragment$1(ForgetPasswordStep1Fragment outer) {
        boolean[] probes = $jacocoInit();
        this.outer = outer;
        probes[0] = true;
    }

    @Override
    public void handleMessage(Message msg) {
        boolean[] $jacocoInit = $jacocoInit();
        // The button is disabled during the countdown so a new code cannot be requested until
        // message 0 arrives.
        switch (msg.what) {
            case 0:
                outer.btnSend.setEnabled(true);
                $jacocoInit[2] = true;
                // A color state list is used here so the enabled color can follow the button
                // state; the disabled look uses one fixed color.
                outer.btnSend.setTextColor(outer.getResources().getColorStateList(R.color.send_code_text_color));
                $jacocoInit[3] = true;
                outer.btnSend.setText("发送验证码");
                $jacocoInit[4] = true;
                break;
            case 1:
                outer.btnSend.setEnabled(false);
                $jacocoInit[5] = true;
                outer.btnSend.setTextColor(outer.getResources().getColor(R.color.text_disable_color));
                $jacocoInit[6] = true;
                // The label shows the remaining seconds, for example "60秒" on the first tick.
                outer.btnSend.setText(msg.arg1 + "秒");
                $jacocoInit[7] = true;
                break;
            default:
                $jacocoInit[1] = true;
                break;
        }
        $jacocoInit[8] = true;
    }

    private static boolean[] $jacocoInit() {
        boolean[] $jacocoData = ForgetPasswordStep1Fragment$1.$jacocoData;
        if ($jacocoData == null) {
            $jacocoData = ForgetPasswordStep1Fragment$1.$jacocoData = Offline.getProbes(-2831932868860941143L, "cn/ralmevex/entranceguard/ui/fragment/user/ForgetPasswordStep1Fragment$1", 9);
        }
        return $jacocoData;
    }
}
