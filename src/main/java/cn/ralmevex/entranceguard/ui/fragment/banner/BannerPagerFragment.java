/*
 * Shows the top home banner as a native template ad from the Tencent ad SDK when the
 * "index_top_banner" ad config has mode 101. Otherwise it posts FRESHAD on EventBus so that image
 * banners are requested instead. onCreateView builds NativeExpressAD2 with this fragment as its
 * load listener and starts a load. onLoadSuccess hands the list to renderAd, which keeps the first
 * item, wires its listeners and calls render, and only onRenderSuccess puts the ad view into
 * frameLayout. A failed load also falls back to FRESHAD, a closed ad is destroyed and reloaded,
 * and onDestroyView releases the held ad data.
 */
package cn.ralmevex.entranceguard.ui.fragment.banner;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.ad.AdDataUtils;
import cn.ralmevex.entranceguard.ad.DimensionHelper;
import cn.ralmevex.entranceguard.event.EventConfig;
import cn.ralmevex.entranceguard.utils.DownloadConfirmHelper;

import com.qq.e.ads.nativ.express2.AdEventListener;
import com.qq.e.ads.nativ.express2.MediaEventListener;
import com.qq.e.ads.nativ.express2.NativeExpressAD2;
import com.qq.e.ads.nativ.express2.NativeExpressADData2;
import com.qq.e.comm.util.AdError;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BannerPagerFragment extends Fragment implements NativeExpressAD2.AdLoadListener {

    private String TAG = "BannerPagerFragment";
    /**
     * Set in onAttach and used as the inflation context in onCreateView, which runs after attach.
     */
    private Context mContext;
    /**
     * Assigned in onViewCreated; renderAd and the render and close callbacks clear it and fill it
     * with the ad view.
     */
    private FrameLayout frameLayout;
    private String posId;

    // 原生模板广告接口
    private NativeExpressAD2 mNativeExpressAD2;
    // 广告数据对象
    private NativeExpressADData2 mNativeExpressADData2;

    /**
     * Creates the fragment with no arguments; what it shows comes only from the shared ad config
     * read in onCreateView.
     */
    public static BannerPagerFragment newInstance() {
        BannerPagerFragment frag = new BannerPagerFragment();
        return frag;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // SETBACK is posted on every view creation, before the ad mode is checked, whichever
        // branch follows.
        EventBus.getDefault().post(EventConfig.SETBACK);
        //广告模式为101时使用腾讯广告，否则去请求图片
        if (AdDataUtils.getInstance().getAdDataByString("index_top_banner").getAdMode() == 101) {
            //初始化腾讯广告并请求广告
            String codeId = AdDataUtils.getInstance().getAdDataByString("index_top_banner").getCodeId();
            // The fragment itself is the load listener, so results arrive in onLoadSuccess or
            // onNoAD.
            mNativeExpressAD2 = new NativeExpressAD2(getContext(), codeId, this);
            loadAd();
        } else {
            //不是腾讯平台的话就去请求图片
            EventBus.getDefault().post(EventConfig.FRESHAD);
            Log.i(TAG,"腾讯广告平台配置未初始化或者是其它广告类型");
        }

        // The view is inflated after the load has been started, and frameLayout is only assigned
        // later in onViewCreated.
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_banner_home, container, false);
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        frameLayout = view.findViewById(R.id.frameLayout);
        // This placeholder image stays until onRenderSuccess swaps in a white background and the
        // ad view.
        frameLayout.setBackgroundResource(R.mipmap.carousel_default);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("qgLog", "onDestroyView: ");
        //移除广告
        destroyAd();
    }

    /**
     * Requests one ad sized to the screen width. For a width of 360 dp the height is 360 * 9 / 16
     * = 202 after integer division. Any exception from sizing or loading is only printed.
     */
    private void loadAd() {
        //广告尺寸：宽为屏幕宽度（dp），高为宽的9/16
        try {
            Log.i("AdSize", getWidth() * 9 / 16+"");
            mNativeExpressAD2.setAdSize(getWidth(), getWidth() * 9 / 16);
            mNativeExpressAD2.loadAd(1);
            // Releases any ad data held from an earlier load once the new request has been issued;
            // on the first call mNativeExpressADData2 is null and destroyAd returns at once.
            destroyAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @RequiresApi(api = 17)
    private int getWidth() {
        // 获取屏幕分辨率（单位px）
        DisplayMetrics outMetrics = new DisplayMetrics();
        // getRealMetrics reports the full display size, including areas such as the navigation
        // bar, and needs API 17.
        getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(outMetrics);
        // 宽
        int widthPixel = outMetrics.widthPixels;
        // Converted to dp by DimensionHelper before being used as the ad width.
        widthPixel = DimensionHelper.px2dip(widthPixel);
        return widthPixel;

    }

    /**
     * Destroys the held ad data and clears the reference, so a second call returns at the null
     * check.
     */
    private void destroyAd() {
        if (mNativeExpressADData2 == null) {
            return;
        }
        Log.d(TAG, "destroyAD");
        mNativeExpressADData2.destroy();
        mNativeExpressADData2 = null;
    }


    //广告平台返回广告数据成功，使用的是ADList.get(0)
    @Override
    public void onLoadSuccess(List<NativeExpressADData2> ADList) {

        Log.i(TAG, "onLoadSuccess: size " + ADList.size());

        renderAd(ADList);
    }

    @Override
    public void onNoAD(AdError error) {
        // A failed load falls back to the same FRESHAD event the non-101 branch posts, so image
        // banners are requested instead.
        EventBus.getDefault().post(EventConfig.FRESHAD);
        String errorMsg = String.format("onNoAD, error code: %d, error msg: %s",
                error.getErrorCode(),
                error.getErrorMsg());
        Log.i(TAG, "onNoAD: " + errorMsg);
    }

    //广告平台返回广告数据后回调，在这里对广告对象进行处理
    private void renderAd(List<NativeExpressADData2> ADList) {
        // An empty list returns before the container is cleared, so whatever was shown stays.
        if (ADList.size() <= 0) {
            return;
        }
        //每次回调要清空之前获取的广告
        frameLayout.removeAllViews();
        // Only the first ad is used; any others in the list are ignored.
        mNativeExpressADData2 = ADList.get(0);

        // A null first item leaves the container empty, since it was already cleared above.
        if (mNativeExpressADData2 == null) {
            return;
        }

        //设置下载类广告的下载确认监听
        mNativeExpressADData2.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);

        //设置广告点击、展示、渲染等回调处理
        mNativeExpressADData2.setAdEventListener(new AdEventListener() {
            @Override
            public void onClick() {
                Log.i(TAG, "onClick: " + String.valueOf(mNativeExpressADData2));
            }

            @Override
            public void onExposed() {
                Log.i(TAG, "onImpression: " + String.valueOf(mNativeExpressADData2));
            }

            @Override
            public void onRenderSuccess() {

                Log.i(TAG, "onRenderSuccess: " + String.valueOf(mNativeExpressADData2));
                //渲染回调的这个时候要判断
                if (!isAdded()) {
                    return;
                }
                frameLayout.setBackgroundColor(getResources().getColor(R.color.white));
                //将广告容器的布局删除，再添加广告布局
                frameLayout.removeAllViews();
                if (mNativeExpressADData2.getAdView() != null) {
                    frameLayout.addView(mNativeExpressADData2.getAdView());
                }
                //渲染成功发送广告渲染消息
                EventBus.getDefault().post(EventConfig.ADDFRESH);
            }

            @Override
            public void onRenderFail() {
                Log.i(TAG, "onRenderFail: " + String.valueOf(mNativeExpressADData2));
            }

            @Override
            public void onAdClosed() {
                Log.i(TAG, "onAdClosed: " + String.valueOf(mNativeExpressADData2));
                //广告关闭的时候，需要判断是不是当前fragment已经关闭或者退出
                if (!isAdded()) {
                    return;
                }
                //关闭广告后销毁广告并重新请求
                frameLayout.removeAllViews();

                // The same NativeExpressAD2 is reused, so a closed ad is replaced by a freshly
                // loaded one as long as the fragment stays added.
                destroyAd();
                loadAd();

            }
        });
        mNativeExpressADData2.setMediaListener(new MediaEventListener() {
            @Override
            public void onVideoCache() {
                Log.i(TAG, "onVideoCache: " + String.valueOf(mNativeExpressADData2));
            }

            @Override
            public void onVideoStart() {
                Log.i(TAG, "onVideoStart: " + String.valueOf(mNativeExpressADData2));
            }

            @Override
            public void onVideoResume() {
                Log.i(TAG, "onVideoResume: " + String.valueOf(mNativeExpressADData2));
            }

            @Override
            public void onVideoPause() {
                Log.i(TAG, "onVideoPause: " + String.valueOf(mNativeExpressADData2));
            }

            @Override
            public void onVideoComplete() {
                Log.i(TAG, "onVideoComplete: " + String.valueOf(mNativeExpressADData2));
            }

            @Override
            public void onVideoError() {
                Log.i(TAG, "onVideoError: " + String.valueOf(mNativeExpressADData2));
            }
        });
        //渲染广告，渲染成功后上方会收到回调renderSuccess，然后才添加到广告容器中
        mNativeExpressADData2.render();
    }

}
