/*
 * Robolectric tests drive the app's customer screens from end to end. They open activities from
 * the intents the screens start, type into fields and tap rows and buttons, hand activity results
 * back by hand, and then check both the views and the rows the test server stores. Two nested
 * helpers stand in for the platform and app parts beyond the screens. Contacts is an in-memory
 * content provider registered under the contacts authority. Posts subscribes to RxBus tags and
 * records what the screens post, and it must be closed after use so later tests stop feeding it.
 * Several tests hold a reload's answer back while the user scrolls or taps, then check the list
 * ends with the right count.
 */
package com.ixvomex.dianxiaogua.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.ServerTest;
import com.ixvomex.dianxiaogua.adapter.ImportCustomerCenterAdapter;
import com.ixvomex.dianxiaogua.app.App;
import com.ixvomex.dianxiaogua.base.rxbus.EventThread;
import com.ixvomex.dianxiaogua.base.rxbus.RxBus;
import com.ixvomex.dianxiaogua.base.rxbus.RxSubscribe;
import com.ixvomex.dianxiaogua.bean.entity.CustomerBaseEntitiy;
import com.ixvomex.dianxiaogua.bean.mbean.PhoneDto;
import com.ixvomex.dianxiaogua.bean.rx.RxCallPhone;
import com.ixvomex.dianxiaogua.bean.test.AddPlanReqModel;
import com.ixvomex.dianxiaogua.bean.test.CustomerFollowReqModel;
import com.ixvomex.dianxiaogua.ui.activity.customer.CustmerImportActivity;
import com.ixvomex.dianxiaogua.ui.activity.customer.CustomerAddActivity;
import com.ixvomex.dianxiaogua.ui.activity.customer.CustomerDetailActivity;
import com.ixvomex.dianxiaogua.ui.activity.customer.CustomerGroupActivity;
import com.ixvomex.dianxiaogua.ui.activity.customer.CustomerListActivity;
import com.ixvomex.dianxiaogua.ui.activity.customer.CustomerListSelectActivity;
import com.ixvomex.dianxiaogua.ui.activity.customer.CustomerProgressSelectActivity;
import com.ixvomex.dianxiaogua.ui.activity.customer.CustomerStartLevelActivity;
import com.ixvomex.dianxiaogua.ui.activity.customer.IndustryActivity;
import com.ixvomex.dianxiaogua.ui.activity.customer.ResourceActivity;
import com.ixvomex.dianxiaogua.ui.activity.dynamic.DynamicDetailActivity;
import com.ixvomex.dianxiaogua.ui.activity.dynamic.DynamicRecordActivity;
import com.ixvomex.dianxiaogua.ui.activity.plan.PlanSelectTypeActivity;
import com.ixvomex.dianxiaogua.ui.activity.util.TakePhotoActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Customers and their detail (jobs A3, A4). */
public class CustomerTest extends ServerTest {

