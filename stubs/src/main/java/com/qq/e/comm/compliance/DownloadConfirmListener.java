/*
 * Stand-in for Tencent's GDT ad SDK (an ad service, not served): the app's confirmation before an
 * advertised app is downloaded. No ad is ever served here, so no download is offered and the SDK
 * never asks it.
 */
package com.qq.e.comm.compliance;

public interface DownloadConfirmListener {
}
