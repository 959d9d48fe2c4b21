/*
 * Drives the call flow end to end under Robolectric: each test logs in with all permissions
 * granted, a fixed device id and a bindable upload service, then acts through the app's screens or
 * its event bus. Shadows play the phone's part, sending call broadcasts, setting the call state,
 * serving a call-log cursor and writing the recorder's file. The test server keeps what the app
 * reported in tables that server.rows reads back. Uploads waiting for a retry live in shared
 * preferences, so tests seed and read that list directly.
 */
package com.ixvomex.dianxiaogua.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.provider.CallLog;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.ServerTest;
import com.ixvomex.dianxiaogua.base.rxbus.RxBus;
import com.ixvomex.dianxiaogua.base.rxbus.RxEvent;
import com.ixvomex.dianxiaogua.bean.entity.SoundRecordEntity;
import com.ixvomex.dianxiaogua.bean.reqmodel.AddCustomerReqModel;
import com.ixvomex.dianxiaogua.bean.reqmodel.AddPhoneModelReq;
import com.ixvomex.dianxiaogua.bean.reqmodel.UpDateCallStatusModel;
import com.ixvomex.dianxiaogua.bean.rx.RxCallPhoneEnd;
import com.ixvomex.dianxiaogua.constant.Constant;
import com.ixvomex.dianxiaogua.ui.activity.MainActivity;
import com.ixvomex.dianxiaogua.ui.activity.call.CallDetailActivity;
import com.ixvomex.dianxiaogua.ui.activity.call.CallRecordsActivity;
import com.ixvomex.dianxiaogua.ui.activity.customer.CustomerListActivity;
import com.ixvomex.dianxiaogua.util.CallLogContactUtil;
import com.ixvomex.dianxiaogua.util.CallRecordUtils;
import com.ixvomex.dianxiaogua.util.RxBusUtils;
import com.ixvomex.dianxiaogua.util.SpUtils;

import io.reactivex.subscribers.TestSubscriber;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Calls as the user places them: the app registers the call-out, dials, follows the phone state,
 * reports the call and uploads the recording; the call records and detail screens; the web dialer
 * socket and the network receiver. The phone system's part (broadcasts, call log, recorder file) is
 * played by Robolectric's shadows.
 */
public class CallTest extends ServerTest {
    /**
     * Serves as the telephony shadow's device id and as the phone key under which the server
     * stores recording folders, which tests match against.
     */
    private static final String IMEI = "860000000000001";
    private Application app;
    private MainActivity main;

    /**
     * Permissions and the service binding must be in place before any screen starts; login stores
     * the token in Constant and preferences the way the login screen does.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        grantAll();
        bindUploadService();
        tm().setDeviceId(IMEI);
        login();
    }

    /**
     * Kept in a field because dial intents are read from this screen even after others open on top
     * of it.
     */
    private MainActivity openMain() {
        return main = open(MainActivity.class, null);
    }

    /** Types number on the home tab and taps call. */
    private void dialFromHome(String number) {
        openMain();
        EditText input = main.findViewById(R.id.phone_input);
        shadowOf(main).setCurrentFocus(input); // Robolectric's activity does not track focus itself
        input.setText(number);
        // tap first moves the clock on two seconds, so the debounced call button always accepts
        // this click.
        tap(main.findViewById(R.id.call_btn));
    }

    private ShadowTelephonyManager tm() {
        return shadowOf(app.getSystemService(TelephonyManager.class));
    }

    /** The dial the app asked the system for. */
    private static String dialed(Activity a) {
        // getNextStartedActivity removes the intent from the queue, so each dial can be checked
        // only once.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, i.getAction());
        // The part after the URI scheme is the dialed number itself.
        return i.getData().getSchemeSpecificPart();
    }

