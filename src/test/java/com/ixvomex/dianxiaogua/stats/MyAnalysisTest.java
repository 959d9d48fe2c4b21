/*
 * Drives the statistics tab, the personal analysis screen and the my-customers screen under
 * Robolectric against the data that timeline() stores, checking counts, list rows and the screens
 * that rows open. Before each test the admin logs in and the timeline is stored through the app's
 * requests. The first two tests read the call and follow-up pages, the third reads the new and
 * contacted customer lists, and the fourth checks only tab labels across recreation. Periods are
 * switched through the tab_time tabs and pages through the ViewPager2, each followed by idle() so
 * that reloads land before the asserts.
 */
package com.ixvomex.dianxiaogua.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.ui.activity.analysis.MyAnalysisActivity;
import com.ixvomex.dianxiaogua.ui.activity.call.CallDetailActivity;
import com.ixvomex.dianxiaogua.ui.activity.customer.MyCustomerActivity;
import com.ixvomex.dianxiaogua.ui.activity.dynamic.DynamicDetailActivity;
import com.ixvomex.dianxiaogua.ui.fragment.AnalysisCallFragment;
import com.ixvomex.dianxiaogua.ui.fragment.AnalysisFollowFragment;
import com.ixvomex.dianxiaogua.ui.fragment.AnalysisLastCallCustomerFragment;
import com.ixvomex.dianxiaogua.ui.fragment.NewAddCustomerFragment;
import com.ixvomex.dianxiaogua.ui.fragment.StatisticalFragment;
import com.ixvomex.dianxiaogua.util.RxBusUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDateTime;
import java.util.List;

/** My analysis (A7.2), my calls and follow-ups by day (A7.3, A7.4) with the follow-up detail (A4.9), my new and contacted customers (A7.5). */
public class MyAnalysisTest extends StatsTestBase {

    /**
     * Runs before every test, so each one starts from the admin's login and the timeline's
     * customers, calls and follow-up.
     */
    @Before
    public void data() {
        login();
        timeline();
    }

