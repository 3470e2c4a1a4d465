/*
 * Shows a single picture banner whose MyBanner is passed through the fragment arguments under
 * "pic". newInstance stores it as a Serializable. onViewCreated reads it back, posts SETBACK on
 * EventBus, turns the banner path into an image URL with OssUtil and loads it into the
 * SimpleDraweeView through FrescoUtil.
 */
package cn.ralmevex.entranceguard.ui.fragment.banner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.base.entity.MyBanner;
import cn.ralmevex.entranceguard.event.EventConfig;
import cn.ralmevex.entranceguard.utils.FrescoUtil;
import cn.ralmevex.entranceguard.utils.OssUtil;

import com.facebook.drawee.view.SimpleDraweeView;

import org.greenrobot.eventbus.EventBus;

public class BannerPicFragment extends Fragment {

    private SimpleDraweeView sdv_home_carousel;

    public static BannerPicFragment newInstance(MyBanner myBanner) {

        BannerPicFragment frag = new BannerPicFragment();
        // A null banner leaves the fragment without arguments, which onViewCreated treats as
        // nothing to show.
        if (myBanner != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("pic", myBanner);
            frag.setArguments(bundle);
        }
        return frag;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.component_home_carousel, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sdv_home_carousel = view.findViewById(R.id.sdv_home_carousel);
        Bundle arguments = getArguments();
        // A missing bundle and a missing "pic" entry both end as null here.
        MyBanner mBanner = arguments == null ? null : (MyBanner) arguments.getSerializable("pic");

        if (mBanner == null) {
            return;
        }
        // SETBACK is only posted when there is a banner to show, unlike the ad fragment, which
        // posts it on every view creation.
        EventBus.getDefault().post(EventConfig.SETBACK);

        String url = OssUtil.getImage(mBanner.getPath());
        FrescoUtil.displayUrl(sdv_home_carousel, url, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
