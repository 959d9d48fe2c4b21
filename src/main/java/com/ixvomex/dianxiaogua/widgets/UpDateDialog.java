/*
 * Shows an app-update prompt filled from an UpdateEntity, then moves through three stages kept in
 * state: 1 for the update message, 2 for download progress and 3 for the install prompt.
 * onCreateDialog inflates the layout, fills the title, description and version, and sends button
 * taps to the listener given to setDialogClickListener. Back presses and outside touches do
 * nothing, so the listener's code is left to decide when the dialog goes away. showProgressBar,
 * upDateProgressBar and install use views found in onCreateDialog, so they only work after the
 * dialog has been created. A dialog the system re-creates from saved state dismisses itself at
 * once.
 */
package com.ixvomex.dianxiaogua.widgets;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.bean.entity.UpdateEntity;

/**
 * 用于版本更新的对话框，带两个按钮
 */
public class UpDateDialog extends DialogFragment {
    private Dialog mDialog;

    private TextView tvTitle;
    /* 描述文字展示 */
    private TextView tvTips;
    /* 左侧按钮 */
    private TextView tvBtnLeft;
    /* 右侧按钮 */
    private TextView tvBtnRight;
    /* 版本号展示 */
    private TextView tvVision;
    private LinearLayout ll_msg;
    private LinearLayout ll_update;

    /**
     * Only the one-argument constructor sets this, and onCreateDialog reads it whenever there is
     * no saved state, so a freshly shown dialog needs that constructor.
     */
    private UpdateEntity entity;
    private ProgressBar pb;
    private DialogOnClickListener dialogOnClickListener;
    /**
     * Starts at 1, becomes 2 in showProgressBar and 3 in install; getState lets the listener tell
     * which stage a right-button tap belongs to.
     */
    private int state = 1;

    /**
     * The system re-creates a shown dialog through this after a restart. Entity and listener are
     * gone then, so onCreateDialog closes it; MainActivity offers the update again.
     */
    public UpDateDialog() {
    }

    public UpDateDialog(UpdateEntity entity) {
        super();
        this.entity = entity;
    }

    public int getState() {
        return state;
    }

    public interface DialogOnClickListener {
        void onLeftBtnClick(UpDateDialog dialog);

        void onRightBtnClick(UpDateDialog dialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
            // Returning the base dialog here means the code below never reads the entity or views
            // that a re-created instance lacks.
            return super.onCreateDialog(savedInstanceState);
        }
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_update, null);

        tvTitle = contentView.findViewById(R.id.tv_title);
        tvTips = contentView.findViewById(R.id.tv_content);
        tvBtnLeft = contentView.findViewById(R.id.tv_btn_left);
        tvBtnRight = contentView.findViewById(R.id.tv_btn_right);
        tvVision = contentView.findViewById(R.id.tv_vision);
        ll_msg = contentView.findViewById(R.id.ll_updatemsg);
        ll_update = contentView.findViewById(R.id.ll_updatepb);

        pb = contentView.findViewById(R.id.pb);

        // A value of 1 removes the left button and leaves only the right one; any other value
        // keeps both buttons.
        if (entity.getIsUpdateApp() == 1) {
            tvBtnLeft.setVisibility(View.GONE);
        }
        tvTitle.setText(entity.getUpdateTitle());
        tvTips.setText(entity.getUpdateDesc());
        tvVision.setText("新版本号:" + entity.getVersionName());


        tvBtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before setDialogClickListener is called are ignored.
                if (dialogOnClickListener != null) {
                    dialogOnClickListener.onLeftBtnClick(UpDateDialog.this);
                }
            }
        });

        tvBtnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogOnClickListener != null) {
                    dialogOnClickListener.onRightBtnClick(UpDateDialog.this);
                }
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(contentView);

        mDialog = builder.create();
        mDialog.setCanceledOnTouchOutside(false);
        // Together with the key listener below, this leaves the buttons as the only way to act on
        // the dialog.
        mDialog.setCancelable(false);
        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the back key, while every other key returns false and is
                // handled normally.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        return mDialog;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent window background lets only the inflated layout's own background show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    public void setDialogClickListener(DialogOnClickListener listener) {
        dialogOnClickListener = listener;
    }


    public void showAllowingStateLoss(FragmentManager manager, String name) {
        FragmentTransaction transaction = manager.beginTransaction();
        // The fragment is added only if it is not already added; if it is, an empty transaction is
        // committed. Committing while allowing state loss avoids the exception a normal show would
        // throw after the activity has saved its state.
        if (!isAdded()) {
            transaction.add(this, name);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Hides the message panel in favour of the progress panel.
     */
    public void showProgressBar() {
        state = 2;
        ll_msg.setVisibility(View.GONE);
        ll_update.setVisibility(View.VISIBLE);
    }

    /**
     * Brings the message panel back with install wording and hides the left button whatever
     * getIsUpdateApp returned.
     */
    public void install() {
        state = 3;
        ll_msg.setVisibility(View.VISIBLE);
        ll_update.setVisibility(View.GONE);
        tvTitle.setText("安装");
        tvBtnLeft.setVisibility(View.GONE);
        tvBtnRight.setText("立即安装");
        tvTips.setText("立即安装");

    }

    public void upDateProgressBar(int progress) {
        // ProgressBar clamps the value to its own range.
        pb.setProgress(progress);
    }
}