    /**
     * Follows one customer from an empty list, through the add form and its three pickers, into
     * the detail screen. It then adds a follow-up, changes the stage and star level, and checks
     * that server rows and screen text agree.
     */
    @Test
    public void customerAddedThroughFormIsListedFoundAndFollowedUp() {
        login();
        CustomerListActivity list = open(CustomerListActivity.class, null);
        // The list starts empty, so the count reads 0 and the no-data view shows.
        assertEquals("我的客户: 0人", text(list, R.id.tv_num));
        assertEquals(View.VISIBLE, list.findViewById(R.id.rl_nodata).getVisibility());

        tap(rightImage(list));
        // Robolectric records started activities instead of running them, so each new screen is
        // launched from the intent taken off the previous screen's shadow.
        CustomerAddActivity form = open(CustomerAddActivity.class, shadowOf(list).getNextStartedActivity());
        type(form, R.id.et_all_name, "张三");
        type(form, R.id.et_phone, "13911112222");
        // Row 0 of the group picker must show as 重点客户 and be stored with group id 1, as the
        // asserts below check.
        pick(form, R.id.et_customer_group, CustomerGroupActivity.class, 0);
        pick(form, R.id.et_from, ResourceActivity.class, 0);
        pick(form, R.id.et_industry, IndustryActivity.class, 1);
        assertEquals("重点客户", text(form, R.id.et_customer_group));
        tap(form.findViewById(R.id.tv_save));
        // The form finishes only after the server has accepted the save.
        assertTrue(form.isFinishing());
        // get(0) is the new customer because the table was empty before the save.
        JsonObject c = server.rows("customer").get(0);
        assertEquals("张三", c.get("customer_name").getAsString());
        assertEquals(1, c.get("customer_group_id").getAsInt());
        // After saving, the form opens the detail screen for the id the server assigned, passed
        // under "customerId".
        Intent detailIntent = shadowOf(form).getNextStartedActivity();
        assertEquals(c.get("id").getAsInt(), detailIntent.getIntExtra("customerId", 0));

        // customer_add_success reloads the open list; a search for another name finds nothing
        assertEquals("我的客户: 1人", text(list, R.id.tv_num));
        RecyclerView rv = list.findViewById(R.id.rv);
        assertEquals(1, rv.getAdapter().getItemCount());
        // The detail is opened before the search, so it belongs to 张三 even though searching for 李
        // then empties the list.
        tap(row(rv, 0));
        CustomerDetailActivity detail = open(CustomerDetailActivity.class, shadowOf(list).getNextStartedActivity());
        type(list, R.id.et_input, "李");
        assertEquals(View.VISIBLE, list.findViewById(R.id.rl_nodata).getVisibility());
        assertEquals("张三", text(detail, R.id.tv_name));
        assertEquals("13911112222", text(detail, R.id.tv_phone));
        // A new customer starts at stage 新客户 with 1 star.
        assertEquals("新客户 >", text(detail, R.id.tv_intention_customer));
        assertEquals("1星", text(detail, R.id.tv_start));

        tap(detail.findViewById(R.id.iv_record_detail));
        DynamicDetailActivity follow = open(DynamicDetailActivity.class, shadowOf(detail).getNextStartedActivity());
        type(follow, R.id.et_content, "约了下周见面");
        tap(rightText(follow));
        assertEquals("记录添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals("约了下周见面", server.rows("follow").get(0).get("content").getAsString());

        tap(detail.findViewById(R.id.tv_intention_customer));
        CustomerProgressSelectActivity stage = open(CustomerProgressSelectActivity.class, shadowOf(detail).getNextStartedActivity());
        // Row index 2 of the stage picker is stored as customer_progress_id 3, and its label is
        // the progressType of the third progress row.
        tap(row(stage.findViewById(R.id.rv), 2));
        tap(rightText(stage));
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());

        tap(detail.findViewById(R.id.iv_start_detail));
        CustomerStartLevelActivity level = open(CustomerStartLevelActivity.class, shadowOf(detail).getNextStartedActivity());
        // rl_04 is the fourth star option, stored as level 4.
        tap(level.findViewById(R.id.rl_04));
        tap(rightText(level));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

        c = server.rows("customer").get(0);
        assertEquals(3, c.get("customer_progress_id").getAsInt());
        assertEquals(4, c.get("customer_star_level").getAsInt());
        // The test resumes the detail by hand and idles so the screen reloads and shows the new
        // star level and stage.
        new Instrumentation().callActivityOnResume(detail);
        idle();
        assertEquals("4星", text(detail, R.id.tv_start));
        assertEquals(server.rows("progress").get(2).get("progressType").getAsString() + " >", text(detail, R.id.tv_intention_customer));
        RecyclerView records = detail.findViewById(R.id.rv);
        assertEquals(3, records.getAdapter().getItemCount());
    }

