/*
 * Base for swipe-back screens: it inflates the subclass layout, wraps it for swipe-back and binds
 * views with ButterKnife. The calls run in order: onAttach stores the context and activity,
 * onCreate reads the arguments, onCreateView inflates the layout, and onViewCreated binds it.
 * onLazyInitView then sets swipe-back enablement, creates a lifecycle provider and a
 * non-cancelable LoadingDialog, and only after that calls initData. The loading methods and
 * getLifecycleProvider therefore depend on lazy init having run. The toolbar helpers find the
 * toolbar in the root view and route navigation clicks to the activity's back press.
 */
package cn.ralmevex.entranceguard.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.MenuRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.base.entity.response.IFetchResponse;
import cn.ralmevex.entranceguard.fetch.FetchStatusEnum;
import cn.ralmevex.entranceguard.ui.component.LoadingDialog;

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle3.LifecycleProvider;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;
import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

public abstract class BaseSwipeFragment extends SwipeBackFragment implements BaseView {

    protected Activity activity;
    protected Bundle args;
    private Context mContext;
    private View mRootView;
    protected Toolbar toolbar;
    private Unbinder mUnbinder;
    private LifecycleProvider<Lifecycle.Event> mLifecycleProvider;
    private LoadingDialog loadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // The cast requires the hosting context to be an Activity; any other context throws
        // ClassCastException here.
        activity = (Activity) context;
    }

    /**
     * Returns null if called before onAttach has stored the context.
     */
    public Activity getBaseActivity() {
        return (Activity) mContext;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because attachToSwipeBack wraps the inflated view, and that
        // wrapper is what the fragment returns as its view.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        return attachToSwipeBack(mRootView);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // args stays null when the fragment was created without arguments.
        args = getArguments();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The unbinder is kept so onDestroy can release the bindings made here.
        mUnbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Setup runs before initData so that subclass code in initData can already call
        // showLoading or use the lifecycle provider.
        initSwipeAndLoading();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // If onViewCreated never ran, no binding exists and there is nothing to unbind.
        if (mUnbinder == null) {
            return;
        }
        mUnbinder.unbind();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the swipe-back parallax offset to half.
        setParallaxOffset(0.5f);
    }

    protected void initToolbar(String title, boolean showNavigation) {
        // Needs the root view from onCreateView and a view with getToolbarId() in the layout;
        // otherwise setTitle fails on a null toolbar.
        toolbar = mRootView.findViewById(getToolbarId());
        toolbar.setTitle(title);
        // Without navigation, only the title is set and no back icon or listener is added.
        if (!showNavigation) return;
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.onBackPressed();
            }
        });

    }

    protected void initToolbarWithMenu(String title, boolean showNavigation, @MenuRes Integer menuResId, Toolbar.OnMenuItemClickListener listener) {
        toolbar = mRootView.findViewById(getToolbarId());
        toolbar.setTitle(title);
        if (showNavigation) {
            toolbar.setNavigationIcon(R.mipmap.ic_back);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    _mActivity.onBackPressed();
                }
            });
        }
        // menuResId is boxed so that null can mean no menu, and the listener is attached only when
        // a menu has been inflated.
        if (menuResId != null) {
            toolbar.inflateMenu(menuResId);
            if (listener != null) {
                toolbar.setOnMenuItemClickListener(listener);
            }
        }
    }

    @LayoutRes
    protected abstract int getLayoutId();

    @IdRes
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    protected void initData() {
    }

    protected void initSwipeAndLoading() {
        // Swipe-back enablement comes from the subclass hook isSwipeBackEnabled, which is false
        // unless overridden.
        super.setSwipeBackEnable(isSwipeBackEnabled());
        mLifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
        loadingDialog = new LoadingDialog(activity);
        // With both cancel paths disabled, back presses and outside touches cannot close the
        // dialog; only dismissLoading does.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider() {
        return mLifecycleProvider;
    }

    /**
     * loadingDialog is created in initSwipeAndLoading, so this fails if called before
     * onLazyInitView.
     */
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showLoading(String message) {
        loadingDialog.show(message);
    }

    @Override
    public void dismissLoading() {
        loadingDialog.dismiss();
    }

    //是否可以滑动返回，默认不可以
    protected boolean isSwipeBackEnabled() { return false; }

    /**
     * The default does nothing; subclasses override it to receive fetch status and responses.
     */
    @Override
    public void setFetchListener(FetchStatusEnum status, IFetchResponse response) {
    }
}
