/*
 * A two-button confirmation dialog whose title, message and button texts are set through chained
 * setters that return the dialog. Each text setter stores its value in a field and writes it to
 * the view only once the view exists, because the views are only looked up in onCreate, which runs
 * during the first show. After the base show, show() calls init() to write every stored value into
 * the views. A button click goes to the CallEventListener if one is set and otherwise just
 * dismisses the dialog. getInstance keeps one static dialog and replaces it whenever a different
 * context is passed.
 */
package cn.ralmevex.entranceguard.view;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import cn.ralmevex.entranceguard.R;

import com.blankj.utilcode.util.StringUtils;

public class CommonDialog extends Dialog implements View.OnClickListener {
    private TextView tvTitle, tvMsg;
    /**
     * Starts true, so the title is shown unless it is turned off before or after showing.
     */
    private boolean titleVisible = true;
    private LinearLayout contentView;
    private View viewLine;
    private Button btnLeft, btnRight;
    /**
     * Pending texts, kept so that values set before the views exist can be applied by init after
     * show.
     */
    private String title, msg, btnLeftText, btnRightText;
    private LinearLayout llParent;
    /**
     * Shared instance for getInstance; it holds its dialog, and through it that dialog's context,
     * until a call with another context replaces it.
     */
    private static CommonDialog dialog;

    public CommonDialog(@NonNull Context context) {
        this(context, R.style.backgroundTranslucentDialog);
    }

    public static CommonDialog create(Context context) {
        return new CommonDialog(context);
    }

