package com.ixvomex.dianxiaogua;

import com.ixvomex.dianxiaogua.bean.entity.LoginEntity;
import com.ixvomex.dianxiaogua.bean.reqmodel.LoginReqModel;
import com.ixvomex.dianxiaogua.constant.Constant;
import com.ixvomex.dianxiaogua.net.RetrofitManager;
import com.ixvomex.dianxiaogua.app.App;
import com.ixvomex.dianxiaogua.base.rxbus.RxBus;
import com.ixvomex.dianxiaogua.util.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import standin.StandInServer;

/**
 * Runs the app under Robolectric against the stand-in server on loopback. Requests and their
 * callbacks run on the test thread, so a click's result shows as soon as the click returns.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected static StandInServer server;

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
        LoginEntity e = RetrofitManager.getInstance().getRequestService().login(m).blockingFirst().data;
        Constant.TOKEN = e.getToken();
        SpUtils.put(App.getAppContext(), "Authorization", Constant.TOKEN);
        SpUtils.putCommit(App.getAppContext(), "uid", e.getUserId());
        SpUtils.put(App.getAppContext(), "jurisdiction", e.getAuth());
        return e;
    }
}
