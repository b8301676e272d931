/*
 * Builds a title-less dialog from the dialog_confirm layout, fills in the title, the message and
 * both button labels, and forwards each button click to the listener given through
 * setClicklistener.
 */
package agent.whkj.com.agent.myview;

import agent.whkj.com.agent.R;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

/**
 * Two-button confirm dialog. The buttons read the listener when clicked, so it may be set after show().
 */
public class ConfirmDialog extends Dialog {
    /**
     * Null until it is set; while it is null, both buttons do nothing.
     */
    private ClickListenerInterface clickListener;

    public interface ClickListenerInterface {
        void doConfirm();

        void doCancel();
    }

    public ConfirmDialog(Context context, String title, String content, String cancelText, String confirmText) {
        super(context);
        // The platform throws if a window feature is requested after content has been set, so this
        // must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        ((TextView) findViewById(R.id.dialog_confirm_title)).setText(title);
        ((TextView) findViewById(R.id.dialog_confirm_content)).setText(content);
        TextView cancel = (TextView) findViewById(R.id.dialog_confirm_cancel);
        TextView confirm = (TextView) findViewById(R.id.dialog_confirm_ok);
        cancel.setText(cancelText);
        confirm.setText(confirmText);
        // Neither click handler dismisses the dialog, so doConfirm and doCancel must call
        // dismiss() themselves if the dialog should close.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) clickListener.doCancel();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) clickListener.doConfirm();
            }
        });
    }

    public void setClicklistener(ClickListenerInterface clickListener) {
        this.clickListener = clickListener;
    }
}
