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

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

/**
 * Settings menu with name, mobile and password rows that open their edit pages, plus a logout
 * entry.
 */
public class SettingsFragment extends BaseSwipeFragment {
    private static transient boolean[] $jacocoData;

    @BindView(R.id.glv_settings_cells)
    QMUIGroupListView glvCells;

    private QMUICommonListItemView nameItem;
    private QMUICommonListItemView mobileItem;
    private AccessFetch mAccessFetch;


    public SettingsFragment() {
        $jacocoInit()[0] = true;
    }

    /**
     * Arguments are an empty Bundle; the page reads everything it shows from stored preferences.
     */
    public static SettingsFragment newInstance() {
        boolean[] $jacocoInit = $jacocoInit();
        Bundle args = new Bundle();

        $jacocoInit[1] = true;
        SettingsFragment fragment = new SettingsFragment();
        $jacocoInit[2] = true;
        fragment.setArguments(args);
        $jacocoInit[3] = true;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        $jacocoInit()[4] = true;
        return R.layout.fragment_settings;
    }

    @Override
    protected void initSwipeAndLoading() {
        boolean[] $jacocoInit = $jacocoInit();
        super.initSwipeAndLoading();
        $jacocoInit[5] = true;
        initToolbar(getString(R.string.mine_settings_title), true);
        $jacocoInit[6] = true;
        initCells();
        $jacocoInit[7] = true;
        // mAccessFetch is only created here; the logout confirmation uses it, so this method must
        // run before that dialog can be confirmed.
        mAccessFetch = new AccessFetch(this);
        $jacocoInit[8] = true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // When the page becomes visible again, the name and mobile rows are reloaded from
        // preferences so edits made on the update pages show up.
        boolean[] $jacocoInit = $jacocoInit();
        super.onHiddenChanged(hidden);
        if (hidden) {
            $jacocoInit[9] = true;
        } else if (nameItem == null) {
            $jacocoInit[10] = true;
        } else if (mobileItem == null) {
            $jacocoInit[11] = true;
        } else {
            $jacocoInit[12] = true;
            // With the empty-string default, a value that was never stored gives an empty detail
            // text.
            nameItem.setDetailText(SPStaticUtils.getString("userName", ""));
            $jacocoInit[13] = true;
            mobileItem.setDetailText(FormatUtil.mobile2Mask(SPStaticUtils.getString("mobile", "")));
            $jacocoInit[14] = true;
        }
        $jacocoInit[15] = true;
    }

    @Override
    protected void initData() {
        boolean[] $jacocoInit = $jacocoInit();
        super.initData();
        $jacocoInit[16] = true;
    }

