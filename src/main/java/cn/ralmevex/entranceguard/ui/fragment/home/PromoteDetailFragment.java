package cn.ralmevex.entranceguard.ui.fragment.home;

import android.os.Bundle;

import cn.ralmevex.entranceguard.ui.base.BaseWebViewFragment;

import com.blankj.utilcode.util.LogUtils;

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

public class PromoteDetailFragment extends BaseWebViewFragment {
    private static transient boolean[] $jacocoData;

    public PromoteDetailFragment() {

        boolean[] $jacocoInit = $jacocoInit();
        $jacocoInit[0] = true;
    }

    /**
     * The URL reaches the fragment only through setUrl. The Bundle given to setArguments stays
     * empty.
     */
    public static PromoteDetailFragment newInstance(String url) {
        boolean[] $jacocoInit = $jacocoInit();
        Bundle args = new Bundle();
        $jacocoInit[1] = true;
        PromoteDetailFragment fragment = new PromoteDetailFragment();
        $jacocoInit[2] = true;
        fragment.setUrl(url);
        $jacocoInit[3] = true;
        // The full URL is logged each time an instance is created.
        LogUtils.d("url>>>" + url);
        $jacocoInit[4] = true;
        fragment.setArguments(args);
        $jacocoInit[5] = true;
        return fragment;
    }

    @Override
    protected void initSwipeAndLoading() {
        boolean[] $jacocoInit = $jacocoInit();
        // The toolbar gets an empty title and is set up before the base class initialises swipe
        // and loading.
        initToolbar("", true);
        $jacocoInit[6] = true;
        super.initSwipeAndLoading();
        $jacocoInit[7] = true;
    }

    @Override
    protected void prepareWebView() {
        boolean[] $jacocoInit = $jacocoInit();
        super.prepareWebView();
        $jacocoInit[8] = true;
    }

    @Override
    protected void onPageLoaded() {
        boolean[] $jacocoInit = $jacocoInit();
        super.onPageLoaded();
        $jacocoInit[9] = true;
    }

    @Override
    public void onDestroy() {
        boolean[] $jacocoInit = $jacocoInit();
        super.onDestroy();
        $jacocoInit[10] = true;
    }

    /**
     * The probe count (11) matches indices 0 to 10 used in this class. Adding a probe index needs
     * a larger count.
     */
    private static boolean[] $jacocoInit() {
        boolean[] zArr = $jacocoData;
        if (zArr == null) {
            zArr = Offline.getProbes(1531090160340732774L,
                    "cn/ralmevex/entranceguard/ui/fragment/home/PromoteDetailFragment", 11);
            $jacocoData = zArr;
        }
        return zArr;
    }
}
