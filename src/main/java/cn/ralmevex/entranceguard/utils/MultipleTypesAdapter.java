/*
 * Feeds a banner carousel from a list of MyBanner items and picks one of two item layouts from
 * each item's ad id. getItemViewType returns that id as the view type. onCreateHolder inflates the
 * ad layout for type 66 and the image layout for every other type. onBindView switches on the same
 * type: image items get their path resolved through OssUtil and shown with FrescoUtil, and ad
 * items get a fresh view added to their container.
 */
package cn.ralmevex.entranceguard.utils;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.base.entity.MyBanner;

import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class MultipleTypesAdapter extends BannerAdapter<MyBanner, RecyclerView.ViewHolder> {


    private Context context;
    private View mAdView;

    public View getmAdView() {
        return mAdView;
    }

    public MultipleTypesAdapter(Context context, List<MyBanner> mDatas) {
        super(mDatas);
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        Log.i("1111111111111111111",viewType+"");
        switch (viewType) {
            default:
                return new ImageHolder(BannerUtils.getView(parent, R.layout.component_home_carousel));
            case 66:
                return new AdHolder(BannerUtils.getView(parent, R.layout.banner_ad));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // getRealPosition turns the carousel's looping position into an index into the data list,
        // so the type always matches the item that will be bound there.
        return getData(getRealPosition(position)).getAdId();
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, MyBanner data,int position, int size) {
        switch (holder.getItemViewType()) {
            default:
                // The cast holds because onCreateHolder gave an ImageHolder to every type other
                // than 66.
                ImageHolder imageHolder = (ImageHolder) holder;
                // A blank path gives an empty url, and a path already containing "http" is used
                // unchanged.
                String url = OssUtil.getImage(data.getPath());
                SimpleDraweeView sdvImg = imageHolder.itemView.findViewById(R.id.sdv_home_carousel);
                FrescoUtil.displayUrl(sdvImg, url, null);

                break;
            case 66:
                AdHolder adHolder = (AdHolder) holder;
                for (int i = 0; i < adHolder.express_container.getChildCount(); i++) {
                    adHolder.express_container.removeViewAt(i);
                }
                // A view is inflated from the carousel image layout against the container and
                // added on each bind.
                adHolder.express_container.addView(BannerUtils.getView(adHolder.express_container, R.layout.component_home_carousel));
                break;
        }
    }

    public void setmAdView(View mAdView) {
        this.mAdView = mAdView;
    }

}