    @OnClick(R.id.ll_settings_logout)
    void onClick(View view) {
        // Shows a confirmation before logout; tapping outside does not close it, so only its two
        // buttons end it.
        boolean[] $jacocoInit = $jacocoInit();
        if (view.getId() != R.id.ll_settings_logout) {
            $jacocoInit[17] = true;
        } else {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
            $jacocoInit[18] = true;
            MaterialDialog.Builder canceledOnTouchOutside = builder.canceledOnTouchOutside(false);
            $jacocoInit[19] = true;
            MaterialDialog.Builder title = canceledOnTouchOutside.title("请确认是否继续退出");
            $jacocoInit[20] = true;
            MaterialDialog.Builder content = title.content("退出后将无法使用门禁二维码");
            $jacocoInit[21] = true;
            MaterialDialog.Builder positiveText = content.positiveText("退出");
            $jacocoInit[22] = true;
            MaterialDialog.Builder negativeText = positiveText.negativeText("取消");
            MaterialDialog.SingleButtonCallback singleButtonCallback = new MaterialDialog.SingleButtonCallback() {
                private transient boolean[] $jacocoData;
                final SettingsFragment fragment = SettingsFragment.this;

                {
                    boolean[] $jacocoInit = $jacocoInit();

                    $jacocoInit[0] = true;
                }

                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    boolean[] $jacocoInit = $jacocoInit();
                    // Runs only on the positive button: uploadRegistration is called with an empty string
                    // before AppUtil.logout, then the dialog is closed.
                    mAccessFetch.uploadRegistration("");
                    $jacocoInit[1] = true;
                    AppUtil.logout(this.fragment.getContext());
                    $jacocoInit[2] = true;
                    dialog.dismiss();
                    $jacocoInit[3] = true;
                }

                private boolean[] $jacocoInit() {
                    boolean[] data = this.$jacocoData;
                    if (data == null) {
                        boolean[] probes = Offline.getProbes(7245968055862168580L, "cn/ralmevex/entranceguard/ui/fragment/mine/settings/SettingsFragment$1", 4);
                        this.$jacocoData = probes;
                        return probes;
                    }
                    return data;
                }
            };
            $jacocoInit[23] = true;
            MaterialDialog.Builder onPositive = negativeText.onPositive(singleButtonCallback);
            $jacocoInit[24] = true;
            onPositive.show();
            $jacocoInit[25] = true;
        }
        $jacocoInit[26] = true;
    }

    /**
     * 初始化菜单
     */
    private void initCells() {
        boolean[] $jacocoInit = $jacocoInit();
        // Name and mobile rows are kept in fields so onHiddenChanged can update them; the password
        // row only shows a fixed label.
        nameItem = glvCells.createItemView(getString(R.string.account_name));
        $jacocoInit[27] = true;
        nameItem.setDetailText(SPStaticUtils.getString("userName"));
        $jacocoInit[28] = true;
        nameItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        $jacocoInit[29] = true;
        mobileItem = glvCells.createItemView(getString(R.string.account_phone));
        $jacocoInit[30] = true;
        // The stored mobile number is shown through FormatUtil.mobile2Mask, not as stored.
        mobileItem.setDetailText(FormatUtil.mobile2Mask(SPStaticUtils.getString("mobile")));
        $jacocoInit[31] = true;
        mobileItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        $jacocoInit[32] = true;
        QMUICommonListItemView passwordItem = glvCells.createItemView(getString(R.string.account_password));
        $jacocoInit[33] = true;
        passwordItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        $jacocoInit[34] = true;
        passwordItem.setDetailText(getString(R.string.set));
        $jacocoInit[35] = true;
        // Rows appear in the order they are added: name, mobile, password. Each addItemView
        // returns the section, so the chain builds a single section.
        QMUIGroupListView.Section section = QMUIGroupListView.newSection(getContext());
        QMUICommonListItemView nameItemView = nameItem;
        // Each row's listener opens a new instance of its edit page via start.
        View.OnClickListener nameClickListener = new View.OnClickListener() {
            private transient boolean[] $jacocoData;
            final SettingsFragment fragment = SettingsFragment.this;

            {
                boolean[] $jacocoInit = $jacocoInit();

                $jacocoInit[0] = true;
            }

            @Override
            public void onClick(View v) {
                boolean[] $jacocoInit = $jacocoInit();
                this.fragment.start(UserNameUpdateFragment.newInstance());
                $jacocoInit[1] = true;
            }

            private boolean[] $jacocoInit() {
                boolean[] data = this.$jacocoData;
                if (data == null) {
                    boolean[] probes = Offline.getProbes(1356055993586836146L, "cn/ralmevex/entranceguard/ui/fragment/mine/settings/SettingsFragment$4", 2);
                    this.$jacocoData = probes;
                    return probes;
                }
                return data;
            }
        };
        $jacocoInit[36] = true;
        QMUIGroupListView.Section nameSection = section.addItemView(nameItemView, nameClickListener);
        QMUICommonListItemView mobileItemView = mobileItem;
        View.OnClickListener mobileClickListener = new View.OnClickListener() {
            private transient boolean[] $jacocoData;
            final SettingsFragment fragment = SettingsFragment.this;

            {
                boolean[] $jacocoInit = $jacocoInit();

                $jacocoInit[0] = true;
            }

            @Override
            public void onClick(View v) {
                boolean[] $jacocoInit = $jacocoInit();
                this.fragment.start(MobileUpdateStep1Fragment.newInstance());
                $jacocoInit[1] = true;
            }

            private boolean[] $jacocoInit() {
                boolean[] data = this.$jacocoData;
                if (data == null) {
                    boolean[] probes = Offline.getProbes(-7555680454047816297L, "cn/ralmevex/entranceguard/ui/fragment/mine/settings/SettingsFragment$3", 2);
                    this.$jacocoData = probes;
                    return probes;
                }
                return data;
            }
        };
        $jacocoInit[37] = true;
        QMUIGroupListView.Section mobileSection = nameSection.addItemView(mobileItemView, mobileClickListener);
        View.OnClickListener passwordClickListener = new View.OnClickListener() {
            private transient boolean[] $jacocoData;
            final SettingsFragment fragment = SettingsFragment.this;

            {
                boolean[] $jacocoInit = $jacocoInit();

                $jacocoInit[0] = true;
            }

            @Override
            public void onClick(View v) {
                boolean[] $jacocoInit = $jacocoInit();
                this.fragment.start(PasswordUpdateFragment.newInstance());
                $jacocoInit[1] = true;
            }

            private boolean[] $jacocoInit() {
                boolean[] data = this.$jacocoData;
                if (data == null) {
                    boolean[] probes = Offline.getProbes(-7464913209329546647L, "cn/ralmevex/entranceguard/ui/fragment/mine/settings/SettingsFragment$2", 2);
                    this.$jacocoData = probes;
                    return probes;
                }
                return data;
            }
        };
        $jacocoInit[38] = true;
        QMUIGroupListView.Section passwordSection = mobileSection.addItemView(passwordItem, passwordClickListener);
        QMUIGroupListView groupListView = glvCells;
        $jacocoInit[39] = true;
        // Rows only appear once this call attaches the section to the list.
        passwordSection.addTo(groupListView);
        $jacocoInit[40] = true;
    }

    /**
     * The probe array is created once and then cached; its size of 42 covers indexes 0 to 40 used
     * in this class.
     */
    private static boolean[] $jacocoInit() {
        boolean[] data = $jacocoData;
        if (data == null) {
            boolean[] probes = Offline.getProbes(-7487166136049205651L, "cn/ralmevex/entranceguard/ui/fragment/mine/settings/SettingsFragment", 42);
            $jacocoData = probes;
            return probes;
        }
        return data;
    }
}