    /**
     * Opens the star-level screen straight from an intent that carries only the id. Saving without
     * picking a level must still finish the screen and leave the level at 1.
     */
    @Test
    public void starLevelOpensBeforeDetailHasLoaded() {
        login();
        int id = customer("张三", "13911112222");
        CustomerStartLevelActivity level = open(CustomerStartLevelActivity.class,
                new Intent(App.getAppContext(), CustomerStartLevelActivity.class).putExtra("customerId", id));
        tap(rightText(level));
        assertTrue(level.isFinishing());
        assertEquals(1, server.rows("customer").get(0).get("customer_star_level").getAsInt());
    }

    /**
     * Adds three plans for one customer through the API. It then delays the answer to the detail's
     * reload while the plan list scrolls, and checks the list neither crashes nor loses or repeats
     * plans.
     */
    @Test
    public void detailPlansScrolledWhileReloadIsAnsweredLateDoNotCrash() {
        login();
        int id = customer("张三", "13911112222");
        for (int i = 0; i < 3; i++) {
            AddPlanReqModel p = new AddPlanReqModel();
            p.setPlanTitle("回访" + i);
            p.setPlanType(2);
            p.setRemindTime("2030-01-01 10:00");
            // The plan takes its customers as a string of ids. Here that is the single id.
            p.setCustomerIds(String.valueOf(id));
            api().addPlan(p).blockingFirst();
        }
        CustomerDetailActivity detail = open(CustomerDetailActivity.class, new Intent(App.getAppContext(), CustomerDetailActivity.class).putExtra("customerId", id));
        RecyclerView plans = detail.findViewById(R.id.rv_2);
        // Gives the list a size so that the scrollBy below has rows to move across.
        layOut(plans, 50);
        answeredLate(() -> new Instrumentation().callActivityOnResume(detail));
        plans.scrollBy(0, 500);
        idle();
        assertEquals(3, plans.getAdapter().getItemCount());
    }

