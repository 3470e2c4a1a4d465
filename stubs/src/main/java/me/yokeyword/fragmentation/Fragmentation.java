/*
 * Stand-in for the unserved Fragmentation library: its global setup. It keeps the chosen stack
 * view mode and debug flag; the stack view is a debugging aid that this host does not draw.
 */
package me.yokeyword.fragmentation;

public class Fragmentation {

    public static final int BUBBLE = 1;

    private static volatile Fragmentation sInstance;

    private final int mStackViewMode;
    private final boolean mDebug;

    private Fragmentation(Builder builder) {
        mStackViewMode = builder.mStackViewMode;
        mDebug = builder.mDebug;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private int mStackViewMode;
        private boolean mDebug;

        public Builder stackViewMode(int mode) {
            mStackViewMode = mode;
            return this;
        }

        public Builder debug(boolean debug) {
            mDebug = debug;
            return this;
        }

        public Fragmentation install() {
            sInstance = new Fragmentation(this);
            return sInstance;
        }
    }
}
