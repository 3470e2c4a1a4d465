/*
 * The base contract every screen view gives: a progress dialog, an activity and a context.
 */
package cn.ralmevex.entranceguard.view;

import android.app.Activity;
import android.content.Context;

public interface IBaseView {
    ProgressDialog progressDialog();
    Activity getActivity();
    Context getContext();
}
