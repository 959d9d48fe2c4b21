/*
 * Shows one reminder from a RemindMeEntitiy in a DialogFragment built on AlertDialog. It fills in
 * the type, title, customer, time and content, and has a single confirm button. onCreateDialog
 * blocks outside touches and the Back key. The dialog does not close itself on the button; it
 * passes itself to onRightBtnClick, so the listener decides. When recreated from saved state it
 * closes at once. showAllowingStateLoss adds it through a commit that is allowed after state is
 * saved.
 */
package com.ixvomex.dianxiaogua.widgets;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.bean.entity.RemindMeEntitiy;

/**
 * 提醒我对话框
 */
public class RemindMeDialog extends DialogFragment {

    /**
     * Set by the constructor or setDialogClickListener; if null, the confirm button does nothing.
     */
    private DialogOnClickListener dialogOnClickListener;
    private RemindMeEntitiy entitiy;
    private Dialog mDialog;

    /**
     * The system re-creates a shown dialog through this after a restart. Entity and listener are
     * gone then, so onCreateDialog closes it.
     */
    public RemindMeDialog() {
    }

    public RemindMeDialog(RemindMeEntitiy remindMeEntitiy,DialogOnClickListener dialogOnClickListener) {
        this.entitiy = remindMeEntitiy;
        this.dialogOnClickListener = dialogOnClickListener;
    }

    public interface DialogOnClickListener {
        void onLeftBtnClick(RemindMeDialog dialog);

        void onRightBtnClick(RemindMeDialog dialog);
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // A non-null bundle means the system recreated the dialog. It is closed, and a plain
        // default Dialog is returned so the fragment still has a dialog to manage.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
            return super.onCreateDialog(savedInstanceState);
        }
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_remindme, null);
        TextView tv_type = inflate.findViewById(R.id.tv_type);
        TextView tv_title = inflate.findViewById(R.id.tv_title);
        TextView tv_customer_name = inflate.findViewById(R.id.tv_customer_name);
        TextView tv_time = inflate.findViewById(R.id.tv_time);
        TextView tv_content = inflate.findViewById(R.id.tv_content);
        inflate.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogOnClickListener != null) {
                    // The fragment is passed in so the listener can close it.
                    dialogOnClickListener.onRightBtnClick(RemindMeDialog.this);
                }
            }
        });
        if (entitiy != null) {
            // "1" shows SMS reminder, "2" shows call reminder, and any other non-empty value shows
            // timed reminder. A null or empty type leaves the layout's text as it is.
            if (entitiy.getPlanType() != null && !TextUtils.isEmpty(entitiy.getPlanType())) {
                if (entitiy.getPlanType().equals("1")) {
                    tv_type.setText("短信提醒");
                } else if (entitiy.getPlanType().equals("2")) {
                    tv_type.setText("电话提醒");
                } else {
                    tv_type.setText("定时提醒");
                }
            }
            // A null field is shown as the word null, because string concatenation turns a null
            // into "null".
            tv_title.setText("标题: " + entitiy.getPlanTitle());
            tv_customer_name.setText("客户: " + entitiy.getCustomerName());
            tv_time.setText("时间: " + entitiy.getRemindTime());
            tv_content.setText("内容:" + entitiy.getPlanContent());
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setView(inflate);
        mDialog = builder.create();
        // Outside taps do not close it.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        // Returns true for Back on both key down and key up, so Back never reaches the dialog's
        // cancel handling; other keys pass through.
        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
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
        // The dialog already exists here, so its window background can be made transparent and the
        // layout's own background shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The default returns no view, so the content stays the view set on the AlertDialog.
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    public void setDialogClickListener(DialogOnClickListener dialogOnClickListener) {
        this.dialogOnClickListener = dialogOnClickListener;
    }

    public void showAllowingStateLoss(@NonNull FragmentManager manager, @Nullable String tag) {
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        // If already added, nothing is added, but the transaction is still committed.
        if (!isAdded()) {
            fragmentTransaction.add(this, tag);
        }

        fragmentTransaction.commitAllowingStateLoss();
    }

}