    @Test
    public void myAnalysisShowsTheMonthAndThePickedPeriodAndOpensCallsAndFollowUps() {
        StatisticalFragment tab = StatisticalFragment.newInstance("", "");
        FragmentActivity host = open(FragmentActivity.class, null);
        // commitNow attaches the tab synchronously, so its view exists for the tap that follows.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tap(tab.getView().findViewById(R.id.sta_arrow_1));
        // The tap only records the started intent; that same intent then builds
        // MyAnalysisActivity, so whatever extras the tab set reach it.
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(MyAnalysisActivity.class.getName(), open.getComponent().getClassName());

        MyAnalysisActivity a = open(MyAnalysisActivity.class, open);
        View v = a.getWindow().getDecorView();
        // this month
        assertEquals("2", text(v, R.id.tv_new_customer));
        // Month figures from the timeline: 3 customers were called and 7 calls were made (3 last
        // week, 1 on Monday, 1 yesterday, 2 today). Today's 30- and 35-second calls add up to 65
        // seconds, shown as 1分5秒. The two customers created in May give the 2 new customers.
        assertEquals("3", text(v, R.id.tv_call_customer));
        assertEquals("3", text(v, R.id.tv_my_customer));
        assertEquals("7", text(v, R.id.tv_call_nums));
        assertEquals("1分5秒", text(v, R.id.tv_call_period));
        assertEquals("1", text(v, R.id.tv_follow_nums));
        RecyclerView rv = fragment(a, AnalysisCallFragment.class).getView().findViewById(R.id.all_call_rec_view);
        // The four day headers are 8, 13, 14 and 15 May, each followed by its calls, with the 15th
        // listed first.
        assertEquals(4 + 7, rv.getAdapter().getItemCount()); // 4 days, 7 calls
        List<String> shown = texts(rv);
        assertEquals("05月15日", shown.get(0));
        assertTrue(shown.contains("王五"));

        // a call row opens its detail
        tap(row(rv, "0分35秒"));
        Intent detail = shadowOf(a.getApplication()).getNextStartedActivity();
        assertEquals(CallDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The expected id is looked up on the server by the 35-second duration, so the check does
        // not depend on the order in which ids were given.
        assertEquals(server.rows("call").stream().filter(k -> k.get("recordPeriod").getAsInt() == 35).findFirst().get().get("id").getAsInt(),
                detail.getIntExtra("id", 0));

        TabLayout periods = a.findViewById(R.id.tab_time);
        periods.getTabAt(1).select(); // yesterday: one call, no follow-up
        idle();
        assertEquals("1", text(v, R.id.tv_call_nums));
        shown = texts(rv);
        assertEquals("05月14日", shown.get(0));
        // Yesterday leaves one header and one call, so 2 items; the same RecyclerView reference is
        // read, so the period change has to update it in place.
        assertEquals(2, rv.getAdapter().getItemCount());
        ((ViewPager2) a.findViewById(R.id.view_page)).setCurrentItem(1, false);
        // setCurrentItem with smoothScroll false switches pages at once; idle lets the follow-up
        // page create its fragment and load.
        idle();
        View follows = fragment(a, AnalysisFollowFragment.class).getView();
        // There was no follow-up yesterday, so the page shows its empty view.
        assertEquals(View.VISIBLE, follows.findViewById(R.id.rl_nodata).getVisibility());

        periods.getTabAt(0).select(); // today
        idle();
        // Back on today the one follow-up is listed and the empty view hides; the follow page's
        // view found above is reused.
        assertEquals(View.GONE, follows.findViewById(R.id.rl_nodata).getVisibility());
        RecyclerView frv = follows.findViewById(R.id.all_call_rec_view);
        assertTrue(texts(frv).contains("跟进记录  王五"));
        // a follow-up row opens the follow-up's detail
        tap(row(frv, "约了下周见面"));
        open = shadowOf(a.getApplication()).getNextStartedActivity();
        // Only one follow-up is stored in this test, so the first follow row's id is the one
        // expected.
        assertEquals(server.rows("follow").get(0).get("id").getAsInt(), open.getIntExtra("followId", 0));
        // The detail screen is built from that intent and shows the follow-up's content in its
        // edit field.
        assertEquals("约了下周见面", text(open(DynamicDetailActivity.class, open), R.id.et_content));

        // the period changes but the reload gets no answer: the list shows none of the rows it dropped
        server.setOffline(true);
        periods.getTabAt(1).select();
        idle();
        assertEquals(0, frv.getChildCount());
    }

    @Test
    public void anEarlierDayListsItsCallsAndFollowUpsInTheServerOrder() {
        // On top of the timeline: on the 14th a second customer with 10- and 20-second calls and
        // three follow-ups, all at 11:00; on the 15th a 5-second call and a fourth follow-up.
        server.setNow(LocalDateTime.of(2024, 5, 14, 11, 0));
        int c = customer("赵六", "13900000004");
        call(c, "13900000004", 10);
        call(c, "13900000004", 20);
        for (String s : new String[]{"跟进一", "跟进二", "跟进三"}) follow(c, s);
        server.setNow(LocalDateTime.of(2024, 5, 15, 11, 0));
        call(c, "13900000004", 5);
        follow(c, "跟进四");

        // 05月15日 comes first with 3 calls and 2 follow-ups; 05月14日 lists its newest first
        MyAnalysisActivity a = open(MyAnalysisActivity.class, null);
        RecyclerView rv = fragment(a, AnalysisCallFragment.class).getView().findViewById(R.id.all_call_rec_view);
        // Positions: 0 is the 15th's header and 1–3 its three calls, 4 is the 14th's header, 5 and
        // 6 are the 20- and 10-second calls, and 7 is the timeline's unanswered call made an hour
        // earlier.
        assertEquals("0分20秒", text(row(rv, 5), R.id.call_status_tv));
        assertEquals("0分10秒", text(row(rv, 6), R.id.call_status_tv));
        assertEquals("未接通", text(row(rv, 7), R.id.call_status_tv)); // 李四
        ((ViewPager2) a.findViewById(R.id.view_page)).setCurrentItem(1, false);
        idle();
        RecyclerView frv = fragment(a, AnalysisFollowFragment.class).getView().findViewById(R.id.all_call_rec_view);
        // Follow rows: 0 is a header, 1–2 are the 15th's two, 3 is the 14th's header, then 4–6
        // hold the 14th's three follow-ups in reverse order of creation. All three share one
        // timestamp, so this order comes from the server.
        assertEquals("跟进三", text(row(frv, 4), R.id.tv_detail));
        assertEquals("跟进二", text(row(frv, 5), R.id.tv_detail));
        assertEquals("跟进一", text(row(frv, 6), R.id.tv_detail));
    }

    @Test
    public void myCustomersShowNewAndContactedOfThePeriod() {
        MyAnalysisActivity a = open(MyAnalysisActivity.class, null);
        tap(a.findViewById(R.id.ll_new_customer));
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(MyCustomerActivity.class.getName(), open.getComponent().getClassName());
        // The tile passes its period kind to the customer screen as the string "3".
        assertEquals("3", open.getStringExtra("timeType"));

        MyCustomerActivity m = open(MyCustomerActivity.class, open);
        TabLayout tabs = m.findViewById(R.id.tab_layout);
        assertEquals("新增客户", tabs.getTabAt(0).getText().toString());
        assertEquals("联系客户", tabs.getTabAt(1).getText().toString());
        RecyclerView added = fragment(m, NewAddCustomerFragment.class).getView().findViewById(R.id.rv);
        // Only customers created in the period count as new: the two from May, not the one from
        // April.
        assertEquals(2, added.getAdapter().getItemCount());
        List<String> shown = texts(added);
        assertTrue(shown.toString(), shown.contains("王五") && shown.contains("李四") && !shown.contains("老客户"));

        ((ViewPager2) m.findViewById(R.id.view_page)).setCurrentItem(1, false);
        idle();
        RecyclerView called = fragment(m, AnalysisLastCallCustomerFragment.class).getView().findViewById(R.id.rv);
        // Seven rows match the month's seven calls rather than its three customers.
        assertEquals(7, called.getAdapter().getItemCount());
        shown = texts(called);
        // Within a row the name text comes just before the phone, so the text before today's
        // customer's number is that customer's name.
        assertEquals("王五", shown.get(shown.indexOf("13900000003") - 1));
        assertTrue(shown.contains("通话0分35秒"));

        // a call ends but the reload gets no answer: the list shows none of the rows it dropped
        server.setOffline(true);
        // Posting call_phone_back on the RxBus is what makes the contacted list reload.
        RxBusUtils.post("call_phone_back", "");
        idle();
        assertEquals(0, called.getChildCount());
    }

    @Test
    public void myCustomersTabsKeepTheirLabelsWhenRecreatedOnTheSecondPage() {
        // Built with its own controller so that recreate() can be called; setup() takes the
        // activity to resumed.
        ActivityController<MyCustomerActivity> m = Robolectric.buildActivity(MyCustomerActivity.class).setup();
        ((ViewPager2) m.get().findViewById(R.id.view_page)).setCurrentItem(1, false);
        idle();
        // Rebuilds the activity while the second page is current; the first tab's label has to
        // survive this.
        m.recreate();
        idle();
        assertEquals("新增客户", String.valueOf(((TabLayout) m.get().findViewById(R.id.tab_layout)).getTabAt(0).getText()));
        // Takes the activity through pause, stop and destroy at the end.
        m.pause().stop().destroy();
    }

    /**
     * Searches only the rows currently laid out as children, not every adapter position, and
     * returns the first row whose texts include the string.
     */
    private static View row(RecyclerView rv, String shown) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(shown)) return rv.getChildAt(i);
        }
        throw new AssertionError("no row " + shown);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        // Checks only fragments added directly to the activity's manager, not nested child
        // fragments, and returns the first of the class.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
