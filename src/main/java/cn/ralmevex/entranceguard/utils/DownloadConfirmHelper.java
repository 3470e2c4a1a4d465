package cn.ralmevex.entranceguard.utils;

import com.qq.e.comm.compliance.DownloadConfirmListener;

/**
 * The confirmation that the ad SDK asks before an advertised app is downloaded, set on every
 * splash, reward-video and native ad. The placeholder ads of the ad SDK's stand-in offer no
 * download, so it never asks it.
 */
public class DownloadConfirmHelper {

    public static final DownloadConfirmListener DOWNLOAD_CONFIRM_LISTENER = new DownloadConfirmListener() {
    };
}
