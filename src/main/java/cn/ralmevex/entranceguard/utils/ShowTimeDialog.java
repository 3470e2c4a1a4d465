package cn.ralmevex.entranceguard.utils;

import android.content.Context;
import android.view.View;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.view.CommonDialog;

/**
 * A notice about a pass's time (expiring soon, or expired): the title, the text and one button
 * that closes it.
 */
public class ShowTimeDialog extends CommonDialog {

    private ShowTimeDialog(Context context) {
        super(context);
    }

    @Override
    public void show() {
        super.show();
        // One button is enough to close a notice.
        findViewById(R.id.common_dialog_layout_btn_left).setVisibility(View.GONE);
        findViewById(R.id.cus_dialog_layout_v_button_line).setVisibility(View.GONE);
    }

    public static class Builder {
        private final Context context;
        private final String title;
        private final String content;

        public Builder(Context context, String title, String content) {
            this.context = context;
            this.title = title;
            this.content = content;
        }

        public ShowTimeDialog build() {
            ShowTimeDialog dialog = new ShowTimeDialog(context);
            dialog.setTitleText(title);
            dialog.setMsg(content);
            dialog.setBtnRightText(R.string.show_time_dialog_confirm);
            return dialog;
        }
    }
}
