/*
 * Stand-in for the unserved SmartRefreshLayout 1.x: its RefreshLayout is the one of the served
 * refresh-layout-kernel (package com.scwang.smart.refresh.layout), which does the work.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