    /**
     * Fills the form's address from the area picker and sets the avatar from an album picture. The
     * picture's bytes are copied to a file, its path is posted for upload, and the returned URL is
     * saved with the customer.
     */
    @Test
    public void formTakesAddressAndAlbumAvatar() throws IOException {
        login();
        Posts posts = new Posts();
        CustomerAddActivity form = open(CustomerAddActivity.class, null);
        type(form, R.id.et_all_name, "王五");
        type(form, R.id.et_phone, "13922223333");
        tap(form.findViewById(R.id.et_company_address));
        // The area picker's button reads 确定. With nothing changed, its default choice gives
        // 广东省-深圳市-南山区, and the district id saved is that of the third area row.
        clickText(form, "确定");
        assertEquals("广东省-深圳市-南山区", text(form, R.id.et_company_address));

        tap(form.findViewById(R.id.iv_customer_head));
        // tvPhoto picks the album. The form starts the photo screen for a result, passing flag 2.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPhoto).performClick();
        Intent req = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(2, req.getIntExtra("flag", 0));
        TakePhotoActivity photo = open(TakePhotoActivity.class, req);
        Intent album = shadowOf(photo).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Registers three bytes under the picked URI so the photo screen has content to copy. A
        // file length of 3 shows the whole picture was copied.
        shadowOf(App.getAppContext().getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(photo).receiveResult(album, Activity.RESULT_OK, new Intent().setData(picked));
        assertTrue(photo.isFinishing());
        String path = shadowOf(photo).getResultIntent().getStringExtra("data");
        assertEquals(3, new File(path).length());
        // The photo screen's result is passed back to the form by hand, because Robolectric does
        // not deliver it.
        shadowOf(form).receiveResult(req, shadowOf(photo).getResultCode(), shadowOf(photo).getResultIntent());
        assertEquals(path, posts.got.get(0));
        // Answers as the uploader would, posting the URL on "upload_image_back". The form keeps it
        // and sends it as customer_icon when saved.
        RxBus.getDefault().post("upload_image_back", "http://files/a.png", false);

        tap(form.findViewById(R.id.tv_save));
        JsonObject c = server.rows("customer").get(0);
        assertEquals("http://files/a.png", c.get("customer_icon").getAsString());
        assertEquals(server.rows("area").get(2).get("id").getAsInt(), c.get("customer_district_id").getAsInt());
        // Unregisters the recorder so it catches nothing in later tests.
        posts.close();
    }

    /**
     * Checks the save in order: empty name first, then empty phone, then a phone another customer
     * already has. Each case leaves the form open and adds no row.
     */
    @Test
    public void formRefusesMissingNameOrPhoneAndTakenPhone() {
        login();
        customer("张三", "13911112222");
        CustomerAddActivity form = open(CustomerAddActivity.class, null);
        tap(form.findViewById(R.id.tv_save));
        assertEquals("客户全名不能为空", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_all_name, "李四");
        tap(form.findViewById(R.id.tv_save));
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_phone, "13911112222");
        tap(form.findViewById(R.id.tv_save));
        assertEquals("手机号已存在", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertEquals(1, server.rows("customer").size());
    }

    /**
     * Eleven customers make a first page of 10, and loading more adds the eleventh. A second load
     * finds none and says so with a toast. A refresh goes back to the first page of 10.
     */
    @Test
    public void listPagesAndRefreshes() {
        login();
        for (int i = 0; i < 11; i++) {
            // Phones run from 13900000010 to 13900000020, so all eleven are different.
            customer("客户" + i, "139000000" + (10 + i));
        }
        CustomerListActivity list = open(CustomerListActivity.class, null);
        RecyclerView rv = list.findViewById(R.id.rv);
        assertEquals("我的客户: 11人", text(list, R.id.tv_num));
        assertEquals(10, rv.getAdapter().getItemCount());
        SmartRefreshLayout smart = list.findViewById(R.id.smart_layout);
        smart.autoLoadMore();
        // Moves the main looper's clock on three seconds, so the refresh layout's delayed work and
        // the reload both run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(11, rv.getAdapter().getItemCount());
        smart.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("没有更多记录", ShadowToast.getTextOfLatestToast());
        smart.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(10, rv.getAdapter().getItemCount());
    }

    /**
     * Two searches are answered late while the list scrolls. Only the last answer should show,
     * with its 10 rows once.
     */
    @Test
    public void listScrolledWhileTwoSearchesAreAnsweredLateShowsTheLastOnce() {
        login();
        for (int i = 0; i < 10; i++) {
            customer("客户" + i, "139000000" + (10 + i));
        }
        CustomerListActivity list = open(CustomerListActivity.class, null);
        RecyclerView rv = list.findViewById(R.id.rv);
        layOut(rv, 100);
        searchTwiceAnsweredLate(list, "客", "客户");
        rv.scrollBy(0, 300);
        idle();
        assertEquals(10, rv.getAdapter().getItemCount());
    }

    /**
     * Opens the edit form from the detail screen with type 2. The form shows the 编辑客户 title and
     * the stored values.
     */
    @Test
    public void editCustomerWithCameraAvatar() throws IOException {
        login();
        grantAll();
        int id = customer("张三", "13911112222");
        CustomerDetailActivity detail = open(CustomerDetailActivity.class, new Intent(App.getAppContext(), CustomerDetailActivity.class).putExtra("customerId", id));
        tap(rightText(detail));
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertEquals(2, edit.getIntExtra("type", 0));
        CustomerAddActivity form = open(CustomerAddActivity.class, edit);
        assertEquals("编辑客户", title(form));
        assertEquals("张三", text(form, R.id.et_all_name));
        type(form, R.id.et_complay, "星河公司");

        Posts posts = new Posts();
        tap(form.findViewById(R.id.iv_customer_head));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCamera).performClick();
        Intent req = shadowOf(form).getNextStartedActivityForResult().intent;
        TakePhotoActivity photo = open(TakePhotoActivity.class, req);
        Intent camera = shadowOf(photo).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera intent names an output URI. The test writes two bytes to a cache file named
        // after that URI's last segment, as a camera would, and expects the photo screen to return
        // that file's path.
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File shot = new File(App.getAppContext().getCacheDir(), out.getLastPathSegment());
        try (FileOutputStream o = new FileOutputStream(shot)) {
            o.write(new byte[]{1, 2});
        }
        // A camera that wrote to EXTRA_OUTPUT returns no data, hence the null intent.
        shadowOf(photo).receiveResult(camera, Activity.RESULT_OK, null);
        shadowOf(form).receiveResult(req, shadowOf(photo).getResultCode(), shadowOf(photo).getResultIntent());
        assertEquals(shot.getAbsolutePath(), posts.got.get(0));
        RxBus.getDefault().post("upload_image_back", "http://files/b.png", false);
        // In edit mode the new icon URL reaches the server as soon as the upload answers, before
        // Save is tapped.
        assertEquals("http://files/b.png", server.rows("customer").get(0).get("customer_icon").getAsString());
        posts.close();

        tap(form.findViewById(R.id.tv_save));
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        assertEquals("星河公司", server.rows("customer").get(0).get("customer_company").getAsString());
    }

