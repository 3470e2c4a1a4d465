/*
 * Keeps a repeating timer that broadcasts the REFRESH_QR action every ten seconds while the
 * service runs. Each start command replaces the pending task on one shared Timer, and onDestroy
 * cancels that timer.
 */
package cn.ralmevex.entranceguard.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;

import java.util.Timer;
import java.util.TimerTask;

public class QrRefreshService extends Service {

    private static final int INTERVAL = 10 * 1000;

    Timer timer;
    TimerTask refreshTask;

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service can only be started.
        return null;
    }

    /**
     * 服务起来后执行
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.e("QrRefreshService服务已启动");
        // 使用定时器，每10秒钟发送一个广播, 间隔为10秒
        if (this.timer == null) {
            timer = new Timer();
        }

        // Cancelling the old task stops repeated starts from stacking several ten-second
        // broadcasts on the same timer.
        if (refreshTask != null) {
            refreshTask.cancel();
        }

        refreshTask = new TimerTask() {
            @Override
            public void run() {
                //发送一个广播
                sendBroadcast(new Intent("cn.ralmevex.entranceguard.REFRESH_QR"));
            }
        };
        // The first broadcast comes after one interval, then one every INTERVAL milliseconds, sent
        // from the Timer's own background thread.
        timer.schedule(refreshTask, INTERVAL, INTERVAL);

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        LogUtils.e("QrRefreshService服务已停止");
        // The timer's thread would go on broadcasting after the service has stopped.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
