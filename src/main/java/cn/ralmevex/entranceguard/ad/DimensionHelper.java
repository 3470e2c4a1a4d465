package cn.ralmevex.entranceguard.ad;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Screen sizes for the ad views, which take dp.
 */
public class DimensionHelper {

    public static int px2dip(int px) {
        return SizeUtils.px2dp(px);
    }
}
