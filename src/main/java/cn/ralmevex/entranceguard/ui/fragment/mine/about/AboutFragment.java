package cn.ralmevex.entranceguard.ui.fragment.mine.about;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;
import cn.ralmevex.entranceguard.utils.ApkVersionCodeUtils;

/**
 * 关于：应用名称、版本和用户协议入口
 */
public class AboutFragment extends BaseSwipeFragment {

    @BindView(R.id.tv_about_name)
    TextView tvName;
    @BindView(R.id.tv_about_version)
    TextView tvVersion;

    public static AboutFragment newInstance() {
        Bundle args = new Bundle();
        AboutFragment fragment = new AboutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    protected void initSwipeAndLoading() {
        super.initSwipeAndLoading();
        initToolbar(getString(R.string.mine_about), true);
        tvName.setText(ApkVersionCodeUtils.getAppName(activity));
        // The version name is formatted into the about_version string resource.
        tvVersion.setText(getString(R.string.about_version, ApkVersionCodeUtils.getVerName(activity)));
    }

    @OnClick(R.id.ll_about_copyright)
    void onViewClicked(View view) {
        start(CopyrightFragment.newInstance());
    }
}
