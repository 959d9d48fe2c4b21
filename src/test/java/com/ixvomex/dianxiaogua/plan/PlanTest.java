/*
 * Drives the plan screens end to end: before each test it logs in and creates one customer, then
 * the test makes plans through the add form or directly through api(), acts on the screens with
 * the inherited open, tap and next helpers, and checks both the views and the rows the server
 * stored. Reminder tests send JPush-style broadcasts straight into PushMessageReceiver. They use
 * the shadow ActivityManager to decide which activity the app sees on top, and read the pending
 * reminders kept under the "plan_reminds" preference. Helpers call idle() before looking up
 * fragments, pages or dialogs, so the effects of the preceding tap or broadcast are in place.
 */
package com.ixvomex.dianxiaogua.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.ServerTest;
import com.ixvomex.dianxiaogua.app.App;
import com.ixvomex.dianxiaogua.bean.entity.CustomerBaseEntitiy;
import com.ixvomex.dianxiaogua.bean.entity.RemindMeEntitiy;
import com.ixvomex.dianxiaogua.bean.test.AddPlanReqModel;
import com.ixvomex.dianxiaogua.receiver.PushMessageReceiver;
import com.ixvomex.dianxiaogua.ui.activity.MainActivity;
import com.ixvomex.dianxiaogua.ui.activity.SplashActivity;
import com.ixvomex.dianxiaogua.ui.activity.plan.PlanAddActivity;
import com.ixvomex.dianxiaogua.ui.activity.plan.PlanDetailActivity;
import com.ixvomex.dianxiaogua.ui.activity.plan.PlanRecordsActivity;
import com.ixvomex.dianxiaogua.ui.activity.plan.PlanSelectTypeActivity;
import com.ixvomex.dianxiaogua.util.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Plans (jobs A5) and plan reminders (A11) through the screens, against the stand-in server. */
public class PlanTest extends ServerTest {

    /**
     * Id of the customer created before each test; plan() links every plan to it, and the stored
     * customerIds are compared against it as text.
     */
    private int customerId;

    @Before
    public void customer() {
        // Login comes before creating the customer, so every test starts signed in with this
        // customer available.
        login();
        customerId = customer("张三", "13900000001");
    }