    /**
     * The phone system's part of a call: outgoing-call and phone-state broadcasts, a talk of
     * {@code seconds} in the call log, the recorder's file (if {@code recorded}), then hang-up.
     */
    private void talk(String number, int seconds, boolean recorded) throws Exception {
        // The outgoing-call broadcast comes first, then OFFHOOK both in the telephony shadow and
        // as a phone-state broadcast, so listeners of either kind see the call begin.
        app.sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, number));
        tm().setCallState(TelephonyManager.CALL_STATE_OFFHOOK, number);
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_OFFHOOK)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        idle();
        Thread.sleep(2100); // calls shorter than 2 s on the wall clock are taken for stray broadcasts
        // The row's DATE is now minus the talk time: 35 seconds gives a start 35 000 ms ago and a
        // DURATION of 35; the column order must match the order of the row values.
        RoboCursor log = new RoboCursor();
        log.setColumnNames(Arrays.asList(CallLog.Calls.CACHED_NAME, CallLog.Calls.NUMBER, CallLog.Calls.DATE,
                CallLog.Calls.DURATION, CallLog.Calls.TYPE));
        log.setResults(new Object[][]{{null, number, System.currentTimeMillis() - seconds * 1000L, seconds, CallLog.Calls.OUTGOING_TYPE}});
        shadowOf(app.getContentResolver()).setCursor(CallLog.Calls.CONTENT_URI, log);
        // The file is named after the number, e.g. 13912345678.mp3 under Sounds/CallRecord, and
        // exists only for recorded calls.
        if (recorded) recording(new File(Environment.getExternalStorageDirectory(), "Sounds/CallRecord"), number + ".mp3");
        // IDLE after OFFHOOK ends the call; the log and the file are put in place first, so they
        // exist when the app reacts to the hang-up.
        tm().setCallState(TelephonyManager.CALL_STATE_IDLE, number);
        idle();
    }

    private static File recording(File dir, String name) throws Exception {
        dir.mkdirs();
        // Writes a small non-empty file; its contents only need to exist.
        return Files.write(new File(dir, name).toPath(), new byte[]{'#', '!', 'A', 'M', 'R'}).toFile();
    }

    private JsonObject call(String number) {
        // Takes the first call row whose toPhone matches; get throws when none matches, which
        // fails the test.
        return server.rows("call").stream().filter(k -> k.get("toPhone").getAsString().equals(number)).findFirst().get();
    }

    private List<SoundRecordEntity> pendingUploads() {
        // The pending-upload queue as the app stores it in preferences; an empty list means
        // nothing waits for a retry.
        return SpUtils.getList(app, Constant.SOUNDRECORD_FILE_MSGS, SoundRecordEntity.class);
    }

    @Test
    public void dialFromHomeIsReportedUploadedAndListed() throws Exception {
        openMain();
        EditText input = main.findViewById(R.id.phone_input);
        shadowOf(main).setCurrentFocus(input); // Robolectric's activity does not track focus itself
        // The clear icon stays hidden until the field holds text.
        assertEquals(View.GONE, main.findViewById(R.id.iv_clear).getVisibility());
        input.setText("13912345678");
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_clear).getVisibility());
        tap(main.findViewById(R.id.call_btn));
        assertEquals("13912345678", dialed(main));
        // Tapping call registers the call-out with the server before any phone state changes, so
        // one call row already exists.
        assertEquals(1, server.rows("call").size());

        // A recorded 35-second call: the report carries recordStatus 1, recordPeriod 35 and the
        // uploaded file's URL, and afterwards nothing is left queued.
        talk("13912345678", 35, true);
        JsonObject k = call("13912345678");
        assertEquals(1, k.get("recordStatus").getAsInt());
        assertEquals(35, k.get("recordPeriod").getAsInt());
        assertTrue(k.get("recordUrl").getAsString().endsWith(".mp3"));
        assertTrue(pendingUploads().isEmpty());
        assertEquals("", SpUtils.get(app, Constant.UPLOAD_UUID, "x"));
        // the recording folder is learned and registered for this phone
        String dir = new File(Environment.getExternalStorageDirectory(), "Sounds/CallRecord").getPath();
        assertEquals(dir, SpUtils.get(app, Constant.SOUNDRECORD_PATH, ""));
        assertTrue(server.rows("model").stream().anyMatch(m -> m.get("soundsDir").getAsString().equals(dir)
                && m.get("macAddr").getAsString().equals(IMEI)));
        // a later incoming call that rings and is missed ends no call
        TestSubscriber<RxEvent> ends = RxBus.getDefault().ofType(RxEvent.class).filter(e -> e.getTag().equals("call_phone_down")).test();
        // Ringing then idle, with no OFFHOOK between them, is a missed incoming call; the
        // subscriber proves no call_phone_down event was posted.
        tm().setCallState(TelephonyManager.CALL_STATE_RINGING, "13700000000");
        tm().setCallState(TelephonyManager.CALL_STATE_IDLE, "13700000000");
        idle();
        ends.assertNoValues();

        // call records: the home tab's shortcut, all calls, then the connected tab
        tap(main.findViewById(R.id.call_records));
        Intent records = shadowOf(main).getNextStartedActivity();
        assertEquals(CallRecordsActivity.class.getName(), records.getComponent().getClassName());
        CallRecordsActivity recordsActivity = open(CallRecordsActivity.class, records);
        RecyclerView list = recordsActivity.findViewById(R.id.all_call_rec_view);
        // measure(0, 0) measures with UNSPECIFIED specs; the explicit layout gives the list room,
        // so row 0 is attached and findViewByPosition finds it.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("13912345678", text(row, R.id.call_phone));
        // The status text is built from the 35-second duration taken from the call log.
        assertEquals("通话0分35秒", text(row, R.id.call_status_tv));
    }

    @Test
    public void callRecordsTabsKeepTheirLabelsWhenRecreatedOnTheLastPage() {
        // Built by hand rather than with open so that it can be recreated; this test destroys it
        // at its end.
        ActivityController<CallRecordsActivity> records = Robolectric.buildActivity(CallRecordsActivity.class).setup();
        ((ViewPager2) records.get().findViewById(R.id.call_view_page)).setCurrentItem(2, false);
        idle();
        records.recreate();
        idle();
        TabLayout tabs = records.get().findViewById(R.id.tab_layout);
        assertEquals("全部", String.valueOf(tabs.getTabAt(0).getText()));
        assertEquals("已接通", String.valueOf(tabs.getTabAt(1).getText()));
        records.pause().stop().destroy();
    }

    @Test
    public void aCallEndedWithAnEmptyCallLogIsReportedUnconnected() throws Exception {
        dialFromHome("13912345678");
        // An empty cursor leaves the app with no talk time to read when the call ends.
        shadowOf(app.getContentResolver()).setCursor(CallLog.Calls.CONTENT_URI, new RoboCursor()); // a fresh install's call log
        RxCallPhoneEnd end = new RxCallPhoneEnd();
        end.setToPhone("13912345678");
        end.setRecordStartTime("2026-01-01 10:00:00");
        end.setRecordEndTime("2026-01-01 10:00:30");
        // Posting call_phone_down plays the hang-up without broadcasts; although the times span 30
        // s, the report must say finished with recordStatus 0, because the log has no row.
        RxBusUtils.post("call_phone_down", end);
        idle();
        JsonObject k = call("13912345678");
        assertEquals(1, k.get("finished").getAsInt());
        assertEquals(0, k.get("recordStatus").getAsInt());
    }

    @Test
    public void countingCallsToANumberNeverCalledClosesTheCallLog() {
        RoboCursor none = new RoboCursor();
        shadowOf(app.getContentResolver()).setCursor(CallLog.Calls.CONTENT_URI, none);
        assertEquals(0, CallLogContactUtil.countCallsByNumber("13912345678"));
        // The cursor must be closed even though it held no rows.
        assertTrue(none.isClosed());
    }

    @Test
    public void callRecordsReloadedWithoutAnswerShowNoDroppedRow() {
        // Seeds two calls: 0 seconds gives 13600002210 with an unconnected report, 20 seconds
        // gives 13600002230 with a connected one.
        for (int seconds : new int[]{0, 20}) {
            UpDateCallStatusModel m = new UpDateCallStatusModel();
            m.setUuid(api().appCallOut("136000022" + (10 + seconds)).blockingFirst().data.getUuid());
            m.setRecordPeriod(seconds);
            m.setRecordStatus(seconds > 0 ? 1 : 0);
            api().updateCallStatus(m).blockingFirst();
        }
        CallRecordsActivity records = open(CallRecordsActivity.class, null);
        ViewPager2 pages = records.findViewById(R.id.call_view_page);
        // on each page (all, connected, not connected) a call ends and the reload gets no answer
        for (int page = 0; page < 3; page++) {
            // Online, a call_phone_back reload fills the page: both calls on the all page, one
            // call each on connected and not connected.
            server.setOffline(false);
            pages.setCurrentItem(page, false);
            RxBusUtils.post("call_phone_back", "");
            idle();
            RecyclerView list = records.findViewById(R.id.all_call_rec_view);
            assertEquals(page == 0 ? 2 : 1, list.getChildCount());
            // Offline, the reload fails, and the list must end with no rows at all.
            server.setOffline(true);
            RxBusUtils.post("call_phone_back", "");
            idle();
            assertEquals(0, list.getChildCount());
        }
    }

    @Test
    public void callFromCustomerListShowsInItsRecords() throws Exception {
        AddCustomerReqModel c = new AddCustomerReqModel();
        c.setCustomerName("王五");
        c.setLinkerPhone("13700001111");
        c.setCustomerStarLevel(3);
        api().addAppCustomer(c).blockingFirst();
        // The dial is read from main's started activities, so main must be open before the
        // customer list.
        openMain();
        CustomerListActivity customers = open(CustomerListActivity.class, null);
        RecyclerView rv = customers.findViewById(R.id.rv);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        tap(rv.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_call));
        assertEquals("13700001111", dialed(main));

        talk("13700001111", 12, true);
        JsonObject k = call("13700001111");
        // The call carries the id of the customer row the server created.
        assertEquals(server.rows("customer").get(0).get("id").getAsInt(), k.get("customerId").getAsInt());
    }

    @Test
    public void callDetailCallsBackAndAnUnrecordedCallUploadsNothing() throws Exception {
        // An earlier unconnected call, seeded through the API so that the detail screen has a row
        // to show.
        String uuid = api().appCallOut("13600002222").blockingFirst().data.getUuid();
        UpDateCallStatusModel m = new UpDateCallStatusModel();
        m.setUuid(uuid);
        m.setRecordPeriod(0);
        m.setRecordStatus(0);
        api().updateCallStatus(m).blockingFirst();
        openMain();
        CallDetailActivity detail = open(CallDetailActivity.class,
                new Intent(app, CallDetailActivity.class).putExtra("id", call("13600002222").get("id").getAsInt()));
        assertEquals("13600002222", text(detail.getWindow().getDecorView(), R.id.tv_phone));
        assertEquals("未接通", text(detail.getWindow().getDecorView(), R.id.tv_time));
        assertEquals("呼出", text(detail.getWindow().getDecorView(), R.id.tv_calltype));

        tap(detail.findViewById(R.id.tv_call));
        assertEquals("13600002222", dialed(main));
        // Calling back registers a second call row.
        assertEquals(2, server.rows("call").size());

        talk("13600002222", 20, false); // connected, but no recording is found
        // Rows keep their insertion order, so index 1 is the call-back.
        JsonObject k = server.rows("call").get(1);
        assertEquals(1, k.get("recordStatus").getAsInt());
        assertEquals("", k.get("recordUrl").getAsString());
        // Without a recording file nothing is queued for upload.
        assertTrue(pendingUploads().isEmpty());
    }

    /** Connectivity as the system broadcasts it; the receiver takes the first broadcast for the current state. */
    private void network(boolean on) {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // The first broadcast is spent here on the current state, so the next one is handled as a
        // real change; the connected info is kept for going back online.
        if (online == null) {
            online = cm.getActiveNetworkInfo();
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            idle();
        }
        // The server is switched along with the device, so requests fail exactly while the device
        // looks offline.
        server.setOffline(!on);
        // A null active network reads as offline; restoring the saved info reads as online.
        shadowOf(cm).setActiveNetworkInfo(on ? online : null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
    }

    /**
     * Null until network() first runs; afterwards the connected info captured at that moment.
     */
    private NetworkInfo online;

    @Test
    public void failedUploadsAreKeptAndRetriedWhenTheNetworkReturns() throws Exception {
        String uuid = api().appCallOut("13500003333").blockingFirst().data.getUuid();
        File dir = new File(Environment.getExternalStorageDirectory(), "rec");
        List<SoundRecordEntity> list = new ArrayList<>();
        // Entries are (uuid, file, tries already made); their outcomes are noted beside each one.
        list.add(entry(uuid, recording(dir, "a.amr"), 1));
        list.add(entry("unknown-uuid", recording(dir, "b.amr"), 0)); // refused by the server: kept
        list.add(entry(uuid, new File(dir, "gone.amr"), 0));          // file missing: dropped
        list.add(entry(uuid, recording(dir, "c.amr"), 4));            // tried too often: dropped
        SpUtils.putList(app, Constant.SOUNDRECORD_FILE_MSGS, list);
        server.setOffline(true);
        openMain(); // retries at start; without a network both uploads fail and wait
        List<SoundRecordEntity> left = pendingUploads();
        // Of four entries, the missing file and the one already tried four times are dropped; the
        // two failed ones stay with one more try each, 1 becoming 2 and 0 becoming 1.
        assertEquals(2, left.size());
        assertEquals(2, left.get(0).getTime());
        assertEquals(1, left.get(1).getTime());

        network(false);
        // This toast text is expected when connectivity drops.
        assertTrue(ShadowToast.showedToast("您的网络已断开"));
        // Back online, the retry uploads a.amr to the known call, while the server refuses
        // unknown-uuid, which stays queued with that refusal as the latest toast.
        network(true);
        assertTrue(call("13500003333").get("recordUrl").getAsString().endsWith(".amr"));
        left = pendingUploads();
        assertEquals(1, left.size());
        assertEquals("unknown-uuid", left.get(0).getUuid());
        assertEquals("通话记录不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCallEndedOfflineIsReportedWhenTheNetworkReturns() throws Exception {
        dialFromHome("13512340000");
        // The device goes offline before the call ends, so the end report fails and the server
        // still has recordPeriod 0.
        network(false);
        talk("13512340000", 8, true);
        assertEquals(0, call("13512340000").get("recordPeriod").getAsInt());

        // Reconnecting resends the report, now with the 8-second period and a recording URL.
        network(true);
        assertTrue(ShadowToast.showedToast("您的网络已恢复"));
        JsonObject k = call("13512340000");
        assertEquals(8, k.get("recordPeriod").getAsInt());
        assertFalse(k.get("recordUrl").getAsString().isEmpty());
    }

    private static SoundRecordEntity entry(String uuid, File file, int tries) {
        SoundRecordEntity e = new SoundRecordEntity();
        e.setUuid(uuid);
        e.setSoundRecordPath(file.getPath());
        // The tries count is stored through setTime, as the queue reads it back with getTime.
        e.setTime(tries);
        return e;
    }

    @Test
    public void recordingFoldersKnownToTheServerAreLearnedAtStart() {
        AddPhoneModelReq req = new AddPhoneModelReq();
        req.setMacAddr(IMEI);
        req.setSoundsDir("/storage/emulated/0/VoiceCalls");
        // A folder registered for this IMEI beforehand must join the app's list of recording
        // folders once main starts.
        api().addModel(req).blockingFirst();
        openMain();
        assertTrue(CallRecordUtils.getInstance().getSoundDirs().contains("/storage/emulated/0/VoiceCalls"));
    }

    @Test
    public void webDialerConnectsDialsSendsSmsAndDisconnects() throws Exception {
        openMain();
        TextView state = main.findViewById(R.id.tv_socket_state);
        // The socket connects off the test thread, so await runs the main looper until the server
        // sees the dial-topic subscription and the state label has changed.
        await(() -> server.subscribed(1, Constant.USER_TOPIC_DIAL) && "连接成功".equals(state.getText().toString()));

        assertEquals(1, server.pushDial(1, null, "13811112222"));
        // The pushed number leads to a call-out row on the server and then a dial.
        await(() -> server.rows("call").size() == 1);
        assertEquals("13811112222", dialed(main));

        // Comma-separated numbers become one smsto: URI joined by semicolons, e.g.
        // 13811112222;13811113333, with the text in sms_body.
        assertEquals(1, server.pushSms(1, "", "13811112222,13811113333", "您好"));
        // The SMS intent arrives from another thread; peeking waits without removing it, so
        // getNextStartedActivity can take it next.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent sms = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13811112222;13811113333", sms.getDataString());
        assertEquals("您好", sms.getStringExtra("sms_body"));

        // Tapping connect while connected disconnects: the label returns to its unconnected text
        // and the subscription ends.
        tap(main.findViewById(R.id.tv_connect_socket));
        await(() -> "未连接".equals(state.getText().toString()) && !server.subscribed(1, Constant.USER_TOPIC_DIAL));
    }

    @Test
    public void webDialerThatCannotConnectShowsTheFailure() throws Exception {
        // Offline from the start, the socket never connects, and the label must reach its error
        // text.
        server.setOffline(true);
        openMain();
        TextView state = main.findViewById(R.id.tv_socket_state);
        await(() -> "连接异常".equals(state.getText().toString()));
    }
}
