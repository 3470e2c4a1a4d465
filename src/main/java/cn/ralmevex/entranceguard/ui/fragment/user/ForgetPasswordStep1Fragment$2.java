package cn.ralmevex.entranceguard.ui.fragment.user;

import android.os.Message;

import java.util.TimerTask;

/**
 * 每秒发送一次剩余秒数，倒计时结束后通知恢复发送按钮
 */
class ForgetPasswordStep1Fragment$2 extends TimerTask {
    int secondsLeft;
    final ForgetPasswordStep1Fragment outer;

    ForgetPasswordStep1Fragment$2(ForgetPasswordStep1Fragment outer) {
        this.outer = outer;
        // Starts at 60, so the labels run 60 down to 1 over 59 seconds and the button returns on
        // the 61st run, at 60 seconds.
        this.secondsLeft = 60;
    }

    @Override
    public void run() {
        if (secondsLeft <= 0) {
            if (outer.timerTask != null) {
                // This cancels the task held by the fragment, which is the latest one scheduled,
                // so that no more ticks arrive.
                outer.timerTask.cancel();
            }

            outer.handler.sendEmptyMessage(0);
        } else {
            Message msg = new Message();
            msg.what = 1;
            // Post-decrement, so the shown value is the one before the decrement: 60 is shown
            // first, and 1 last.
            int i = secondsLeft--;
            msg.arg1 = i;
            outer.handler.sendMessage(msg);
        }
    }
}
