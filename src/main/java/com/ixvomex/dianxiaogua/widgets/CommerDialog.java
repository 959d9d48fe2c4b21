/*
 * Builds a platform AlertDialog from a title, a message, button texts and a listener held in
 * fields, set by constructors that chain from fewer to more arguments. onCreateDialog copies the
 * texts into the dialog once, but the button lambdas read the listener field when clicked, so
 * setDialogClickListener still takes effect after the dialog is built. showAllowingStateLoss adds
 * the fragment through its own transaction instead of the usual show.
 */
package com.ixvomex.dianxiaogua.widgets;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * The shared confirm dialog: a title, a message, a left (cancel) and a right (confirm) button.
 * With singleButton only the right button is shown.
 */
public class CommerDialog extends DialogFragment {

    private String title;
    private String content;
    /**
     * These defaults stay unless the six-argument constructor replaces both.
     */
    private String leftText = "取消";
    private String rightText = "确定";
    private boolean singleButton;
    private DialogOnClickListener dialogOnClickListener;

    public interface DialogOnClickListener {
        void onLeftBtnClick(Dialog dialog);

        void onRightBtnClick(Dialog dialog);
    }

    /**
     * The system re-creates a shown dialog through this after a restart. Texts and listener are
     * gone then, so onCreateDialog closes it.
     */
    public CommerDialog() {
    }

    public CommerDialog(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public CommerDialog(String title, String content, DialogOnClickListener dialogOnClickListener) {
        this(title, content);
        this.dialogOnClickListener = dialogOnClickListener;
    }

    public CommerDialog(String title, String content, boolean singleButton, DialogOnClickListener dialogOnClickListener) {
        this(title, content, dialogOnClickListener);
        this.singleButton = singleButton;
    }

    public CommerDialog(String title, String content, String leftText, String rightText, boolean singleButton,
                        DialogOnClickListener dialogOnClickListener) {
        // The four-argument chain runs first, then the default button texts are overwritten.
        this(title, content, singleButton, dialogOnClickListener);
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // A restored instance has lost its texts and listener; it is dismissed, and super's plain
        // dialog is returned only because a Dialog must be returned.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
            return super.onCreateDialog(savedInstanceState);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(rightText, (dialog, which) -> {
                    // With no listener the click does nothing extra; the AlertDialog still closes
                    // on its own.
                    if (dialogOnClickListener != null) {
                        dialogOnClickListener.onRightBtnClick((Dialog) dialog);
                    }
                });
        // Without a negative button only the confirm button is shown.
        if (!singleButton) {
            builder.setNegativeButton(leftText, (dialog, which) -> {
                if (dialogOnClickListener != null) {
                    dialogOnClickListener.onLeftBtnClick((Dialog) dialog);
                }
            });
        }
        return builder.create();
    }

    public void setDialogClickListener(DialogOnClickListener dialogOnClickListener) {
        this.dialogOnClickListener = dialogOnClickListener;
    }

    public void showAllowingStateLoss(@NonNull FragmentManager manager, @Nullable String tag) {
        // Skips when already added, so a second call while the dialog is up adds no second
        // transaction.
        if (!isAdded()) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            // Commits even after the activity has saved its state, where a plain commit would
            // throw; such a dialog can be lost on restore.
            transaction.commitAllowingStateLoss();
        }
    }
}
