/*
 * Stand-in for the unserved AndroidAutoSize library: it rescales the screen density to the design
 * width; on this host the resources keep the density they have, so this does nothing.
 */
package me.jessyan.autosize;

import android.content.res.Resources;

public final class AutoSizeCompat {

    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
    }
}
