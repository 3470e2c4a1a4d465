/*
 * Stand-in for the unserved XPopup library: told which item of an attached list was chosen.
 */
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {

    void onSelect(int position, String text);
}
