/*
 * Checks the team efficiency ranking against data from two users: a new employee with three calls
 * today, and the admin's timeline. The employee is created and then logged in by setting
 * Constant.TOKEN, so the customer and calls that follow are stored as that employee. login() then
 * switches back to the admin before the timeline is stored. The test walks the metric dialog,
 * every entry of the period dialog and the people picker, reading the total and the ranking rows
 * after each.
 */
package com.ixvomex.dianxiaogua.stats;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.app.App;
import com.ixvomex.dianxiaogua.bean.entity.LoginEntity;
import com.ixvomex.dianxiaogua.bean.reqmodel.LoginReqModel;
import com.ixvomex.dianxiaogua.constant.Constant;
import com.ixvomex.dianxiaogua.ui.activity.analysis.WorkEfficiencyStatisticsActivity;
import com.ixvomex.dianxiaogua.ui.activity.depart.DepartOrStaffActivity;
import com.ixvomex.dianxiaogua.util.SpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.List;

/** The team efficiency ranking (A7.6) with its period, metric and people filters. */
public class WorkEfficiencyTest extends StatsTestBase {

    @Test
    public void rankingFollowsPeriodMetricAndPeople() {
        login();
        // 钱七 makes three calls today
        api().addAppEmp(employee("钱七", "13900004444")).blockingFirst();
        LoginReqModel l = new LoginReqModel();
        l.setUsername("钱七");
        l.setPassword("004444");
        // Setting the static token makes later api() requests act as the new employee until
        // login() replaces it.
        Constant.TOKEN = api().login(l).blockingFirst().data.getToken();
        server.setNow(LocalDateTime.of(2024, 5, 15, 9, 0));
        int c = customer("赵客户", "13900000007");
        // Three unanswered calls at 09:00 today, an hour before the admin's calls.
        for (int i = 0; i < 3; i++) call(c, "13900000007", 0);
        // I (管理员) have the timeline; the login screen also keeps my names
        LoginEntity me = login();
        // The screen's people label joins these two stored values as department/nickname, as the
        // next assertion shows.
        SpUtils.put(App.getAppContext(), "dept_name", me.getDeptName());
        SpUtils.put(App.getAppContext(), "nice_name", me.getNickname());
        timeline();

        WorkEfficiencyStatisticsActivity w = open(WorkEfficiencyStatisticsActivity.class, null);
        View v = w.getWindow().getDecorView();
        // default: my new customers today
        assertEquals("演示科技有限公司/管理员", text(v, R.id.tv_ids));
        // The default counts only the admin's customers created today, which is one; the
        // employee's customer is not included.
        assertEquals("1个", text(v, R.id.tv_count));

        tap(w.findViewById(R.id.tv_type));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_03));
        assertEquals("电话次数排行榜", text(v, R.id.tv_select_ord));
        // Today's call count for the admin alone: the 30- and 35-second calls.
        assertEquals("2次", text(v, R.id.tv_count));

        // The loop ends on today, which leaves today selected for the people check. This week's 4
        // is Monday 1 + yesterday 1 + today 2; this month's 7 adds last week's 3.
        int[] periods = {R.id.tv_02, R.id.tv_03, R.id.tv_04, R.id.tv_05, R.id.tv_06, R.id.tv_01};
        String[] labels = {"昨天", "本周", "上周", "本月", "上月", "今天"};
        String[] totals = {"1次", "4次", "3次", "7次", "0次", "2次"};
        for (int i = 0; i < periods.length; i++) {
            tap(w.findViewById(R.id.tv_time));
            tap(ShadowDialog.getLatestDialog().findViewById(periods[i]));
            assertEquals(labels[i], text(v, R.id.tv_time));
            assertEquals(labels[i], totals[i], text(v, R.id.tv_count));
        }

        // people: the whole company, picked on the department screen
        tap(w.findViewById(R.id.tv_ids));
        Intent pickIntent = shadowOf(w).getNextStartedActivityForResult().intent;
        assertEquals(DepartOrStaffActivity.class.getName(), pickIntent.getComponent().getClassName());
        DepartOrStaffActivity pick = open(DepartOrStaffActivity.class, pickIntent);
        List<Fragment> levels = pick.getSupportFragmentManager().getFragments();
        RecyclerView depts = levels.get(0).getView().findViewById(R.id.rv);
        // Lays the list out 2000 px tall so the holder at position 0 exists to be tapped.
        layOut(depts, 2000);
        tap(depts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_b_select));
        tap(pick.findViewById(R.id.tv_submit));
        // Hands the picker's result code and intent back to the ranking screen as its activity
        // result.
        shadowOf(w).receiveResult(pickIntent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        idle();

        assertEquals("演示科技有限公司", text(v, R.id.tv_ids));
        // The company total of 5 is the employee's 3 plus the admin's 2 today. Rows read rank,
        // name and count, highest count first.
        assertEquals("5次", text(v, R.id.tv_count));
        RecyclerView ranks = w.findViewById(R.id.rv);
        assertEquals(2, ranks.getAdapter().getItemCount());
        List<String> shown = texts(ranks);
        assertEquals(Arrays.asList("1", "钱七", "3次", "2", "管理员", "2次"), shown);
    }
}
