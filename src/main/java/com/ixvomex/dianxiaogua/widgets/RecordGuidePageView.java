/*
 * Guide page view that inflates a card layout into itself and lets callers swap its single image
 * by drawable resource id.
 */
package com.ixvomex.dianxiaogua.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixvomex.dianxiaogua.R;

/**
 * 引导页
 */
public class RecordGuidePageView extends RelativeLayout {

    private Context mContext;
    private View mView;
    private ImageView iv;

    public RecordGuidePageView(Context context) {
        super(context, null, 0);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        // With attachToRoot set to true, the inflated layout is added to this view and mView is
        // this view itself.
        mView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.activity_recordguide_cardview, this, true);
        iv = mView.findViewById(R.id.iv);
    }


    public void setImageView(int pic)
    {
        // pic is a drawable resource id.
        iv.setImageResource(pic);
    }

}
