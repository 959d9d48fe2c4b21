/*
 * Shows a consent dialog whose text has two tappable titles, plus a left and a right button. The
 * base class calls getBaseView from onCreateView. getBaseView inflates the layout and builds the
 * text from five spannable pieces, appended in order. It also wires every tap to the listener
 * passed to the two-argument constructor. A title tap reports index 0 or 1 through onUrlClick. A
 * button tap reports its own callback and then closes the dialog. With the no-argument constructor
 * the listener stays null, so the titles do nothing and the buttons only close the dialog.
 */
package com.ixvomex.dianxiaogua.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvomex.dianxiaogua.R;

public class QXDialogAgmAndPolicy extends QXDialogBaseFragment {
    private String TAG = "QXDialogAgmAndPolicy";
    private Dialog mDialog;
    /**
     * May be null, so every callback below checks it before use.
     */
    private DialogBtnClickListener clickListener;
    private Context context;

    public QXDialogAgmAndPolicy() {
    }

    @Override
    protected View getBaseView(LayoutInflater inflater, ViewGroup container) {
        View dialogView = inflater.inflate(R.layout.qx_dialog_agmandpolicy, container, false);
        TextView tv_qx_dialog_content = dialogView.findViewById(R.id.tv_qx_dialog_content);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans, and
        // the two titles would not react.
        tv_qx_dialog_content.setMovementMethod(LinkMovementMethod.getInstance());
        TextView tv_sdk_leftbtn = dialogView.findViewById(R.id.tv_sdk_leftbtn);
        TextView tv_sdk_rightbtn = dialogView.findViewById(R.id.tv_sdk_rightbtn);
        SpannableString agm_1 = new SpannableString("请您务必审慎阅读、充分理解\"用户协议\"和\"隐私政策\"各条款，包括但不限于：为了向你提供通话内容分析服务，内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在\"设置\"中查看、变更、删除个人信息并管理你的授权。\n你可阅读");
        // Each bracketed title is six characters long, so the span range 0 to 6 covers the whole
        // piece, brackets included.
        SpannableString agmspan = new SpannableString("《用户协议》");
        SpannableString andspan = new SpannableString("和");
        SpannableString policspan = new SpannableString("《隐私政策》");
        SpannableString agm_2 = new SpannableString("了解详细信息。如你同意，请点击\"同意\"开始接受我们的服务。");
        //下划线
        agmspan.setSpan(new UnderlineSpan(), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //字体颜色
        agmspan.setSpan(new ForegroundColorSpan(Color.BLUE), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //点击的方法
        agmspan.setSpan(new ClickableSpan() {
            // Index 0 tells the listener the agreement title was tapped.
            @Override
            public void onClick(View widget) {
                if (clickListener != null) {
                    clickListener.onUrlClick(0);
                }
            }

            // Left empty so ClickableSpan does not apply its own link colour or underline; the
            // underline and blue spans above set the look.
            @Override
            public void updateDrawState(TextPaint ds) {
                //不使用默认的链接样式
            }
        }, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //下划线
        policspan.setSpan(new UnderlineSpan(), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //字体颜色
        policspan.setSpan(new ForegroundColorSpan(Color.BLUE), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //点击的方法
        policspan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (clickListener != null) {
                    // Index 1 tells the listener the policy title was tapped.
                    clickListener.onUrlClick(1);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                //不使用默认的链接样式
            }
        }, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //将它们全部设置到TextView
        tv_qx_dialog_content.append(agm_1);
        // Pieces are added after any text the layout already put in the view, in reading order, so
        // the two links sit between the fixed sentences.
        tv_qx_dialog_content.append(agmspan);
        tv_qx_dialog_content.append(andspan);
        tv_qx_dialog_content.append(policspan);
        tv_qx_dialog_content.append(agm_2);
        tv_sdk_leftbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onLeftBtnClick();
                }
                // The listener runs before the dismiss, and the dismiss is skipped if the dialog
                // is gone or already hidden.
                if (getDialog() != null && getDialog().isShowing()) {
                    getDialog().dismiss();
                }
            }
        });
        tv_sdk_rightbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onRightBtnClick();
                }
                if (getDialog() != null && getDialog().isShowing()) {
                    getDialog().dismiss();
                }
            }
        });


        return dialogView;
    }

    public interface DialogBtnClickListener {
        void onLeftBtnClick();

        void onRightBtnClick();

        void onUrlClick(int pos);
    }

    /**
     * Only this constructor sets the listener; context is stored but not read in the code shown.
     */
    public QXDialogAgmAndPolicy(Context context, DialogBtnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }
}