    @Test
    public void createPlanForCustomerAndRefusals() {
        // The plan "+" of the list offers the types; a customer's plan comes with its customer.
        PlanRecordsActivity records = open(PlanRecordsActivity.class, null);
        tap(rightImage(records));
        next(PlanSelectTypeActivity.class);

        // A selected customer DTO goes in the "CustomerBase" extra, which makes the chooser and
        // then the form carry this customer.
        CustomerBaseEntitiy.RecordsDTO customer = new CustomerBaseEntitiy.RecordsDTO();
        customer.setId(customerId);
        customer.setCustomerName("张三");
        customer.setSelected(true);
        PlanSelectTypeActivity select = open(PlanSelectTypeActivity.class,
                new Intent(App.getAppContext(), PlanSelectTypeActivity.class).putExtra("CustomerBase", customer));
        // Picking the phone type opens the form with type 2, the planType stored below and titled
        // "新建电话计划" (new phone plan), and the chooser finishes itself.
        tap(select.findViewById(R.id.tv_plan_phone));
        Intent add = next(PlanAddActivity.class);
        assertEquals(2, add.getIntExtra("type", 0));
        assertTrue(select.isFinishing());

        PlanAddActivity form = open(PlanAddActivity.class, add);
        // With a customer supplied, the add-customer icon is hidden.
        assertEquals(View.GONE, form.findViewById(R.id.iv_plan_add).getVisibility());
        assertTrue(texts(form.getWindow().getDecorView()).contains("新建电话计划"));
        // Validation runs one field at a time, content, then title, then remind time, so each
        // later tap fills one more field and expects the next message.
        tap(form.findViewById(R.id.tv_add));
        assertEquals("计划内容不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.et_plan_content)).setText("介绍新产品");
        tap(form.findViewById(R.id.tv_add));
        assertEquals("计划标题不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.et_plan_titile)).setText("回访张三");
        tap(form.findViewById(R.id.tv_add));
        assertEquals("计划提醒时间不能为空", ShadowToast.getTextOfLatestToast());
        // The remind time comes from a picker; its "确定" (confirm) button writes a value like
        // 2030-01-01 10:00, which the regex checks as yyyy-MM-dd HH:mm.
        tap(form.findViewById(R.id.tv_remind_time_time));
        tap(byText(form.getWindow().getDecorView(), "确定"));
        String time = ((TextView) form.findViewById(R.id.tv_remind_time_time)).getText().toString();
        assertTrue(time, time.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        tap(form.findViewById(R.id.tv_add));
        assertEquals("计划添加成功", ShadowToast.getTextOfLatestToast());
        // The stored row keeps the exact picked string and the customer id as text, so customer 3
        // is saved as "3".
        JsonObject plan = server.rows("plan").get(0);
        assertEquals("回访张三", plan.get("planTitle").getAsString());
        assertEquals(2, plan.get("planType").getAsInt());
        assertEquals(time, plan.get("remindTime").getAsString());
        assertEquals(String.valueOf(customerId), plan.get("customerIds").getAsString());
        // After saving, the form opens the detail screen with the new row's id as the int extra
        // "planId".
        Intent detail = next(PlanDetailActivity.class);
        assertEquals(plan.get("id").getAsInt(), detail.getIntExtra("planId", 0));

        // Without a customer the "+" is offered and the plan is refused.
        PlanAddActivity empty = open(PlanAddActivity.class, null);
        // Without a customer the add icon shows, and an empty form is refused with "请添加客户" (please
        // add a customer) before any field check, so no second row is written.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.iv_plan_add).getVisibility());
        tap(empty.findViewById(R.id.tv_add));
        assertEquals("请添加客户", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.rows("plan").size());
    }

    @Test
    public void browsePlansInTabs() {
        // Only the second plan is completed through the API, so each tab can be recognised by the
        // titles it lists.
        int open = plan("待回访", "2030-01-01 10:00");
        int done = plan("已回访", "2029-01-01 10:00");
        api().completePlan(done).blockingFirst();

        // isUnDo=true makes the list start on page 1, the open plans; page 2 holds completed plans
        // and page 0 holds both, the open plan first.
        Intent intent = new Intent(App.getAppContext(), PlanRecordsActivity.class).putExtra("isUnDo", true);
        PlanRecordsActivity records = open(PlanRecordsActivity.class, intent);
        ViewPager2 pager = records.findViewById(R.id.view_page);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(Collections.singletonList("待回访"), rows(records, 1));
        // The page switches without smooth scrolling; rows() idles before reading, so the newly
        // shown page's fragment and rows are present.
        pager.setCurrentItem(2, false);
        assertEquals(Collections.singletonList("已回访"), rows(records, 2));
        pager.setCurrentItem(0, false);
        assertEquals(List.of("待回访", "已回访"), rows(records, 0));

        RecyclerView list = page(records, 0).getView().findViewById(R.id.all_plan_rec_view);
        // Row 0 of page 0 is the open plan, so tapping its rl container must open the detail with
        // that plan's id.
        tap(list.getChildAt(0).findViewById(R.id.rl));
        assertEquals(open, next(PlanDetailActivity.class).getIntExtra("planId", 0));
    }

    @Test
    public void viewEditCompleteAndDeletePlan() {
        int id = plan("回访张三", "2030-01-01 10:00");
        PlanDetailActivity detail = open(PlanDetailActivity.class,
                new Intent(App.getAppContext(), PlanDetailActivity.class).putExtra("planId", id));
        TextView title = detail.findViewById(R.id.tv_plan_title);
        TextView state = detail.findViewById(R.id.tv_plan_state);
        TextView send = detail.findViewById(R.id.tv_plan_send);
        List<String> seen = texts(detail.getWindow().getDecorView());
        // The detail screen shows title, state "未执行" (not executed), remind time, content, the
        // type label "电话计划" (phone plan) and the customer name.
        assertTrue(seen.toString(), seen.containsAll(List.of("回访张三", "未执行", "2030-01-01 10:00", "介绍新产品", "电话计划", "张三")));

        // The second right image switches to edit mode, where the send button reads "提交" (submit)
        // and saves the edited title.
        tap(rightImage2(detail));
        assertEquals("提交", send.getText().toString());
        title.setText("再次回访");
        tap(send);
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
        assertEquals("再次回访", server.rows("plan").get(0).get("planTitle").getAsString());
        // After a save the same button becomes "标记为已执行" (mark as executed); the next tap completes
        // the plan, sets the state to "已执行" and hides the button.
        assertEquals("标记为已执行", send.getText().toString());

        tap(send);
        assertEquals(1, server.rows("plan").get(0).get("isCompleted").getAsInt());
        assertEquals("已执行", state.getText().toString());
        assertEquals(View.GONE, send.getVisibility());

        // The first right image asks for deletion through a dialog fragment tagged "delete";
        // confirming deletes the row and finishes the screen, and idle() lets the result land
        // before the checks.
        tap(rightImage(detail));
        AlertDialog confirm = (AlertDialog) dialog(detail, "delete");
        confirm.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.rows("plan").isEmpty());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void smsFromDetailCarriesTheSavedContent() {
        int id = plan("回访张三", "2030-01-01 10:00");
        PlanDetailActivity detail = open(PlanDetailActivity.class,
                new Intent(App.getAppContext(), PlanDetailActivity.class).putExtra("planId", id));
        // The content is saved through edit mode first, because the SMS must carry the saved text.
        tap(rightImage2(detail));
        ((TextView) detail.findViewById(R.id.tv_content)).setText("新品八折");
        tap(detail.findViewById(R.id.tv_plan_send));
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
        // phoneNumBack is called directly with the customer's number; the next started activity's
        // "sms_body" extra must hold the edited content.
        detail.phoneNumBack("13900000001");
        assertEquals("新品八折", shadowOf(App.getInstance()).getNextStartedActivity().getStringExtra("sms_body"));
    }

    @Test
    public void deliveredReminderOpensPlan() {
        // A remind time in the past makes the plan due, so fireDueReminders returns its push,
        // whose "extras" string is what the receiver is given.
        int id = plan("回访张三", "2020-01-01 10:00");
        String extras = server.fireDueReminders().get(0).get("extras").getAsString();

        // No screen alive: the app starts at the splash with the plan id.
        push("opened", 7, extras);
        // On this path the plan id travels as a String extra, so plan 4 arrives as "4".
        Intent start = shadowOf(App.getInstance()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), start.getComponent().getClassName());
        assertEquals(String.valueOf(id), start.getStringExtra("planId"));

        // A screen alive: the plan opens directly.
        open(PlanRecordsActivity.class, null);
        push("opened", 7, extras);
        Intent open = shadowOf(App.getInstance()).getNextStartedActivity();
        assertEquals(PlanDetailActivity.class.getName(), open.getComponent().getClassName());
        // Opening the started intent shows that it carries a plan id the detail screen can load.
        PlanDetailActivity detail = open(PlanDetailActivity.class, open);
        assertEquals("回访张三", ((TextView) detail.findViewById(R.id.tv_plan_title)).getText().toString());
    }

    @Test
    public void remindersWhileAppIsOpenAndOnResume() {
        plan("回访张三", "2020-01-01 10:00");
        plan("回访李四", "2020-01-02 10:00");
        // The test treats pushes[0] as the 2020-01-01 plan and pushes[1] as the 2020-01-02 plan.
        List<JsonObject> pushes = server.fireDueReminders();
        String first = pushes.get(0).get("extras").getAsString(), second = pushes.get(1).get("extras").getAsString();
        open(MainActivity.class, null);

        // Arrived with no screen alive: kept; a dismissed notification drops its reminder.
        push("arrived", 1, first);
        // No task is set on the shadow ActivityManager yet, so the receiver sees no activity on
        // top and stores each arrival with its notification id; dismissing notification 2 removes
        // only that entry.
        push("arrived", 2, second);
        assertEquals(2, reminds().size());
        push("dismissed", 2, second);
        assertEquals(1, reminds().size());
        assertEquals(1, reminds().get(0).getNotificationId());

        // One pending reminder shows as the reminder dialog when a screen resumes.
        PlanRecordsActivity records = open(PlanRecordsActivity.class, null);
        // Resuming a screen with one pending entry shows a dialog fragment tagged "remind" plus
        // its remind time, titled "标题: 回访张三", and empties the pending list.
        assertTrue(texts(dialog(records, "remind2020-01-01 10:00").getWindow().getDecorView()).contains("标题: 回访张三"));
        assertTrue(reminds().isEmpty());

        // Arrived while a screen is on top: shown at once.
        top(records);
        // After top(records) the system reports the records screen on top, so this arrival shows
        // its dialog at once instead of being stored.
        push("arrived", 2, second);
        Dialog shown = dialog(records, "remind2020-01-02 10:00");
        assertTrue(texts(shown.getWindow().getDecorView()).containsAll(List.of("电话提醒", "客户: 张三")));
        assertTrue(reminds().isEmpty());
        // Its button marks the plan done.
        tap(shown.findViewById(R.id.tv_sure));
        // tv_sure completes the plan behind the dialog: row 1, the 2020-01-02 plan, turns
        // completed while row 0 stays open.
        assertEquals(1, server.rows("plan").get(1).get("isCompleted").getAsInt());
        assertEquals(0, server.rows("plan").get(0).get("isCompleted").getAsInt());

        // Clearing the task list makes arrivals pile up again; with two pending, the next resumed
        // screen shows the dialog tagged "moreplan", and its positive button opens the plan list
        // and clears the entries.
        top(null);
        // Several pending: the summary, whose "立马处理" opens the plan lists.
        push("arrived", 1, first);
        push("arrived", 2, second);
        PlanSelectTypeActivity select = open(PlanSelectTypeActivity.class, null);
        AlertDialog more = (AlertDialog) dialog(select, "moreplan");
        more.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        next(PlanRecordsActivity.class);
        assertTrue(reminds().isEmpty());
    }

    @Test
    public void reminderShownAtARestartOfItsScreenIsClosed() {
        plan("回访张三", "2020-01-01 10:00");
        push("arrived", 1, server.fireDueReminders().get(0).get("extras").getAsString());
        // The stored reminder is shown when the records screen first resumes; after recreate() and
        // idle(), none of the AlertDialogs ever shown may still be showing.
        open(PlanRecordsActivity.class, null).recreate();
        idle();
        assertTrue(ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog).noneMatch(Dialog::isShowing));
    }

    // ---- helpers

    private int plan(String title, String time) {
        // Plans made here all share content "介绍新产品", phone type 2 and the setup's customer; the
        // new id is read from the response's data.
        AddPlanReqModel m = new AddPlanReqModel();
        m.setPlanTitle(title);
        m.setPlanContent("介绍新产品");
        m.setPlanType(2);
        m.setRemindTime(time);
        m.setCustomerIds(String.valueOf(customerId));
        return api().addPlan(m).blockingFirst().data.getPlanId();
    }

    private static void push(String event, int notificationId, String extras) {
        // Builds the broadcast the receiver expects, with event name, notification id and the
        // reminder's extras JSON, and calls onReceive directly; idle() then runs what the receiver
        // posted.
        Intent intent = new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").putExtra("cn.jpush.android.EVENT", event)
                .putExtra("cn.jpush.android.NOTIFICATION_ID", notificationId).putExtra("cn.jpush.android.EXTRA", extras);
        new PushMessageReceiver().onReceive(App.getAppContext(), intent);
        idle();
    }

    private static List<RemindMeEntitiy> reminds() {
        // Pending reminders are read back from the "plan_reminds" preference list as
        // RemindMeEntitiy objects.
        return SpUtils.getList(App.getAppContext(), "plan_reminds", RemindMeEntitiy.class);
    }

    /** Makes the activity the one the system reports on top of the task. */
    private static void top(AppCompatActivity activity) {
        // Null clears the task list so no activity is reported on top; otherwise one task names
        // the given activity as topActivity.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = activity == null ? null : new ComponentName(activity, activity.getClass());
        shadowOf((ActivityManager) App.getAppContext().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(activity == null ? List.of() : List.of(task));
    }

    private static Dialog dialog(AppCompatActivity activity, String tag) {
        // idle() first so fragments the activity queued are committed; the tag serves as the
        // failure message when none matches.
        idle();
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, f);
        return ((DialogFragment) f).getDialog();
    }

    private static Fragment page(PlanRecordsActivity activity, int position) {
        idle();
        // ViewPager2's fragment adapter tags each page "f" plus its item id, and with default item
        // ids that id is the position.
        return activity.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    private static List<String> rows(PlanRecordsActivity activity, int position) {
        RecyclerView list = page(activity, position).getView().findViewById(R.id.all_plan_rec_view);
        List<String> titles = new ArrayList<>();
        // Only rows the RecyclerView has attached as children are read, which covers these one- or
        // two-item lists.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_item_plan_title)).getText().toString());
        }
        return titles;
    }

    private static View byText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Returns the first view whose text contains the given text; the assertion names that text
        // when nothing matches.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue(text, !found.isEmpty());
        return found.get(0);
    }
}
