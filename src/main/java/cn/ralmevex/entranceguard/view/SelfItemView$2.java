package cn.ralmevex.entranceguard.view;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.utils.FrescoUtil;

/**
 * Listener for the logo URL load in SelfItemView.
 */
class SelfItemView$2 extends FrescoUtil.FrescoListener {
    final SelfItemView selfItemView;

    SelfItemView$2(SelfItemView selfItemView) {
        this.selfItemView = selfItemView;
    }

    @Override
    public void failed() {
        // On a failed download, ic_avatar is shown in place of the logo.
        FrescoUtil.displayImage(this.selfItemView.ivLogo, R.mipmap.ic_avatar);
    }
}
