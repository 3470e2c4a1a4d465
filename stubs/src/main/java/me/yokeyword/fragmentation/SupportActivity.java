/*
 * Stand-in for the unserved Fragmentation library: the activity that holds the stack of
 * SupportFragment screens (see SupportFragment for how they stack). The back key goes to the
 * visible screen first (its onBackPressedSupport, then a started screen leaves); at a root the
 * activity's own back behaviour runs.
 */
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {

    private final OnBackPressedCallback mBackCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            SupportFragment top = SupportFragment.top(getSupportFragmentManager(), View.NO_ID);
            if (top != null && top.dispatchBackPressed()) {
                return;
            }
            // Nothing on the stack took the key: let the activity's own back behaviour run.
            setEnabled(false);
            getOnBackPressedDispatcher().onBackPressed();
            setEnabled(true);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOnBackPressedDispatcher().addCallback(this, mBackCallback);
    }

    /** Adds the first screen (a root) to the given container. */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        SupportFragment.enqueue(() -> {
            if (getSupportFragmentManager().isDestroyed()) {
                return;
            }
            SupportFragment to = (SupportFragment) toFragment;
            getSupportFragmentManager().beginTransaction()
                    .add(containerId, to, to.getClass().getName())
                    .commitNowAllowingStateLoss();
        });
    }

    /** Starts a screen from the visible top screen of this activity. */
    public void start(ISupportFragment toFragment, int launchMode) {
        SupportFragment.enqueue(() -> {
            if (getSupportFragmentManager().isDestroyed()) {
                return;
            }
            SupportFragment top = SupportFragment.top(getSupportFragmentManager(), View.NO_ID);
            if (top != null) {
                top.startNow((SupportFragment) toFragment, launchMode, null, 0);
            }
        });
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportFragment.find(getSupportFragmentManager(), fragmentClass);
    }
}
