package com.ixvomex.dianxiaogua.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.ServerTest;
import com.ixvomex.dianxiaogua.ui.activity.customer.CustomerAddActivity;
import com.ixvomex.dianxiaogua.ui.activity.customer.CustomerDetailActivity;
import com.ixvomex.dianxiaogua.ui.activity.customer.CustomerGroupActivity;
import com.ixvomex.dianxiaogua.ui.activity.customer.CustomerListActivity;
import com.ixvomex.dianxiaogua.ui.activity.customer.CustomerProgressSelectActivity;
import com.ixvomex.dianxiaogua.ui.activity.customer.CustomerStartLevelActivity;
import com.ixvomex.dianxiaogua.ui.activity.customer.IndustryActivity;
import com.ixvomex.dianxiaogua.ui.activity.customer.ResourceActivity;
import com.ixvomex.dianxiaogua.ui.activity.dynamic.DynamicDetailActivity;
import com.ixvomex.dianxiaogua.util.CustomNavigatorBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Customers and their detail (jobs A3, A4). */
public class CustomerTest extends ServerTest {

    @Test
    public void customerAddedThroughFormIsListedFoundAndFollowedUp() {
        login();
        CustomerListActivity list = launch(CustomerListActivity.class, null);
        assertEquals("我的客户: 0人", text(list, R.id.tv_num));
        assertEquals(View.VISIBLE, list.findViewById(R.id.rl_nodata).getVisibility());

        tap(rightImage(list));
        CustomerAddActivity form = launch(CustomerAddActivity.class, shadowOf(list).getNextStartedActivity());
        type(form, R.id.et_all_name, "张三");
        type(form, R.id.et_phone, "13911112222");
        pick(form, R.id.et_customer_group, CustomerGroupActivity.class, 0);
        pick(form, R.id.et_from, ResourceActivity.class, 0);
        pick(form, R.id.et_industry, IndustryActivity.class, 1);
        assertEquals("重点客户", text(form, R.id.et_customer_group));
        tap(form.findViewById(R.id.tv_save));
        assertTrue(form.isFinishing());
        JsonObject c = server.rows("customer").get(0);
        assertEquals("张三", c.get("customer_name").getAsString());
        assertEquals(1, c.get("customer_group_id").getAsInt());
        Intent detailIntent = shadowOf(form).getNextStartedActivity();
        assertEquals(c.get("id").getAsInt(), detailIntent.getIntExtra("customerId", 0));

        // customer_add_success reloads the open list; search finds the new customer alone
        assertEquals("我的客户: 1人", text(list, R.id.tv_num));
        RecyclerView rv = list.findViewById(R.id.rv);
        assertEquals(1, rv.getAdapter().getItemCount());
        type(list, R.id.et_input, "张");
        assertEquals(1, rv.getAdapter().getItemCount());
        type(list, R.id.et_input, "李");
        assertEquals(View.VISIBLE, list.findViewById(R.id.rl_nodata).getVisibility());
        type(list, R.id.et_input, "");

        tap(row(rv, 0));
        ActivityController<CustomerDetailActivity> dc = Robolectric.buildActivity(CustomerDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        CustomerDetailActivity detail = dc.get();
        idle();
        assertEquals("张三", text(detail, R.id.tv_name));
        assertEquals("13911112222", text(detail, R.id.tv_phone));
        assertEquals("新客户 >", text(detail, R.id.tv_intention_customer));
        assertEquals("1星", text(detail, R.id.tv_start));

        tap(detail.findViewById(R.id.iv_record_detail));
        DynamicDetailActivity follow = launch(DynamicDetailActivity.class, shadowOf(detail).getNextStartedActivity());
        type(follow, R.id.et_content, "约了下周见面");
        tap(rightText(follow));
        assertEquals("记录添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals("约了下周见面", server.rows("follow").get(0).get("content").getAsString());

        tap(detail.findViewById(R.id.tv_intention_customer));
        CustomerProgressSelectActivity stage = launch(CustomerProgressSelectActivity.class, shadowOf(detail).getNextStartedActivity());
        tap(row(stage.findViewById(R.id.rv), 2));
        tap(rightText(stage));
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());

        tap(detail.findViewById(R.id.iv_start_detail));
        CustomerStartLevelActivity level = launch(CustomerStartLevelActivity.class, shadowOf(detail).getNextStartedActivity());
        tap(level.findViewById(R.id.rl_04));
        tap(rightText(level));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

        c = server.rows("customer").get(0);
        assertEquals(3, c.get("customer_progress_id").getAsInt());
        assertEquals(4, c.get("customer_star_level").getAsInt());
        dc.pause().resume();
        idle();
        assertEquals("4星", text(detail, R.id.tv_start));
        assertEquals(server.rows("progress").get(2).get("progressType").getAsString() + " >", text(detail, R.id.tv_intention_customer));
        RecyclerView records = detail.findViewById(R.id.rv);
        assertEquals(3, records.getAdapter().getItemCount());
        assertEquals("更新客户星级", ((TextView) row(records, 0).findViewById(R.id.tv_action)).getText().toString());
    }

    // ---- helpers

    /** Taps the field, opens the picker it starts, taps its row and hands the result back. */
    private static void pick(Activity form, int field, Class<? extends Activity> picker, int index) {
        tap(form.findViewById(field));
        Intent req = shadowOf(form).getNextStartedActivity();
        Activity p = launch(picker, req);
        tap(row(p.findViewById(R.id.rv), index));
        assertTrue(p.isFinishing());
        shadowOf(form).receiveResult(req, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
    }

    private static <T extends Activity> T launch(Class<T> c, Intent i) {
        T a = (i == null ? Robolectric.buildActivity(c) : Robolectric.buildActivity(c, i)).setup().get();
        idle();
        return a;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(View v) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        v.performClick();
        idle();
    }

    private static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
        idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static ViewGroup right(Activity a) {
        return (ViewGroup) ((CustomNavigatorBar) a.findViewById(R.id.customView)).getChildAt(2);
    }

    private static View rightImage(Activity a) {
        return right(a).getChildAt(1);
    }

    private static View rightText(Activity a) {
        return right(a).getChildAt(2);
    }

    private static View row(RecyclerView rv, int position) {
        idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}