    /**
     * Imports from a three-person address book. Submitting with nothing selected is refused, and
     * two selected contacts import together. Importing the same two again is refused by phone. One
     * contact selected after a search opens the add form with type 1.
     */
    @Test
    public void importsOneThroughFormAndSeveralAtOnce() {
        login();
        grantAll();
        Contacts book = contacts();
        book.people.put(1L, new String[]{"赵六", "13700000001"});
        book.people.put(2L, new String[]{"孙七", "13700000002"});
        book.people.put(3L, new String[]{"周八", "13700000003"});
        CustmerImportActivity imp = open(CustmerImportActivity.class, null);
        RecyclerView rv = imp.findViewById(R.id.rv);
        assertEquals(3, rv.getAdapter().getItemCount());
        tap(imp.findViewById(R.id.tv_submit));
        // Rows toggle when tapped, and submit needs at least one selected row.
        assertEquals("请选择要添加的客户", ShadowToast.getTextOfLatestToast());

        tap(row(rv, 0));
        tap(row(rv, 1));
        tap(imp.findViewById(R.id.tv_submit));
        assertEquals("成功导入客户", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.rows("customer").size());
        tap(imp.findViewById(R.id.tv_submit));
        // The refusal names every contact whose phone already exists, joined by commas.
        assertEquals("导入失败：赵六,孙七手机号已存在", ShadowToast.getTextOfLatestToast());

        // Tapping rows 0 and 1 again clears them, so only 周八 is selected when submitting.
        tap(row(rv, 0));
        tap(row(rv, 1));
        type(imp, R.id.et_input, "周");
        assertEquals(1, rv.getAdapter().getItemCount());
        tap(row(rv, 0));
        tap(imp.findViewById(R.id.tv_submit));
        Intent one = shadowOf(imp).getNextStartedActivity();
        assertEquals(1, one.getIntExtra("type", 0));
        CustomerAddActivity form = open(CustomerAddActivity.class, one);
        assertEquals("周八", text(form, R.id.et_all_name));
        // A phone taken from the address book cannot be edited in the form.
        assertFalse(form.findViewById(R.id.et_phone).isEnabled());
        tap(form.findViewById(R.id.tv_save));
        assertEquals(3, server.rows("customer").size());
        // Saving that single contact also finishes the import screen.
        assertTrue(imp.isFinishing());
    }

