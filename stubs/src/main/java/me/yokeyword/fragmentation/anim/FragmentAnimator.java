/*
 * Stand-in for the unserved Fragmentation library: the transition style a screen asks for.
 * Transitions are not animated on this host, so it only names the style.
 */
package me.yokeyword.fragmentation.anim;

public class FragmentAnimator {
}
