package cn.ralmevex.entranceguard.ui.fragment.home;

import android.content.Intent;

import cn.ralmevex.entranceguard.BaseApplication;

import com.blankj.utilcode.util.SPStaticUtils;

import java.util.Date;
import java.util.TimerTask;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;

/**
 * Refreshes the QR code and checks whether the stored red packet or discount has expired.
 */
class ExpireCheckTask extends TimerTask {
    final HomeFragment homeFragment;

    ExpireCheckTask(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void run() {
        String expire;

        // The refresh broadcast is sent on every run, before and whatever the outcome of the
        // expiry check.
        BaseApplication.getInstance().sendBroadcast(new Intent("cn.ralmevex.entranceguard.REFRESH_QR"));
        // The expiry of the promote on show: an earlier red packet keeps its old expiry, which
        // would take a discount's icon away before its time.
        expire = SPStaticUtils.getString(this.homeFragment.promoteType == 2 ? "discountExpire" : "redPacketExpire");
        if (StringUtils.isEmpty(expire)) {
            expire = SPStaticUtils.getString("discountExpire");
        }
        // A value not in "yyyy-MM-dd HH:mm:ss" format throws here. It is caught, because an
        // exception escaping run() would stop the owning Timer.
        try {
            if (StringUtils.isNotEmpty(expire) && DateUtils.parseDate(expire, "yyyy-MM-dd HH:mm:ss").before(new Date())) {
                // run() is on the timer's thread; the icon is a view of the main thread
                this.homeFragment.ivPromote.post(this.homeFragment::hidePromote);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
