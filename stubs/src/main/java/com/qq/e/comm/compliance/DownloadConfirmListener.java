/*
 * Stand-in for Tencent's GDT ad SDK (an ad service, not served): the app's confirmation before an
 * advertised app is downloaded. The placeholder ads served here offer no download, so the SDK never
 * asks it.
 */
package com.qq.e.comm.compliance;

public interface DownloadConfirmListener {
}
