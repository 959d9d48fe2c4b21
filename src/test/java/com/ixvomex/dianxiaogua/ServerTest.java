package com.ixvomex.dianxiaogua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvomex.dianxiaogua.app.App;
import com.ixvomex.dianxiaogua.base.rxbus.RxBus;
import com.ixvomex.dianxiaogua.bean.entity.LoginEntity;
import com.ixvomex.dianxiaogua.bean.reqmodel.AddCustomerReqModel;
import com.ixvomex.dianxiaogua.bean.reqmodel.AppEmpDtoReqModel;
import com.ixvomex.dianxiaogua.bean.reqmodel.LoginReqModel;
import com.ixvomex.dianxiaogua.constant.Constant;
import com.ixvomex.dianxiaogua.net.ApiService;
import com.ixvomex.dianxiaogua.net.RetrofitManager;
import com.ixvomex.dianxiaogua.service.UpLoadServer;
import com.ixvomex.dianxiaogua.util.CustomNavigatorBar;
import com.ixvomex.dianxiaogua.util.SpUtils;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import standin.StandInServer;

/**
 * Runs the app under Robolectric against the stand-in server on loopback. Requests and their
 * callbacks run on the test thread, so a click's result shows as soon as the click returns.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected static StandInServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    // Every test class extends this: the app reads the server's address once per run (Constant),
    // in whichever test class starts first.
    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = new StandInServer();
            server.start();
            System.setProperty("dianxiaogua.server", server.apiBase());
            System.setProperty("dianxiaogua.socket", server.url());
        }
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setInitMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @Before
    public void resetServer() {
        server.reset();
        Constant.TOKEN = "";
    }

    /**
     * Screens left open by a test hear no events of the next one, and file sharing finds the
     * next test's folders (FileProvider keeps the first folders it saw).
     */
    @After
    public void dropStatics() throws Exception {
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
        idle();
        java.lang.reflect.Field bus = RxBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        java.lang.reflect.Field paths = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((java.util.Map<?, ?>) paths.get(null)).clear();
    }

    /** Logs in as the seeded first account and stores the token as the login screen does. */
    protected LoginEntity login() {
        LoginReqModel m = new LoginReqModel();
        m.setUsername("admin");
        m.setPassword("123456");
        LoginEntity e = api().login(m).blockingFirst().data;
        Constant.TOKEN = e.getToken();
        SpUtils.put(App.getAppContext(), "Authorization", Constant.TOKEN);
        SpUtils.putCommit(App.getAppContext(), "uid", e.getUserId());
        SpUtils.put(App.getAppContext(), "jurisdiction", e.getAuth());
        return e;
    }

    protected static ApiService api() {
        return RetrofitManager.getInstance().getRequestService();
    }

    /** Stores a customer through the app's own add request and returns its id. */
    protected static int customer(String name, String phone) {
        AddCustomerReqModel c = new AddCustomerReqModel();
        c.setCustomerName(name);
        c.setLinkerPhone(phone);
        return api().addAppCustomer(c).blockingFirst().data.getCustomerId();
    }

    /** A request to add an employee in post 3, carrying the SMS code the server sent to mobile. */
    protected static AppEmpDtoReqModel employee(String username, String mobile) {
        api().getCode(1, mobile).blockingFirst();
        AppEmpDtoReqModel m = new AppEmpDtoReqModel();
        m.setUsername(username);
        m.setMobile(mobile);
        m.setVerifyCode(server.lastSmsCode(mobile));
        m.setPostId(3);
        return m;
    }

    /** Lets MainActivity bind the upload service, which Robolectric does not start by itself. */
    protected static void bindUploadService() {
        shadowOf(App.getInstance()).setComponentNameAndServiceForBindService(new ComponentName(App.getInstance(), UpLoadServer.class),
                Robolectric.setupService(UpLoadServer.class).onBind(null));
    }

    /** Starts a screen; it is closed after the test. */
    protected <T extends Activity> T open(Class<T> c, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(c, intent).setup();
        opened.add(controller);
        idle();
        return controller.get();
    }

    /** Grants the permissions the app asks for. */
    protected static void grantAll() {
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.PROCESS_OUTGOING_CALLS, Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.READ_CONTACTS, Manifest.permission.CAMERA, Manifest.permission.SEND_SMS);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user's tap: clicks are debounced, so time passes and the main looper runs in between. */
    protected static void tap(View v) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        idle();
        assertTrue(v.performClick());
        idle();
    }

    protected static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
        idle();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of all shown TextViews under root, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) return out;
        if (root instanceof TextView) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    /** A child of the screen's title bar: 0 the back image, 1 the title, 2 the right side. */
    private static View bar(Activity a, int index) {
        return ((CustomNavigatorBar) a.findViewById(R.id.customView)).getChildAt(index);
    }

    protected static String title(Activity a) {
        return ((TextView) bar(a, 1)).getText().toString();
    }

    protected static View rightImage(Activity a) {
        return ((ViewGroup) bar(a, 2)).getChildAt(1);
    }

    protected static View rightImage2(Activity a) {
        return ((ViewGroup) bar(a, 2)).getChildAt(0);
    }

    protected static View rightText(Activity a) {
        return ((ViewGroup) bar(a, 2)).getChildAt(2);
    }

    /** Lays the list out and returns the row shown at position. */
    protected static View row(RecyclerView rv, int position) {
        idle();
        layOut(rv, 2000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Measures and lays out v, 480 px wide and height px high. */
    protected static void layOut(View v, int height) {
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, height);
    }

    /** Runs action while answers wait on the main looper, as on a slow network, until idle(). */
    protected static void answeredLate(Runnable action) {
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
        try {
            action.run();
        } finally {
            RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        }
    }

    /** Types two searches into the screen's et_input, both answered late. */
    protected static void searchTwiceAnsweredLate(Activity screen, String first, String second) {
        answeredLate(() -> {
            TextView input = screen.findViewById(R.id.et_input);
            input.setText(first);
            input.setText(second);
        });
    }

    /** The latest started activity, which must be c. */
    protected static Intent next(Class<?> c) {
        Intent i = shadowOf(App.getInstance()).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Runs the main looper until the condition holds (answers that arrive on other threads). */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
