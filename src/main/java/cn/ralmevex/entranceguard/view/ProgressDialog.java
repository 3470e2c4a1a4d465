package cn.ralmevex.entranceguard.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ralmevex.entranceguard.R;

import com.blankj.utilcode.util.LogUtils;

public class ProgressDialog extends Dialog {

    @BindView(R.id.progress)
    View progress;

    @BindView(R.id.text)
    TextView tvText;

    Handler handler;
    String message;

    public ProgressDialog(@NonNull Context context) {
        super(context, R.style.backgroundTranslucentDialog);
        // Show and dismiss are posted to the main looper, so both run on the UI thread whichever
        // thread calls them.
        handler = new Handler(Looper.getMainLooper());
        // getContext() is the theme wrapper around the context; the activity is kept as the owner.
        if (context instanceof Activity) setOwnerActivity((Activity) context);
    }

    public ProgressDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        handler = new Handler(Looper.getMainLooper());
        if (context instanceof Activity) setOwnerActivity((Activity) context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.component_progress_dialog);
        ButterKnife.bind(this);
    }

    public static ProgressDialog create(Context context) {
        return new ProgressDialog(context);
    }

    /**
     * Returns at once if the dialog is already showing or its activity is finishing. Otherwise the
     * show runs later, so isShowing() stays false until the posted task runs.
     */
    public ProgressDialog display() {
        try {
            if (getContext() == null) {

            } else if (getOwnerActivity() == null) {

            } else if (!getOwnerActivity().isFinishing()) {
                if (super.isShowing()) {
                    return this;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ProgressDialog.super.show();
                        // onCreate binds tvText only during the first show, so the stored message
                        // is applied again once the dialog is up.
                        setText(message);
                    }
                });
                return this;
            } else {
                // A finishing activity gets no dialog.
                return this;
            }
            if (super.isShowing()) {
                return this;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ProgressDialog.super.show();
                    setText(message);
                }
            });
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return this;
    }

    /**
     * The text is stored first so the posted show can display it.
     */
    public ProgressDialog display(String text) {
        message = text;
        return display();
    }

    @Override
    public void dismiss() {
        // A show still waiting in the queue is dropped. The check runs on the calling thread, while
        // the dismiss itself is posted.
        handler.removeCallbacksAndMessages(null);
        if (!super.isShowing()) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                ProgressDialog.super.dismiss();
            }
        });
    }

    /**
     * Sets back-button and outside-touch cancelling together.
     */
    public ProgressDialog isCancelable(boolean isCancelable) {
        setCancelable(isCancelable);
        setCanceledOnTouchOutside(isCancelable);
        return this;
    }

    /**
     * Before the first show tvText is still unbound. The exception is caught, and the message is
     * kept for the posted show to apply.
     */
    public ProgressDialog setText(String text) {
        try {
            message = text;
            tvText.setText(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
}
