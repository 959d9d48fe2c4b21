/*
 * Puts HomeFragment and StatisticalFragment into a bare AppCompatActivity and checks what they
 * show for calls, plans and follow-ups made through the API, some made at a server time set with
 * setNow. Both fragments reload when "relogin_success" or "login_out" is posted on RxBusUtils. The
 * shortcut test checks which screen each tap opens, with and without a token. Chart values are
 * read from the first data set of each LineChart as whole numbers.
 */
package com.ixvomex.dianxiaogua.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.bean.test.AddPlanReqModel;
import com.ixvomex.dianxiaogua.ui.activity.analysis.WorkEfficiencyStatisticsActivity;
import com.ixvomex.dianxiaogua.ui.activity.call.CallRecordsActivity;
import com.ixvomex.dianxiaogua.ui.activity.customer.CustmerImportActivity;
import com.ixvomex.dianxiaogua.ui.activity.customer.CustomerAddActivity;
import com.ixvomex.dianxiaogua.ui.activity.customer.CustomerListActivity;
import com.ixvomex.dianxiaogua.ui.activity.plan.PlanRecordsActivity;
import com.ixvomex.dianxiaogua.ui.activity.user.LoginActivity;
import com.ixvomex.dianxiaogua.ui.fragment.HomeFragment;
import com.ixvomex.dianxiaogua.ui.fragment.StatisticalFragment;
import com.ixvomex.dianxiaogua.util.RxBusUtils;

import org.junit.Test;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

/** The home dashboard (A2.1) and its shortcuts (A2.3), and this week's statistics tab (A7.1). */
public class HomeStatisticsTest extends StatsTestBase {

    /**
     * commitNow attaches the fragment to the content view at once, and idle() lets its loads
     * finish before the caller reads views.
     */
    private AppCompatActivity host(Fragment f) {
        AppCompatActivity a = open(AppCompatActivity.class, null);
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        idle();
        return a;
    }

    @Test
    public void homeShowsCallsThisMonthAndOpenPlans() {
        login();
        int c = customer("张三", "13900000001");
        // The zero-second call counts too, so the month shows 2 calls; the one plan with a future
        // remind time shows as 1 open plan.
        call(c, "13900000001", 30);
        call(c, "13900000001", 0);
        AddPlanReqModel p = new AddPlanReqModel();
        p.setPlanTitle("回访");
        p.setPlanType(2);
        p.setRemindTime("2030-01-01 10:00");
        p.setCustomerIds(String.valueOf(c));
        api().addPlan(p).blockingFirst();

        AppCompatActivity a = host(HomeFragment.newInstance("", ""));
        View v = a.findViewById(android.R.id.content);
        assertEquals("Tips:本月累计拨打2个电话", text(v, R.id.phone_num));
        assertEquals(View.VISIBLE, v.findViewById(R.id.tv_execute_num).getVisibility());
        assertEquals("1", text(v, R.id.tv_execute_num));
        // With server and device clocks equal, no "timetips" fragment is added.
        assertNull(a.getSupportFragmentManager().findFragmentByTag("timetips"));
    }

    @Test
    public void homeLoggedOutThenReloginWithPhoneClockOff() {
        // Signed out, the count reads 0 and the open-plan badge is hidden.
        AppCompatActivity a = host(HomeFragment.newInstance("", ""));
        View v = a.findViewById(android.R.id.content);
        assertEquals("Tips:本月累计拨打0个电话", text(v, R.id.phone_num));
        assertEquals(View.GONE, v.findViewById(R.id.tv_execute_num).getVisibility());

        login();
        // The server clock runs five minutes behind the device before "relogin_success" is posted;
        // after the reload the count is 1, the badge stays hidden with no plans, and "timetips" is
        // present.
        server.setNow(LocalDateTime.now().minusMinutes(5));
        int c = customer("张三", "13900000001");
        call(c, "13900000001", 12);
        RxBusUtils.post("relogin_success", "");
        idle();
        assertEquals("Tips:本月累计拨打1个电话", text(v, R.id.phone_num));
        assertEquals(View.GONE, v.findViewById(R.id.tv_execute_num).getVisibility());
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag("timetips"));
    }

    @Test
    public void statisticsShowThisWeekThenResetOnLogout() {
        login();
        // Monday gets one 30-second call; Wednesday gets a 35-second call, a 0-second call and a
        // follow-up on 李四.
        server.setNow(LocalDateTime.of(2024, 5, 13, 10, 0)); // Monday
        int a = customer("张三", "13900000001");
        call(a, "13900000001", 30);
        server.setNow(LocalDateTime.of(2024, 5, 15, 10, 0)); // Wednesday, today
        int b = customer("李四", "13900000002");
        call(a, "13900000001", 35);
        call(b, "13900000002", 0);
        follow(b, "有意向");

        View v = host(StatisticalFragment.newInstance("", "")).findViewById(android.R.id.content);
        // Talk time 30 + 35 + 0 = 65 s is shown as "1分 5 秒"; both charts have values only at index
        // 0 (Monday) and index 2 (Wednesday).
        assertEquals("1分 5 秒", text(v, R.id.tv_callperoid));
        assertEquals("[1, 0, 1, 0, 0, 0, 0]", yValues(v.findViewById(R.id.lineChart_01)));
        assertEquals("[1, 0, 2, 0, 0, 0, 0]", yValues(v.findViewById(R.id.lineChart_02)));

        // Posting "login_out" resets the time and both charts to zero.
        RxBusUtils.post("login_out", "");
        idle();
        assertEquals("0分 0 秒", text(v, R.id.tv_callperoid));
        assertEquals("[0, 0, 0, 0, 0, 0, 0]", yValues(v.findViewById(R.id.lineChart_01)));
        assertEquals("[0, 0, 0, 0, 0, 0, 0]", yValues(v.findViewById(R.id.lineChart_02)));
    }

    @Test
    public void homeShortcutsAndStatisticsArrowsOpenTheirScreensOnlyWithAToken() {
        // Signed out, a home shortcut and the statistics arrow both lead to LoginActivity.
        AppCompatActivity home = host(HomeFragment.newInstance("", ""));
        View stats = host(StatisticalFragment.newInstance("", "")).findViewById(android.R.id.content);
        tap(home.findViewById(R.id.rl_custom_list));
        next(LoginActivity.class);
        tap(stats.findViewById(R.id.sta_arrow_2));
        next(LoginActivity.class);

        login();
        // ids and screens are parallel arrays; only rl_to_execute adds isUnDo=true, which makes
        // the plan list start on its open-plans page.
        int[] ids = {R.id.ll_import_customer, R.id.ll_customer_management, R.id.rl_custom_list, R.id.rl_to_execute, R.id.call_records};
        Class<?>[] screens = {CustmerImportActivity.class, CustomerAddActivity.class, CustomerListActivity.class, PlanRecordsActivity.class, CallRecordsActivity.class};
        for (int i = 0; i < ids.length; i++) {
            tap(home.findViewById(ids[i]));
            Intent open = next(screens[i]);
            assertEquals(ids[i] == R.id.rl_to_execute, open.getBooleanExtra("isUnDo", false));
        }
        tap(stats.findViewById(R.id.sta_arrow_2));
        next(WorkEfficiencyStatisticsActivity.class);
    }

    private static String yValues(LineChart chart) {
        List<Integer> ys = new ArrayList<>();
        // Y values are cast to int, so any fraction is dropped.
        for (Entry e : chart.getData().getDataSets().get(0).getValues()) ys.add((int) e.getY());
        return ys.toString();
    }
}
