/*
 * Shows one visitor pass: the holder's name and mobile, the member it belongs to, the valid time
 * range, a QR image built from the pass code, and an overlay when the pass is no longer usable.
 * The visitor comes in through the argument bundle built by newInstance and is read in
 * initSwipeAndLoading. initQrView then draws every view from it. The toolbar menu and the share
 * dialogs open the update screen for a result, and onFragmentResult swaps in the returned visitor,
 * redraws, and reports success upward.
 */
package cn.ralmevex.entranceguard.ui.fragment.mine.visitor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.base.constant.Constants;
import cn.ralmevex.entranceguard.base.entity.VisitorMix;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;
import cn.ralmevex.entranceguard.utils.AppUtil;
import cn.ralmevex.entranceguard.utils.FormatUtil;
import cn.ralmevex.entranceguard.utils.QRCodeUtil;
import cn.ralmevex.entranceguard.utils.WeChatUtil;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

public class VisitorDetailFragment extends BaseSwipeFragment {
    /**
     * Bundle key used both for the incoming argument and for the edited visitor the update screen
     * sends back.
     */
    private static final String ARG_VISITOR = "visitor";

    /**
     * Request code for the update screen; sharing the value 1 with a share tag is harmless because
     * the two are compared in unrelated switches.
     */
    private static final int UPDATED = 1;
    private VisitorMix mVisitorMix;
    /**
     * Tags attached to the two bottom-sheet items and read back from the tapped view to tell them
     * apart.
     */
    private static final int TAG_SHARE_WECHAT_FRIEND = 1;
    private static final int TAG_SHARE_SMS = 2;

    /**
     * Last QR image drawn by initQrView, kept so sharing can attach it without rebuilding it.
     */
    private Bitmap mQrBitmap;

    @BindView(R.id.iv_visitor_detail_qr)
    ImageView ivQr;

    @BindView(R.id.tv_visitor_detail_title)
    TextView tvTitle;

    @BindView(R.id.tv_visitor_detail_member_name)
    TextView tvMemberName;

    @BindView(R.id.iv_visitor_detail_disable)
    ImageView ivDisable;

    @BindView(R.id.tv_visitor_detail_time)
    TextView tvTime;

    public VisitorDetailFragment() {
    }