    /**
     * Passes setPhones the very list the adapter was built with, after one entry was added to it,
     * and checks that the entry survives the refresh.
     */
    @Test
    public void contactListRefreshedWithItsOwnListKeepsItsContacts() {
        ArrayList<PhoneDto> phones = new ArrayList<>();
        ImportCustomerCenterAdapter adapter = new ImportCustomerCenterAdapter(App.getAppContext(), phones);
        phones.add(new PhoneDto("赵六", "13700000001"));
        adapter.setPhones(phones);
        assertEquals(1, adapter.getItemCount());
    }

    /**
     * Six customers with phones 13900000000 to 13900000005. Selecting all six is refused on
     * submit. Tapping row 5 again clears it, and the five left are posted on
     * "customer_list_selected" as one CustomerBaseEntitiy.
     */
    @Test
    public void picksAtMostFiveCustomersForAPlan() {
        login();
        for (int i = 0; i < 6; i++) {
            customer("客户" + i, "1390000000" + i);
        }
        Posts posts = new Posts();
        CustomerListSelectActivity pick = open(CustomerListSelectActivity.class,
                new Intent(App.getAppContext(), CustomerListSelectActivity.class).putExtra("CustomerId", -1));
        RecyclerView rv = pick.findViewById(R.id.rv);
        for (int i = 0; i < 6; i++) {
            tap(row(rv, i));
        }
        tap(pick.findViewById(R.id.tv_submit));
        assertEquals("最多只能选择5个客户", ShadowToast.getTextOfLatestToast());
        tap(row(rv, 5));
        tap(pick.findViewById(R.id.tv_submit));
        assertTrue(pick.isFinishing());
        assertEquals(5, ((CustomerBaseEntitiy) posts.got.get(0)).getRecords().size());
        posts.close();
    }

    /**
     * Keeps a row view from before two late-answered searches and clicks it afterwards. The list
     * must end with the last search's two rows, not a mix or a crash.
     */
    @Test
    public void pickerRowTappedWhileTwoSearchesAreAnsweredLateShowsTheLastOnce() {
        login();
        customer("客户0", "13900000000");
        customer("客户1", "13900000001");
        CustomerListSelectActivity pick = open(CustomerListSelectActivity.class,
                new Intent(App.getAppContext(), CustomerListSelectActivity.class).putExtra("CustomerId", -1));
        RecyclerView rv = pick.findViewById(R.id.rv);
        View first = row(rv, 0);
        searchTwiceAnsweredLate(pick, "客", "客户");
        first.performClick();
        idle();
        assertEquals(2, rv.getAdapter().getItemCount());
    }

    /**
     * From the detail screen, posts a call, starts an SMS, saves the customer to the address book
     * twice, calls from the more dialog, and starts a plan carrying this customer.
     */
    @Test
    public void detailCallsTextsSavesToContactsAndAddsPlan() {
        login();
        grantAll();
        Contacts book = contacts();
        int id = customer("张三", "13911112222");
        Posts posts = new Posts();
        CustomerDetailActivity detail = open(CustomerDetailActivity.class, new Intent(App.getAppContext(), CustomerDetailActivity.class).putExtra("customerId", id));

        tap(detail.findViewById(R.id.iv_call));
        assertEquals("13911112222", ((RxCallPhone) posts.got.get(0)).getPhoneNum());
        tap(detail.findViewById(R.id.iv_sendmessage));
        // The SMS intent is started from the application context, so it is read from the App
        // shadow, not the activity's.
        Intent sms = shadowOf(App.getInstance()).getNextStartedActivity();
        assertEquals("smsto:13911112222", sms.getDataString());
        tap(detail.findViewById(R.id.iv_txl));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals("张三", book.people.values().iterator().next()[0]);
        tap(detail.findViewById(R.id.iv_txl));
        // The second tap finds the number already in the book through the provider's filter query,
        // and asks in a dialog tagged savecustomer. Confirming adds another entry, so the book
        // holds two.
        Dialog ask = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("savecustomer")).getDialog();
        ((AlertDialog) ask).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(2, book.people.size());

