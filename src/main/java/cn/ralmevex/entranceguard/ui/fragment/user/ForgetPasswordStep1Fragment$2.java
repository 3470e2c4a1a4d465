package cn.ralmevex.entranceguard.ui.fragment.user;

import android.os.Message;

import java.util.TimerTask;

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

/**
 * 每秒发送一次剩余秒数，倒计时结束后通知恢复发送按钮
 */
class ForgetPasswordStep1Fragment$2 extends TimerTask {
    private static transient boolean[] $jacocoData;
    int secondsLeft;
    final ForgetPasswordStep1Fragment outer;

    ForgetPasswordStep1Fragment$2(ForgetPasswordStep1Fragment outer) {
        boolean[] probes = $jacocoInit();
        this.outer = outer;
        // Starts at 60, so the labels run 60 down to 1 over 59 seconds and the button returns on
        // the 61st run, at 60 seconds.
        this.secondsLeft = 60;
        probes[0] = true;
    }

    @Override
    public void run() {
        boolean[] $jacocoInit = $jacocoInit();
        if (secondsLeft <= 0) {
            $jacocoInit[1] = true;
            if (outer.timerTask == null) {
                $jacocoInit[2] = true;
            } else {
                $jacocoInit[3] = true;
                // This cancels the task held by the fragment, which is the latest one scheduled,
                // so that no more ticks arrive.
                outer.timerTask.cancel();
                $jacocoInit[4] = true;
            }

            outer.handler.sendEmptyMessage(0);
            $jacocoInit[5] = true;
        } else {
            Message msg = new Message();
            msg.what = 1;
            // Post-decrement, so the shown value is the one before the decrement: 60 is shown
            // first, and 1 last.
            int i = secondsLeft--;
            msg.arg1 = i;
            $jacocoInit[6] = true;
            outer.handler.sendMessage(msg);
            $jacocoInit[7] = true;
        }
        $jacocoInit[8] = true;
    }

    private static boolean[] $jacocoInit() {
        boolean[] $jacocoData = ForgetPasswordStep1Fragment$2.$jacocoData;
        if ($jacocoData == null) {
            $jacocoData = ForgetPasswordStep1Fragment$2.$jacocoData = Offline.getProbes(7486675910369826758L, "cn/ralmevex/entranceguard/ui/fragment/user/ForgetPasswordStep1Fragment$2", 9);
        }
        return $jacocoData;
    }
}
