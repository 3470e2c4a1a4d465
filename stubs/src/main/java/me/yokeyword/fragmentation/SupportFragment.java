/*
 * Stand-in for the unserved Fragmentation library: a screen stacked over androidx.fragment.
 *
 * start() adds the new screen over the top one in the same container of the same FragmentManager
 * and hides the one it covers; pop() removes the top screen and shows the one it covered. A screen
 * added any other way (loadRootFragment, or a plain transaction) is a root: pop() leaves it. Each
 * step runs on the main thread after the steps asked before it (a call from another thread, such as
 * a page's JavaScript bridge, is posted there too) and commits at once, so a test sees it after
 * idling the main looper. onLazyInitView runs the first time the screen is visible: resumed, not
 * hidden, user-visible in a pager and inside a visible parent. Transitions are not animated.
 */
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragment extends Fragment implements ISupportFragment {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected FragmentActivity _mActivity;

    private Bundle mSavedState;
    private boolean mResumed;
    private boolean mVisible;
    private boolean mLazyInitDone;

    /** True when start() put this screen over another one; a root is false. */
    private boolean mStarted;
    /** The screen this one hid when it was started; shown again when this one leaves. */
    private SupportFragment mCovered;

    private SupportFragment mResultTarget;
    private int mRequestCode;
    private int mResultCode = Activity.RESULT_CANCELED;
    private Bundle mResultData;
    private Bundle mNewBundle;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        _mActivity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedState = savedInstanceState;
    }

    public FragmentAnimator onCreateFragmentAnimator() {
        return null;
    }

    /** Called once, the first time this screen is visible (again after its view was rebuilt). */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    /** Called on the back key while this is the visible screen; true consumes it. */
    public boolean onBackPressedSupport() {
        return false;
    }

    /** Receives the bundle given to putNewBundle when a SINGLETASK start brings this screen back. */
    public void onNewBundle(Bundle args) {
    }

    public void putNewBundle(Bundle newBundle) {
        mNewBundle = newBundle;
    }

    /** Kept until this screen leaves; then the screen that called startForResult receives it. */
    public void setFragmentResult(int resultCode, Bundle bundle) {
        mResultCode = resultCode;
        mResultData = bundle;
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    // ---- visibility ----

    @Override
    public void onResume() {
        super.onResume();
        mResumed = true;
        updateVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        mResumed = false;
        updateVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mLazyInitDone = false;
    }

    private void updateVisible() {
        Fragment parent = getParentFragment();
        boolean visible = mResumed && !isHidden() && getUserVisibleHint()
                && (!(parent instanceof SupportFragment) || ((SupportFragment) parent).mVisible);
        if (visible == mVisible) {
            return;
        }
        mVisible = visible;
        if (visible && !mLazyInitDone) {
            mLazyInitDone = true;
            onLazyInitView(mSavedState);
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment) {
                    ((SupportFragment) child).updateVisible();
                }
            }
        }
    }

    // ---- navigation ----

    public void start(ISupportFragment toFragment) {
        start(toFragment, 0);
    }

    public void start(ISupportFragment toFragment, int launchMode) {
        enqueue(() -> startNow((SupportFragment) toFragment, launchMode, null, 0));
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        enqueue(() -> startNow((SupportFragment) toFragment, 0, this, requestCode));
    }

    /** Starts toFragment in place of this screen, which leaves. */
    public void startWithPop(ISupportFragment toFragment) {
        enqueue(() -> {
            if (!isAdded()) {
                return;
            }
            SupportFragment to = (SupportFragment) toFragment;
            to.mStarted = mStarted;
            to.mCovered = mCovered;
            getParentFragmentManager().beginTransaction()
                    .remove(this)
                    .add(getId(), to, to.getClass().getName())
                    .commitNowAllowingStateLoss();
            deliverResult();
        });
    }

    /** Removes the top started screen of this screen's container. */
    public void pop() {
        enqueue(() -> {
            if (!isAdded()) {
                return;
            }
            List<SupportFragment> stack = stack(getParentFragmentManager(), getId(), this);
            if (stack.size() > 1) {
                leave(getParentFragmentManager(), stack.subList(0, 1), stack.get(1));
            }
        });
    }

    /** Removes the screens above the nearest one of the given class (and it too if asked). */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        enqueue(() -> {
            if (!isAdded()) {
                return;
            }
            List<SupportFragment> stack = stack(getParentFragmentManager(), getId(), this);
            for (int i = 0; i < stack.size(); i++) {
                SupportFragment target = stack.get(i);
                if (target.getClass() == targetFragmentClass) {
                    boolean withTarget = includeTargetFragment && i + 1 < stack.size();
                    int end = withTarget ? i + 1 : i;
                    leave(getParentFragmentManager(), stack.subList(0, end), stack.get(end));
                    return;
                }
            }
        });
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return isAdded() ? find(getParentFragmentManager(), fragmentClass) : null;
    }

    void startNow(SupportFragment to, int launchMode, SupportFragment resultTarget, int requestCode) {
        if (!isAdded()) {
            return;
        }
        FragmentManager fm = getParentFragmentManager();
        if (launchMode == SINGLETASK) {
            SupportFragment existing = find(fm, to.getClass());
            if (existing != null) {
                List<SupportFragment> stack = stack(fm, existing.getId(), existing);
                int above = stack.indexOf(existing);
                leave(fm, stack.subList(0, Math.max(above, 0)), existing);
                Bundle newBundle = to.mNewBundle;
                to.mNewBundle = null;
                if (newBundle != null) {
                    existing.onNewBundle(newBundle);
                }
                return;
            }
        }
        SupportFragment top = top(fm, getId());
        if (top == null) {
            top = this;
        }
        to.mStarted = true;
        to.mCovered = top;
        to.mResultTarget = resultTarget;
        to.mRequestCode = requestCode;
        FragmentTransaction transaction = fm.beginTransaction()
                .add(getId(), to, to.getClass().getName());
        if (top.isAdded()) {
            transaction.hide(top);
        }
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * Back key: the visible screen nested in this one goes first, then this one's
     * onBackPressedSupport, then a started screen leaves. False when nothing took the key.
     */
    boolean dispatchBackPressed() {
        List<Fragment> children = isAdded() ? getChildFragmentManager().getFragments() : new ArrayList<>();
        for (int i = children.size() - 1; i >= 0; i--) {
            Fragment child = children.get(i);
            if (child instanceof SupportFragment && ((SupportFragment) child).mVisible) {
                if (((SupportFragment) child).dispatchBackPressed()) {
                    return true;
                }
                break;
            }
        }
        if (onBackPressedSupport()) {
            return true;
        }
        if (!mStarted || !isAdded()) {
            return false;
        }
        List<SupportFragment> gone = new ArrayList<>();
        gone.add(this);
        leave(getParentFragmentManager(), gone, mCovered);
        return true;
    }

    private void deliverResult() {
        if (mResultTarget != null && mResultTarget.isAdded()) {
            mResultTarget.onFragmentResult(mRequestCode, mResultCode, mResultData);
        }
    }

    /** Removes the given screens, shows the revealed one, then hands on their results. */
    private static void leave(FragmentManager fm, List<SupportFragment> gone, SupportFragment reveal) {
        List<SupportFragment> leaving = new ArrayList<>(gone);
        FragmentTransaction transaction = fm.beginTransaction();
        for (SupportFragment fragment : leaving) {
            transaction.remove(fragment);
        }
        if (reveal != null && reveal.isAdded()) {
            transaction.show(reveal);
        }
        transaction.commitNowAllowingStateLoss();
        for (SupportFragment fragment : leaving) {
            fragment.deliverResult();
        }
    }

    /**
     * The stack of a container, top first: the visible screen there (or from if none), then each
     * screen that the one above covered, down to a root.
     */
    private static List<SupportFragment> stack(FragmentManager fm, int containerId, SupportFragment from) {
        List<SupportFragment> stack = new ArrayList<>();
        SupportFragment fragment = top(fm, containerId);
        if (fragment == null) {
            fragment = from;
        }
        while (fragment != null && fragment.isAdded() && !stack.contains(fragment)) {
            stack.add(fragment);
            if (!fragment.mStarted) {
                break;
            }
            fragment = fragment.mCovered;
        }
        return stack;
    }

    /** The last added visible screen of a container (View.NO_ID: of any container). */
    static SupportFragment top(FragmentManager fm, int containerId) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof SupportFragment && !fragment.isHidden() && !fragment.isRemoving()
                    && (containerId == View.NO_ID || fragment.getId() == containerId)) {
                return (SupportFragment) fragment;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T extends ISupportFragment> T find(FragmentManager fm, Class<T> fragmentClass) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).getClass() == fragmentClass) {
                return (T) fragments.get(i);
            }
        }
        return null;
    }

    static void enqueue(Runnable step) {
        MAIN.post(step);
    }
}