    public CommonDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    /**
     * Hands out one shared dialog; a call with another context than the shared dialog's builds a
     * new one for it.
     */
    public static synchronized CommonDialog getInstance(Context context){
        // A dialog built with a theme wraps the given context, so the wrapper's base context is
        // what gets compared with the caller's.
        if (dialog == null || ((ContextWrapper) dialog.getContext()).getBaseContext() != context) {
            dialog = create(context);
        }
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent; setContentView then attaches it to the dialog window.
        contentView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.component_dialog, null);
        setContentView(contentView);
        tvTitle = contentView.findViewById(R.id.common_dialog_layout_tv_title);
        tvMsg = contentView.findViewById(R.id.common_dialog_layout_tv_msg);
        llParent = contentView.findViewById(R.id.common_dialog_ll_parent);
        viewLine = contentView.findViewById(R.id.cus_dialog_layout_v_button_line);
        btnLeft = contentView.findViewById(R.id.common_dialog_layout_btn_left);
        btnRight = contentView.findViewById(R.id.common_dialog_layout_btn_right);
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the two buttons register this listener, so the default branch does nothing.
        switch (v.getId()) {
            case R.id.common_dialog_layout_btn_left:
                // With a listener set, the dialog stays open unless the listener dismisses it;
                // without one, either button just closes it.
                if (callEventListener != null) {
                    callEventListener.clickBtnLeft(v, CommonDialog.this);
                } else {
                    this.dismiss();
                }
                break;
            case R.id.common_dialog_layout_btn_right:
                if (callEventListener != null) {
                    callEventListener.clickBtnRight(v, CommonDialog.this);
                } else {
                    this.dismiss();
                }
                break;
            default:

                break;
        }
    }

    /**
     * Receives both button clicks together with this dialog, so an implementation can dismiss it
     * or keep it open.
     */
    public interface CallEventListener {
        public void clickBtnLeft(View view, CommonDialog dialog);

        public void clickBtnRight(View view, CommonDialog dialog);
    }

    public CommonDialog setTitleVisible(boolean titleVisible) {
        this.titleVisible = titleVisible;
        if (tvTitle != null) {
            tvTitle.setVisibility(titleVisible ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public CommonDialog setTitleText(String title) {
        this.title = title;
        // A null or empty title is stored but leaves the view's current text, which at first is
        // the layout's own text.
        if (tvTitle != null && !StringUtils.isEmpty(this.title)) {
            tvTitle.setText(this.title);
        }
        return this;
    }

    public CommonDialog setTitleText(int titleId) {
        return setTitleText(getContext().getString(titleId));
    }

    public CommonDialog setMsg(String msg) {
        this.msg = msg;
        if (tvMsg != null && !StringUtils.isEmpty(this.msg)) {
            tvMsg.setText(this.msg);
        }
        return this;
    }

    /**
     * Unlike the title and button overloads, a failed resource lookup here is printed and the
     * dialog is returned without any change.
     */
    public CommonDialog setMsg(int msgId) {
        try {
            setMsg(getContext().getResources().getString(msgId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public CommonDialog setMsgVisibility(boolean isVisible){
        if (tvMsg != null) {
            // INVISIBLE keeps the message's space in the layout, while the parent layout setter
            // below uses GONE and frees it.
            tvMsg.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        }
        return this;
    }

    /**
     * Only acts on a view that exists, and the value is not stored, so it must be called after the
     * dialog has been shown.
     */
    public CommonDialog setLinearlayoutVisibility(boolean isVisible){
        if (llParent != null) {
            llParent.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public CommonDialog setViewLineVisibility(boolean isVisible){
        if (viewLine != null) {
            viewLine.setVisibility(isVisible ? View.VISIBLE:View.INVISIBLE);
        }
        return this;
    }

    public CommonDialog setBtnLeftText(String text) {
        this.btnLeftText = text;
        if (btnLeft != null && !StringUtils.isEmpty(btnLeftText)) {
            btnLeft.setText(btnLeftText);
        }
        return this;
    }

    public CommonDialog setBtnLeftText(int textId) {
        return setBtnLeftText(getContext().getString(textId));
    }

    /**
     * The color is not stored for init to reapply, so it only takes effect when called after the
     * dialog has been shown.
     */
    public CommonDialog setBtnLeftTextColor(int color) {
        try {
            if (btnLeft != null) {
                btnLeft.setTextColor(color);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public CommonDialog setBtnRightTextColor(int color) {
        try {
            if (btnRight != null) {
                btnRight.setTextColor(color);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public CommonDialog boldBtnLeftText(boolean bold) {
        try {
            if (btnLeft != null) {
                btnLeft.getPaint().setFakeBoldText(bold);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public CommonDialog boldBtnRightText(boolean bold) {
        try {
            if (btnRight != null) {
                btnRight.getPaint().setFakeBoldText(bold);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public CommonDialog setBtnRightText(String text) {
        this.btnRightText = text;
        if (btnRight != null && !StringUtils.isEmpty(btnRightText)) {
            btnRight.setText(btnRightText);
        }
        return this;
    }

    public CommonDialog setBtnRightText(int textId) {
        return setBtnRightText(getContext().getString(textId));
    }

    /**
     * Null by default, which makes both buttons dismiss the dialog.
     */
    private CallEventListener callEventListener;

    public CallEventListener getCallEventListener() {
        return callEventListener;
    }

    public CommonDialog setCallEventListener(CallEventListener callEventListener) {
        this.callEventListener = callEventListener;
        return this;
    }

    @Override
    public void show() {
        super.show();
        // Must follow super.show(): the first show runs onCreate, and only after that are the
        // views non-null for init to fill.
        init();
    }

    public CommonDialog display() {
        try {
            // Skips show when the dialog is already visible, so init does not run again; an
            // exception from showing is printed and this dialog is still returned.
            if (!this.isShowing()) {
                show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * Runs on every show. It bolds both buttons unconditionally, so boldBtnLeftText(false) called
     * before show is overridden, while the same call made after show stays in effect.
     */
    private void init() {
        setTitleText(title);
        setMsg(msg);
        setBtnLeftText(btnLeftText);
        setBtnRightText(btnRightText);
        setTitleVisible(titleVisible);
        boldBtnLeftText(true);
        boldBtnRightText(true);
    }

    /**
     * One flag controls both the back key and touches outside the window, so they cannot be set
     * apart here.
     */
    public CommonDialog setMCancelable(boolean flag) {
        setCancelable(flag);
        setCanceledOnTouchOutside(flag);
        return this;
    }
}
