/*
 * Builds a title bar entirely in code as a FrameLayout. It has a back image on the left and a
 * centered one-line title. On the right sits a LinearLayout with two images and a text, all three
 * hidden at first. The constructor then reads the layout's attributes by their plain names, with
 * no styleable declaration involved. Screens reach the parts only through the setters, which set
 * text, visibility and click listeners on these fixed views.
 */
package com.ixvomex.dianxiaogua.util;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The title bar most screens put at the top of their layout: a back image on the left, a title in
 * the middle, and on the right a text and up to two images. Its views are built here. A layout
 * may set the attributes midText, rightText (strings), rightImage and rightImage2
 * (drawables); a right text or right image given there is shown.
 */
public class CustomNavigatorBar extends FrameLayout {

    private final ImageView leftImage;
    private final TextView midText;
    private final TextView rightText;
    private final ImageView rightImage;
    private final ImageView rightImage2;

    public CustomNavigatorBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 dp in pixels, used for the images' padding and the right text's sides.
        int padding = dp(12);
        leftImage = new ImageView(context);
        leftImage.setPadding(padding, padding, padding, padding);
        leftImage.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        addView(leftImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));

        midText = new TextView(context);
        midText.setTextColor(Color.BLACK);
        midText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        midText.setSingleLine();
        midText.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams midParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // 80 dp on each side keeps a long title clear of the back image and the right-hand views;
        // past that the title is cut with an ellipsis.
        midParams.leftMargin = midParams.rightMargin = dp(80);
        addView(midText, midParams);

        LinearLayout right = new LinearLayout(context);
        right.setGravity(Gravity.CENTER_VERTICAL);
        // Added in this order, the right row reads rightImage2, rightImage, rightText from left to
        // right.
        rightImage2 = new ImageView(context);
        rightImage2.setPadding(padding, padding, padding, padding);
        rightImage2.setVisibility(GONE);
        right.addView(rightImage2);
        rightImage = new ImageView(context);
        rightImage.setPadding(padding, padding, padding, padding);
        rightImage.setVisibility(GONE);
        right.addView(rightImage);
        rightText = new TextView(context);
        rightText.setTextColor(Color.BLACK);
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightText.setPadding(padding, 0, padding, 0);
        rightText.setVisibility(GONE);
        right.addView(rightText);
        addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));

        // Matching is on getAttributeName alone, so an attribute with one of these names in any
        // namespace is applied. A null attrs skips the loop.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            // 0 when the value is not a resource reference; midText and rightText then use the
            // literal text.
            int res = attrs.getAttributeResourceValue(i, 0);
            switch (attrs.getAttributeName(i)) {
                case "midText":
                    midText.setText(res != 0 ? context.getString(res) : attrs.getAttributeValue(i));
                    break;
                case "rightText":
                    setRightText(res != 0 ? context.getString(res) : attrs.getAttributeValue(i));
                    setRightTextVisible(true);
                    break;
                case "rightImage":
                    rightImage.setImageResource(res);
                    setRifhtImageVisible(true);
                    break;
                case "rightImage2":
                    // rightImage2 only gets its drawable here and stays hidden until
                    // setRifhtImageVisible2(true).
                    rightImage2.setImageResource(res);
                    break;
                default:
                    break;
            }
        }
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 12 dp at density 2.625 is 31.5, and adding 0.5 gives 32 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setMidText(String text) {
        midText.setText(text);
    }

    public void setLeftImageOnClickListener(OnClickListener listener) {
        leftImage.setOnClickListener(listener);
    }

    public void setRightImageOnClickListener(OnClickListener listener) {
        rightImage.setOnClickListener(listener);
    }

    /**
     * Shows or hides rightImage, the image next to the text; setRightImageOnClickListener targets
     * the same view.
     */
    public void setRifhtImageVisible(boolean visible) {
        rightImage.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRightImage2OnClickListener(OnClickListener listener) {
        rightImage2.setOnClickListener(listener);
    }

    public void setRifhtImageVisible2(boolean visible) {
        rightImage2.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Sets the text only. It appears if the layout gave rightText, or after
     * setRightTextVisible(true).
     */
    public void setRightText(String text) {
        rightText.setText(text);
    }

    public void setRightTextVisible(boolean visible) {
        rightText.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRightTextOnClickListener(OnClickListener listener) {
        rightText.setOnClickListener(listener);
    }
}
