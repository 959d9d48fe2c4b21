package com.ixvomex.dianxiaogua.emp;

import static org.robolectric.Shadows.shadowOf;
import android.os.Looper;
import com.ixvomex.dianxiaogua.ServerTest;
import com.ixvomex.dianxiaogua.ui.activity.emp.EmpManagerActivity;
import com.ixvomex.dianxiaogua.util.RxBusUtils;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ScratchEmpTest extends ServerTest {
    @Test
    public void t() throws Exception {
        login();
        EmpManagerActivity a = Robolectric.buildActivity(EmpManagerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        java.lang.reflect.Field f = com.ixvomex.dianxiaogua.base.BaseMvpActivity.class.getDeclaredField("loadingDialog");
        f.setAccessible(true);
        android.app.Dialog d = (android.app.Dialog) f.get(a);
        System.out.println("SCRATCH after setup showing=" + d.isShowing() + " decorVis=" + d.getWindow().getDecorView().getVisibility());
        a.reflush();
        System.out.println("SCRATCH after reflush1 showing=" + d.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        a.reflush();
        System.out.println("SCRATCH after reflush2 showing=" + d.isShowing());
    }
}
