package cn.ralmevex.entranceguard.ui.component;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.ralmevex.entranceguard.view.ProgressDialog;

/**
 * The screens' loading dialog: the progress dialog, shown with or without a message.
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void show() {
        display();
    }

    public void show(String message) {
        display(message);
    }
}
