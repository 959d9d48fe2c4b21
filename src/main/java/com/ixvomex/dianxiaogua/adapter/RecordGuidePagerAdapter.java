/*
 * Pages through a fixed array of image resources in a ViewPager, one card page per image. Each
 * page view is created in instantiateItem, added to the container and returned as its own key.
 * isViewFromObject compares by identity, and destroyItem removes that same view. Tapping an image
 * shows a short toast with the page's position.
 */
package com.ixvomex.dianxiaogua.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.util.ToastUtil;

public class RecordGuidePagerAdapter extends PagerAdapter {
    private Context context;
    /**
     * The page count equals this array's length, so an empty array shows no pages.
     */
    private int[] imageResIds;

    public RecordGuidePagerAdapter(Context c, int[] imgs) {
        this.imageResIds = imgs;
        this.context = c;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key returned by instantiateItem is the page view itself, so the cast holds.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imageResIds.length;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The card is inflated without a parent, so the container.addView call below is what
        // attaches it.
        View item = View.inflate(container.getContext(), R.layout.activity_recordguide_cardview, null);
        ImageView iv = item.findViewById(R.id.iv);
        iv.setImageResource(imageResIds[position]);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the page is created; it is the page's index in the
                // image array.
                ToastUtil.showShortBottomToast("当前条目:" + position);
            }
        });

        container.addView(item);
        return item;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // A view matches its key only when it is the same object that instantiateItem returned.
        return view == object;
    }
}
