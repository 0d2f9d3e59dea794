/*
 * A dialog built from prilelor_exit_dialog; its four views are looked up once in the constructor.
 * Callers set its texts, button colours and cancel visibility, then register a GameDialogListener,
 * and the commit and cancel buttons forward their clicks to it.
 */
package com.prilelor.huanyu.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.prilelor.huanyu.R;

/**
 * The game's exit dialog: a title, a message, a commit button and a cancel button.
 */
public class ExitGameDailog extends Dialog {

    public interface GameDialogListener {
        void onclick();

        void onCancelclick();
    }

    private final TextView title;
    private final TextView message;
    private final Button commit;
    private final Button cancel;
    /**
     * Not final, so it can be replaced or cleared at any time; it is read again on each click.
     */
    private GameDialogListener listener;

    public ExitGameDailog(Activity activity) {
        super(activity);
        setContentView(R.layout.prilelor_exit_dialog);
        title = findViewById(R.id.prilelor_dialog_title);
        message = findViewById(R.id.prilelor_dialog_message);
        commit = findViewById(R.id.prilelor_dialog_commit);
        cancel = findViewById(R.id.prilelor_dialog_cancel);
        // The dialog does not dismiss itself here, so the listener decides whether it closes.
        // Clicks made before setDialogListener are ignored.
        commit.setOnClickListener(v -> {
            if (listener != null) listener.onclick();
        });
        cancel.setOnClickListener(v -> {
            if (listener != null) listener.onCancelclick();
        });
    }

    /** colorName names a colour resource, e.g. "prilelor_gray_666666". */
    public void setCommitButtonMsgColor(String colorName) {
        commit.setTextColor(color(colorName));
    }

    public void setCancelButtonMsgColor(String colorName) {
        cancel.setTextColor(color(colorName));
    }

    /**
     * Looks the colour up by resource name at call time. A name with no resource gives id 0, and
     * getColor then throws Resources.NotFoundException.
     */
    private int color(String name) {
        return getContext().getColor(getContext().getResources().getIdentifier(name, "color",
                getContext().getPackageName()));
    }

    public void replaceResource(String titleText, String commitText, String cancelText) {
        title.setText(titleText);
        commit.setText(commitText);
        cancel.setText(cancelText);
    }

    public void setMessage(String text) {
        message.setText(text);
    }

    public void setCancelButtonShow(boolean show) {
        // Uses GONE rather than INVISIBLE, so a hidden cancel button gives up its space in the
        // layout.
        cancel.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setDialogListener(GameDialogListener listener) {
        this.listener = listener;
    }
}
