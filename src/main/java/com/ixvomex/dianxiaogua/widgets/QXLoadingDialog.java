/*
 * Square, translucent loading dialog with an optional message. The constructors store the context,
 * message and cancelable flag. onCreate inflates the layout, sizes the window to a third of the
 * screen width, and applies the flag both to setCancelable and to Back key handling. dismiss stops
 * any held rotation before closing.
 */
package com.ixvomex.dianxiaogua.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvomex.dianxiaogua.R;

/**
 * 自定义loading
 */
public class QXLoadingDialog extends Dialog {

    private final static String TAG = QXLoadingDialog.class.getSimpleName();

    //当前上下文
    private Context context;
    /**
     * Only the four-argument constructor can set this to false.
     */
    private boolean mCancelable = true;
    private RotateAnimation mRotateAnimation;
    private String mMessage;


    public QXLoadingDialog(@NonNull Context context) {
        this(context, R.style.QXLoadingDialog);
    }

    public QXLoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public QXLoadingDialog(@NonNull Context context, int themeResId, String message) {
        this(context, themeResId);
        this.mMessage = message;
        mCancelable = true; //默认true
    }
    public QXLoadingDialog(@NonNull Context context, int themeResId, String message, boolean mCancelable) {
        this(context, themeResId);
        this.context = context;
        this.mMessage = message;
        this.mCancelable = mCancelable;
    }

    @Override
    public void dismiss() {
        // Cancels the rotation only when an animation is held; the dialog then closes as usual.
        if (mRotateAnimation != null) {
            mRotateAnimation.cancel();
        }
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.qx_loading_dialog, null);
        setContentView(view);
        // Width in pixels. For example, 1080 * 3 / 9 = 360, so the window is 360 by 360.
        // Multiplying before dividing keeps integer truncation small.
        int width = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Makes the whole window, content included, 80% opaque.
        params.alpha = 0.8f;
        params.width = width * 3 / 9;
        params.height = params.width;
        getWindow().setAttributes(params);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The flag is read here, at first creation, so a value given to the constructor takes
        // effect.
        setCancelable(mCancelable);
        TextView msgText = view.findViewById(R.id.tv_qx_message);
        // A null or empty message hides the text row; setText then just shows nothing.
        if (mMessage != null && !TextUtils.isEmpty(mMessage)) {
            msgText.setVisibility(View.VISIBLE);
        } else {
            msgText.setVisibility(View.GONE);
        }
        msgText.setText(mMessage);
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When not cancelable, super is skipped, so the dialog does not handle Back and
            // returns false; other keys always go to super.
            return mCancelable && super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**设置提示信息
     * */
    public void setMessage(String message) {
        // Only stores the text. onCreate reads it once, so setting it after the dialog is first
        // created does not change what is shown.
        mMessage = message;
    }
}
