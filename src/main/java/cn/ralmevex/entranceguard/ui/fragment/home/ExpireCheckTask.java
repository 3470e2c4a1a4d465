package cn.ralmevex.entranceguard.ui.fragment.home;

import android.content.Intent;

import cn.ralmevex.entranceguard.BaseApplication;

import com.blankj.utilcode.util.SPStaticUtils;

import java.util.Date;
import java.util.TimerTask;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.jacoco.agent.rt.internal_8ff85ea.Offline;

/**
 * Refreshes the QR code and checks whether the stored red packet or discount has expired.
 */
class ExpireCheckTask extends TimerTask {
    private static transient boolean[] $jacocoData;
    final HomeFragment homeFragment;

    ExpireCheckTask(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;

        boolean[] $jacocoInit = $jacocoInit();
        $jacocoInit[0] = true;
    }

    @Override
    public void run() {
        String expire;
        boolean[] $jacocoInit = $jacocoInit();

        // The refresh broadcast is sent on every run, before and whatever the outcome of the
        // expiry check.
        BaseApplication.getInstance().sendBroadcast(new Intent("cn.ralmevex.entranceguard.REFRESH_QR"));
        $jacocoInit[1] = true;
        // The expiry of the promote on show: an earlier red packet keeps its old expiry, which
        // would take a discount's icon away before its time.
        expire = SPStaticUtils.getString(this.homeFragment.promoteType == 2 ? "discountExpire" : "redPacketExpire");
        $jacocoInit[2] = true;
        if (!StringUtils.isEmpty(expire)) {
            $jacocoInit[3] = true;
        } else {
            $jacocoInit[4] = true;
            expire = SPStaticUtils.getString("discountExpire");
            $jacocoInit[5] = true;
        }
        // A value not in "yyyy-MM-dd HH:mm:ss" format throws here. It is caught, because an
        // exception escaping run() would stop the owning Timer.
        try {
            if (!StringUtils.isNotEmpty(expire)) {
                $jacocoInit[6] = true;
            } else if (!DateUtils.parseDate(expire, "yyyy-MM-dd HH:mm:ss").before(new Date())) {
                $jacocoInit[7] = true;
            } else {
                $jacocoInit[8] = true;
                // run() is on the timer's thread; the icon is a view of the main thread
                this.homeFragment.ivPromote.post(this.homeFragment::hidePromote);
                $jacocoInit[9] = true;
            }
            $jacocoInit[10] = true;
        } catch (Exception e) {
            $jacocoInit[11] = true;
            e.printStackTrace();
            $jacocoInit[12] = true;
        }
        $jacocoInit[13] = true;
    }

    private static boolean[] $jacocoInit() {
        boolean[] zArr = $jacocoData;
        if (zArr == null) {
            zArr = Offline.getProbes(182281294842848291L, "cn/ralmevex/entranceguard/ui/fragment/home/HomeFragment$4", 14);
            $jacocoData = zArr;
        }
        return zArr;
    }
}
