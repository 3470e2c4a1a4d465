/*
 * Stand-in for the unserved Fragmentation library: the horizontal slide style (not animated on
 * this host, see FragmentAnimator).
 */
package me.yokeyword.fragmentation.anim;

public class DefaultHorizontalAnimator extends FragmentAnimator {
}