    /**
     * Stores the visitor as a serializable argument, so it is still there when the fragment is
     * recreated and initSwipeAndLoading reads it.
     */
    public static VisitorDetailFragment newInstance(VisitorMix visitorMix) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_VISITOR, visitorMix);
        VisitorDetailFragment fragment = new VisitorDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_visitor_detail;
    }

    @Override
    protected void initSwipeAndLoading() {
        super.initSwipeAndLoading();
        // The visitor is read before the toolbar and QR views are set up, since both use it; a
        // missing argument leaves the QR views empty.
        mVisitorMix = (VisitorMix) args.getSerializable(ARG_VISITOR);
        initToolbarWithMenu(getString(R.string.visitor_detail_title), true, R.menu.toolbar_visitor_update_menu, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.mi_visitor_update:
                        // Opening the edit screen for a result lets onFragmentResult pick up the
                        // changed visitor.
                        startForResult(VisitorUpdateFragment.newInstance(mVisitorMix), UPDATED);
                        break;
                    default:
                        break;
                }
                // Returning true marks every menu click as handled, including ids this switch
                // ignores.
                return true;
            }
        });
        initQrView();
    }

    private void initQrView() {
        if (mVisitorMix != null) {
            // A mobile that is blank or only whitespace gets a not-set notice in the title.
            // Otherwise the number, split by FormatUtil, follows the name in parentheses.
            if (StringUtils.isTrimEmpty(mVisitorMix.getMobile())) {
                tvTitle.setText(mVisitorMix.getUserName() + "   (未设置手机号）");
            } else {
                tvTitle.setText(mVisitorMix.getUserName() + "   (" + FormatUtil.mobile2Split(mVisitorMix.getMobile()) + "）");
            }
            tvMemberName.setText(FormatUtil.nullString2String(mVisitorMix.getMemberName()));
            tvTime.setText(FormatUtil.getTimeString(TimeUtils.string2Date(mVisitorMix.getStartTime()),
                    TimeUtils.string2Date(mVisitorMix.getEndTime())));
            // Usability is judged from the use limit and the start and end times. The overlay is
            // shown when the pass is unusable and hidden again if a later edit makes it usable.
            if (QRCodeUtil.isAvailable(2, mVisitorMix.getLimitNum(), TimeUtils.string2Date(mVisitorMix.getStartTime()),
                    TimeUtils.string2Date(mVisitorMix.getEndTime()))) {
                ivDisable.setVisibility(View.GONE);
            } else {
                ivDisable.setVisibility(View.VISIBLE);
            }
            // The QR is rebuilt on each redraw at the size from Constants, so an edited pass code
            // shows up at once.
            mQrBitmap = QRCodeUtil.createQRCodeBitmap(mVisitorMix.getCode(), Constants.QR_IMAGE_SIZE);
            ivQr.setImageBitmap(mQrBitmap);
        }
    }

    /**
     * Share button handler: shows a bottom grid with an SMS item and a chat-friend item, then acts
     * on the tag of the item tapped.
     */
    @OnClick({R.id.ll_visitor_detail_share})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_visitor_detail_share:
                QMUIBottomSheet.BottomGridSheetBuilder shareGridSheetBuilder = new QMUIBottomSheet.BottomGridSheetBuilder(getActivity());
                shareGridSheetBuilder.addItem(R.mipmap.ic_share_sms, "短信", TAG_SHARE_SMS, 0)
                        .addItem(R.mipmap.ic_share_wechat, "微信好友", TAG_SHARE_WECHAT_FRIEND, 0)
                        .setOnSheetItemClickListener(new QMUIBottomSheet.BottomGridSheetBuilder.OnSheetItemClickListener() {
                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView) {
                                // The sheet is closed first, so the follow-up dialog or share
                                // screen does not open on top of it.
                                dialog.dismiss();
                                int tag = (int) itemView.getTag();
                                switch (tag) {
                                    case TAG_SHARE_SMS:
                                        // With no mobile there is nobody to text, so the only
                                        // action sends the user to the update screen; its result
                                        // returns through onFragmentResult.
                                        if (StringUtils.isTrimEmpty(mVisitorMix.getMobile())) {
                                            new QMUIDialog.MessageDialogBuilder(getActivity())
                                                    .setTitle("提示")
                                                    .setMessage("请先设置手机号")
                                                    .addAction("确定", new QMUIDialogAction.ActionListener() {
                                                        @Override
                                                        public void onClick(QMUIDialog dialog, int index) {
                                                            startForResult(VisitorUpdateFragment.newInstance(mVisitorMix), UPDATED);
                                                            dialog.dismiss();
                                                        }
                                                    })
                                                    .create(R.style.QMUI_Dialog)
                                                    .show();
                                        } else {
                                            // Confirms the target number first; the second action
                                            // lets the user correct it through the update screen
                                            // instead of sending.
                                            new QMUIDialog.MessageDialogBuilder(getActivity())
                                                    .setTitle("短信分享")
                                                    .setMessage("发送给" + mVisitorMix.getMobile() + "?")
                                                    .addAction("确定", new QMUIDialogAction.ActionListener() {
                                                        @Override
                                                        public void onClick(QMUIDialog dialog, int index) {
                                                            // The message carries a link built from the
                                                            // visitor's access id, not from the pass code the QR
                                                            // encodes.
                                                            AppUtil.doSendSMSTo(activity
                                                                    , mVisitorMix.getMobile()
                                                                    , "已生成访客二维码，请点击链接打开，https://m.visitor-qr.example/qr?id=" + mVisitorMix.getAccessId());
                                                            dialog.dismiss();
                                                        }
                                                    })
                                                    .addAction("修改手机号", new QMUIDialogAction.ActionListener() {
                                                        @Override
                                                        public void onClick(QMUIDialog dialog, int index) {
                                                            startForResult(VisitorUpdateFragment.newInstance(mVisitorMix), UPDATED);
                                                            dialog.dismiss();
                                                        }
                                                    })
                                                    .create(R.style.QMUI_Dialog)
                                                    .show();
                                        }
                                        break;
                                    case TAG_SHARE_WECHAT_FRIEND:
                                        // Shares the same access-id link as a web page, using the
                                        // cached QR bitmap as its picture.
                                        WeChatUtil.create(activity)
                                                .shareWebPage("https://m.visitor-qr.example/qr?id=" + mVisitorMix.getAccessId(), "已生成访客二维码", mQrBitmap, null);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        })
                        .build()
                        .show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        switch (requestCode) {
            case UPDATED:
                // Only a successful update is acted on; a cancelled edit leaves the current
                // visitor and views as they are.
                if (resultCode == Activity.RESULT_OK) {
                    // The update screen must return the edited visitor under the same key as the
                    // argument. Otherwise this reads null and initQrView leaves the views
                    // unchanged.
                    mVisitorMix = (VisitorMix) data.getSerializable(ARG_VISITOR);
                    initQrView();
                    // Marks this screen's own result as success, with no data attached, so whoever
                    // opened it learns the visitor changed.
                    setFragmentResult(Activity.RESULT_OK, null);
                    break;
                } else {
                    break;
                }
            default:
                break;
        }
    }
}
