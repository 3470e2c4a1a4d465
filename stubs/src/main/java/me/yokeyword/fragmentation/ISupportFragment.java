/*
 * Stand-in for the unserved Fragmentation library: the type of a screen that SupportActivity and
 * SupportFragment stack, with the launch mode and result code its callers use.
 */
package me.yokeyword.fragmentation;

import android.app.Activity;

public interface ISupportFragment {

    /** Launch mode: a screen of the same class already on the stack comes back to the top. */
    int SINGLETASK = 2;

    int RESULT_OK = Activity.RESULT_OK;
}
