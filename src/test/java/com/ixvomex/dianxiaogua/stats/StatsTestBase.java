package com.ixvomex.dianxiaogua.stats;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvomex.dianxiaogua.ServerTest;
import com.ixvomex.dianxiaogua.bean.reqmodel.AddCustomerReqModel;
import com.ixvomex.dianxiaogua.bean.reqmodel.UpDateCallStatusModel;
import com.ixvomex.dianxiaogua.bean.test.CustomerFollowReqModel;
import com.ixvomex.dianxiaogua.net.ApiService;
import com.ixvomex.dianxiaogua.net.RetrofitManager;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Stores customers, calls and follow-ups through the app's own requests, and reads what screens show. */
abstract class StatsTestBase extends ServerTest {

    private final List<ActivityController<?>> launched = new ArrayList<>();

    /** Screens stay registered on the app-wide event bus until destroyed. */
    @After
    public void destroyScreens() {
        for (ActivityController<?> c : launched) {
            c.pause().stop().destroy();
        }
    }

    protected <T extends Activity> T launch(ActivityController<T> c) {
        launched.add(c);
        T a = c.setup().get();
        idle();
        return a;
    }

    protected <T extends Activity> T launch(Class<T> cls) {
        return launch(Robolectric.buildActivity(cls));
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static ApiService api() {
        return RetrofitManager.getInstance().getRequestService();
    }

    protected static int customer(String name, String phone) {
        AddCustomerReqModel c = new AddCustomerReqModel();
        c.setCustomerName(name);
        c.setLinkerPhone(phone);
        return api().addAppCustomer(c).blockingFirst().data.getCustomerId();
    }

    /** Dials the customer as the call screen does and reports a call of the given seconds. */
    protected static void call(int customerId, String phone, int seconds) {
        String uuid = api().appCallCustomer(customerId, phone).blockingFirst().data.getUuid();
        UpDateCallStatusModel m = new UpDateCallStatusModel();
        m.setUuid(uuid);
        m.setCustomerId(customerId);
        m.setToPhone(phone);
        m.setRecordPeriod(seconds);
        m.setRecordStatus(seconds > 0 ? 1 : 0);
        api().updateCallStatus(m).blockingFirst();
    }

    protected static void follow(int customerId, String content) {
        CustomerFollowReqModel m = new CustomerFollowReqModel();
        m.setContent(content);
        api().addCustomerFollow(customerId, m).blockingFirst();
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
}
