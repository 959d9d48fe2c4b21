package com.ixvomex.dianxiaogua.widgets;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ixvomex.dianxiaogua.R;

/**
 * Shows the given view across the bottom of the screen.
 */
public class BottomDialog extends DialogFragment {

    private final View contentView;

    /**
     * The system re-creates a shown dialog through this after a restart. The view is gone then,
     * so onCreateDialog closes it.
     */
    public BottomDialog() {
        this(null);
    }

    public BottomDialog(View contentView) {
        this.contentView = contentView;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
            return super.onCreateDialog(savedInstanceState);
        }
        Dialog dialog = new Dialog(requireActivity(), R.style.BottomDialog);
        if (contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }
}