        tap(detail.findViewById(R.id.iv_more));
        Dialog more = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("more")).getDialog();
        more.findViewById(R.id.tv_call).performClick();
        idle();
        // Calling from the more dialog posts a second RxCallPhone, and the dialog fragment is
        // removed afterwards.
        assertEquals(2, posts.got.size());
        assertNull(detail.getSupportFragmentManager().findFragmentByTag("more"));
        posts.close();

        tap(detail.findViewById(R.id.tv_add_plan));
        Intent plan = shadowOf(detail).getNextStartedActivity();
        assertEquals(PlanSelectTypeActivity.class.getName(), plan.getComponent().getClassName());
        // The plan screen receives the customer as a serializable RecordsDTO under "CustomerBase".
        assertEquals(Integer.valueOf(id), ((CustomerBaseEntitiy.RecordsDTO) plan.getSerializableExtra("CustomerBase")).getId());
    }

    /**
     * A follow-up added through the API plus the record created with the customer make two rows.
     * Row 1 is the read-only creation record naming the customer. Row 0's edit icon opens the
     * follow-up for editing, where empty content is refused.
     */
    @Test
    public void recordsListShowsOneAndEditsFollowUp() {
        login();
        int id = customer("张三", "13911112222");
        CustomerFollowReqModel f = new CustomerFollowReqModel();
        f.setContent("初次电话");
        api().addCustomerFollow(id, f).blockingFirst();
        CustomerDetailActivity detail = open(CustomerDetailActivity.class, new Intent(App.getAppContext(), CustomerDetailActivity.class).putExtra("customerId", id));
        tap(detail.findViewById(R.id.tv_record_see));
        DynamicRecordActivity records = open(DynamicRecordActivity.class, shadowOf(detail).getNextStartedActivity());
        RecyclerView rv = records.findViewById(R.id.rv);
        assertEquals(2, rv.getAdapter().getItemCount());

        tap(row(rv, 1));
        DynamicDetailActivity view = open(DynamicDetailActivity.class, shadowOf(records).getNextStartedActivity());
        assertEquals("新增客户", text(view, R.id.tv_type));
        assertTrue(text(view, R.id.et_content).contains("张三"));
        assertFalse(view.findViewById(R.id.et_content).isEnabled());

        tap(row(rv, 0).findViewById(R.id.iv_edit));
        DynamicDetailActivity edit = open(DynamicDetailActivity.class, shadowOf(records).getNextStartedActivity());
        assertEquals("初次电话", text(edit, R.id.et_content));
        type(edit, R.id.et_content, "");
        tap(rightText(edit));
        assertEquals("记录内容不能为空", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.et_content, "初次电话，有意向");
        tap(rightText(edit));
        assertEquals("记录编辑成功", ShadowToast.getTextOfLatestToast());
        assertEquals("初次电话，有意向", server.rows("follow").get(0).get("content").getAsString());

        // a reload that gets no answer leaves no row of the cleared records to tap
        server.setOffline(true);
        ((SmartRefreshLayout) records.findViewById(R.id.smart_layout)).autoRefresh();
        // Lets the refresh run against the offline server for three seconds on the main looper
        // clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, rv.getChildCount());
    }

    // ---- helpers

    private static Contacts contacts() {
        // Creates and registers a fresh provider under ContactsContract.AUTHORITY, so the app's
        // contact queries and inserts reach it for this test.
        return Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY).get();
    }

    /** The phone's address book: raw contact id -> {name, number}. */
    public static class Contacts extends ContentProvider {
        /**
         * A LinkedHashMap keeps entries in insertion order, so iterator().next() gives the first
         * contact saved.
         */
        final Map<Long, String[]> people = new LinkedHashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] cols, String selection, String[] args, String order) {
            // A URI whose path contains /filter/ names a number in its last segment, and only rows
            // with exactly that number match. Any other URI returns every entry.
            String filter = uri.getPath().contains("/filter/") ? uri.getLastPathSegment() : null;
            MatrixCursor c = new MatrixCursor(cols);
            for (Map.Entry<Long, String[]> e : people.entrySet()) {
                if (filter == null || filter.equals(e.getValue()[1])) {
                    Object[] row = new Object[cols.length];
                    for (int i = 0; i < cols.length; i++) {
                        // display_name gives the name and data1 the number. Every other column
                        // gets the entry's id, so for columns {_id, display_name, data1} entry 1
                        // gives {1, 赵六, 13700000001}.
                        row[i] = cols[i].equals("display_name") ? e.getValue()[0] : cols[i].equals("data1") ? e.getValue()[1] : e.getKey();
                    }
                    c.addRow(row);
                }
            }
            return c;
        }

        @Override
        public Uri insert(Uri uri, ContentValues v) {
            // Data rows name their raw contact id and fill that entry. An insert without it takes
            // the next id, size + 1. Example: on an empty book a raw-contact insert makes id 1,
            // then the name row and phone row with raw_contact_id 1 fill slots 0 and 1.
            long id = v.containsKey(ContactsContract.Data.RAW_CONTACT_ID) ? v.getAsLong(ContactsContract.Data.RAW_CONTACT_ID) : people.size() + 1;
            String[] p = people.computeIfAbsent(id, k -> new String[2]);
            // The phone MIME type writes slot 1 and any other type writes slot 0. The data1 value
            // is stored in either case.
            p[ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(v.getAsString(ContactsContract.Data.MIMETYPE)) ? 1 : 0] = v.getAsString("data1");
            // Appending the id lets the caller read back the raw contact id for its following data
            // rows.
            return ContentUris.withAppendedId(uri, id);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Records what the app posts for the parts that run elsewhere (the call job, the uploader, the plan form). */
    public static class Posts {
        /**
         * Events from all three tags share one list in arrival order, so tests cast each item by
         * its position.
         */
        final List<Object> got = new ArrayList<>();

        Posts() {
            // The constructor registers, so a Posts must exist before the action whose post it
            // should catch.
            RxBus.getDefault().register(this);
        }

        void close() {
            RxBus.getDefault().unregister(this);
        }

        @RxSubscribe(tag = "call_phone", observeOnThread = EventThread.MAIN)
        public void call(RxCallPhone o) {
            got.add(o);
        }

        @RxSubscribe(tag = "upload_image", observeOnThread = EventThread.MAIN)
        public void upload(String path) {
            got.add(path);
        }

        @RxSubscribe(tag = "customer_list_selected", observeOnThread = EventThread.MAIN)
        public void selected(CustomerBaseEntitiy o) {
            got.add(o);
        }
    }

    /** Clicks the last shown text view reading s, e.g. a picker's submit laid over the screen. */
    private static void clickText(Activity a, String s) {
        // findViewsWithText wants an ArrayList<View>, hence the raw cast. The last match is taken,
        // which, with a picker laid over the screen, is the picker's button and not a view on the
        // form below.
        List<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText((ArrayList<View>) (List) found, s, View.FIND_VIEWS_WITH_TEXT);
        found.get(found.size() - 1).performClick();
        // Runs the work the click posted before the caller asserts.
        idle();
    }


    /** Taps the field, opens the picker it starts, taps its row and hands the result back. */
    private void pick(Activity form, int field, Class<? extends Activity> picker, int index) {
        // The picker is expected to finish on a single row tap, with no separate confirm step. Its
        // result code and intent are then handed to the form as onActivityResult would receive
        // them.
        tap(form.findViewById(field));
        Intent req = shadowOf(form).getNextStartedActivity();
        Activity p = open(picker, req);
        tap(row(p.findViewById(R.id.rv), index));
        assertTrue(p.isFinishing());
        shadowOf(form).receiveResult(req, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
    }

}
