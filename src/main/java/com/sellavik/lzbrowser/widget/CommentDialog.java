/*
 * Shows a comment input inflated from dialog_comment, with the given hint on the field. Tapping
 * send passes the current text and the constructor's level to the listener, then dismisses the
 * dialog.
 */
package com.sellavik.lzbrowser.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.sellavik.lzbrowser.R;

/**
 * The comment input. Send hands the text and the level to the listener and closes the dialog.
 */
public class CommentDialog extends DialogFragment {

    public interface SendListener {
        void sendComment(@Nullable String inputText, int level);
    }

    private final int level;
    private final String hint;
    private final SendListener sendListener;

    /**
     * The dialog never reads level itself; it hands level back unchanged in sendComment, so one
     * listener can serve dialogs opened with different levels.
     */
    public CommentDialog(int level, String hint, SendListener sendListener) {
        this.level = level;
        this.hint = hint;
        this.sendListener = sendListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_comment, container, false);
        final EditText input = view.findViewById(R.id.comment_dialog_input);
        input.setHint(hint);
        view.findViewById(R.id.comment_dialog_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text goes out as typed, possibly empty or only whitespace, so the listener
                // has to check it.
                sendListener.sendComment(input.getText().toString(), level);
                dismiss();
            }
        });
        return view;
    }
}
