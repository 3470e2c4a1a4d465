package cn.ralmevex.entranceguard.ui.fragment.mine.settings;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.fetch.AccessFetch;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;
import cn.ralmevex.entranceguard.utils.AppUtil;
import cn.ralmevex.entranceguard.utils.FormatUtil;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPStaticUtils;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

public class SettingsFragment extends BaseSwipeFragment {
    @BindView(R.id.glv_settings_cells)
    QMUIGroupListView glvCells;

    /**
     * Kept as fields, unlike the password row, because onHiddenChanged updates their detail text
     * later.
     */
    private QMUICommonListItemView nameItem;
    private QMUICommonListItemView mobileItem;
    /**
     * Created after initCells in initSwipeAndLoading. The logout callback relies on it, so it must
     * exist before the dialog's positive button is used.
     */
    private AccessFetch mAccessFetch;

    public SettingsFragment() {
    }

    public static SettingsFragment newInstance() {
        Bundle args = new Bundle();

        SettingsFragment fragment = new SettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_settings;
    }

    @Override
    protected void initSwipeAndLoading() {
        super.initSwipeAndLoading();
        initToolbar(getString(R.string.mine_settings_title), true);
        initCells();
        mAccessFetch = new AccessFetch(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The null checks cover a visibility change before initCells has run. The empty-string
        // defaults apply when a key is missing.
        if (!hidden && nameItem != null && mobileItem != null) {
            nameItem.setDetailText(SPStaticUtils.getString("userName", ""));
            mobileItem.setDetailText(FormatUtil.mobile2Mask(SPStaticUtils.getString("mobile", "")));
        }
    }

    /**
     * Only delegates to the base class. This screen reads its data in initCells and
     * onHiddenChanged instead.
     */
    @Override
    protected void initData() {
        super.initData();
    }

    @OnClick(R.id.ll_settings_logout)
    void onClick(View view) {
        // The handler is bound to this one id only, so this check matches every call it receives.
        if (view.getId() == R.id.ll_settings_logout) {
            // The dialog cannot be dismissed by touching outside it. The negative button has no
            // callback, so it only closes the dialog.
            new MaterialDialog.Builder(getContext())
                    .canceledOnTouchOutside(false)
                    .title("请确认是否继续退出")
                    .content("退出后将无法使用门禁二维码")
                    .positiveText("退出")
                    .negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Runs only on the positive button: uploadRegistration is called with an empty
                            // string before AppUtil.logout, then the dialog is closed.
                            mAccessFetch.uploadRegistration("");
                            AppUtil.logout(getContext());
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * 初始化菜单
     */
    private void initCells() {
        // Each createItemView call makes one row. Its detail text shows the saved value, and the
        // chevron accessory marks it as tappable.
        nameItem = glvCells.createItemView(getString(R.string.account_name));
        nameItem.setDetailText(SPStaticUtils.getString("userName"));
        nameItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        mobileItem = glvCells.createItemView(getString(R.string.account_phone));
        // The stored number goes through FormatUtil.mobile2Mask before display, both here and in
        // onHiddenChanged.
        mobileItem.setDetailText(FormatUtil.mobile2Mask(SPStaticUtils.getString("mobile")));
        mobileItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        QMUICommonListItemView passwordItem = glvCells.createItemView(getString(R.string.account_password));
        passwordItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        passwordItem.setDetailText(getString(R.string.set));
        // Each addItemView call returns a Section that the next row is added to. The rows go in
        // the order name, mobile, password, and each has its own listener.
        QMUIGroupListView.Section section = QMUIGroupListView.newSection(getContext());
        View.OnClickListener nameClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(UserNameUpdateFragment.newInstance());
            }
        };
        QMUIGroupListView.Section nameSection = section.addItemView(nameItem, nameClickListener);
        View.OnClickListener mobileClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(MobileUpdateStep1Fragment.newInstance());
            }
        };
        QMUIGroupListView.Section mobileSection = nameSection.addItemView(mobileItem, mobileClickListener);
        View.OnClickListener passwordClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(PasswordUpdateFragment.newInstance());
            }
        };
        QMUIGroupListView.Section passwordSection = mobileSection.addItemView(passwordItem, passwordClickListener);
        // Nothing is shown until addTo places the built section into the group list view.
        passwordSection.addTo(glvCells);
    }
}
