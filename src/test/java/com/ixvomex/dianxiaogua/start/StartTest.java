/*
 * Walks the start-up flow through the screens: consent on the splash, password and SMS login,
 * registration, the agreement pages and the main tabs, checking toasts, started intents, the token
 * saved under "Authorization" and the server's rows. Several tests change the server rather than
 * the app, by ending the session, moving its clock or taking it offline. They then open
 * MainActivity so that its first request meets that state. Constant.TOKEN is the static token that
 * App.onCreate refills from storage and that the assertions compare with the saved one.
 */
package com.ixvomex.dianxiaogua.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.ServerTest;
import com.ixvomex.dianxiaogua.app.App;
import com.ixvomex.dianxiaogua.bean.reqmodel.LoginOutReqModel;
import com.ixvomex.dianxiaogua.constant.Constant;
import com.ixvomex.dianxiaogua.ui.activity.MainActivity;
import com.ixvomex.dianxiaogua.ui.activity.SplashActivity;
import com.ixvomex.dianxiaogua.ui.activity.plan.PlanDetailActivity;
import com.ixvomex.dianxiaogua.ui.activity.user.LoginActivity;
import com.ixvomex.dianxiaogua.ui.activity.user.RegisterActivity;
import com.ixvomex.dianxiaogua.ui.activity.user.UserAgreementActivity;
import com.ixvomex.dianxiaogua.util.SpUtils;
import com.ixvomex.dianxiaogua.widgets.QXDialogAgmAndPolicy;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;

import cn.jpush.android.api.JPushInterface;

/** Start (jobs A1.1-A1.6), the main tabs, and the answers every request can get (success, error code, expiry, no network). */
public class StartTest extends ServerTest {

    @Test
    public void consentIsAskedOnceThenSplashOpensMainWithLoginOrPlan() {
        // The consent dialog lives in the platform fragment manager under "agm"; its text holds
        // clickable spans, the first opening the agreement page with type 0 and the second with
        // type 1.
        SplashActivity splash = open(SplashActivity.class, null);
        TextView content = consent(splash).findViewById(R.id.tv_qx_dialog_content);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        links[0].onClick(content);
        assertEquals(0, next(UserAgreementActivity.class).getIntExtra("type", -1));
        links[1].onClick(content);
        assertEquals(1, next(UserAgreementActivity.class).getIntExtra("type", -1));
        // refusing leaves
        tap(consent(splash).findViewById(R.id.tv_sdk_leftbtn));
        // Refusal finishes the splash without starting any activity.
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        splash = open(SplashActivity.class, null);
        // With no token saved, accepting starts LoginActivity and then MainActivity, in that
        // order.
        tap(consent(splash).findViewById(R.id.tv_sdk_rightbtn));
        next(LoginActivity.class);
        next(MainActivity.class);
        assertTrue(splash.isFinishing());

        // consent is remembered; the saved token is restored at start and a pushed plan id goes on to the plan
        String token = login().getToken();
        // Blanking the token and rerunning App.onCreate shows that the token is reloaded from
        // storage.
        Constant.TOKEN = "";
        App.getInstance().onCreate();
        assertEquals(token, Constant.TOKEN);
        // With consent stored the dialog is not shown again, and the String extra planId "5" is
        // forwarded to PlanDetailActivity before MainActivity starts.
        splash = open(SplashActivity.class, new Intent(App.getAppContext(), SplashActivity.class).putExtra("planId", "5"));
        assertNull(splash.getFragmentManager().findFragmentByTag("agm"));
        assertEquals("5", next(PlanDetailActivity.class).getExtras().getString("planId"));
        next(MainActivity.class);
    }

    @Test
    public void passwordLoginRefusesEmptyFieldsAndWrongPasswordThenRefreshesTheTabs() {
        // MainActivity is opened before logging in, so its tabs load signed out and must reload
        // after the login.
        MainActivity main = open(MainActivity.class, null);
        LoginActivity login = open(LoginActivity.class, null);
        // Checks run in order: username, then password, then the server's answer; a wrong password
        // leaves the token empty and the screen open.
        tap(login.findViewById(R.id.tv_login));
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_username, "admin");
        tap(login.findViewById(R.id.tv_login));
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_password, "654321");
        tap(login.findViewById(R.id.tv_login));
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", Constant.TOKEN);
        assertFalse(login.isFinishing());

        type(login, R.id.et_password, "123456");
        tap(login.findViewById(R.id.tv_login));
        assertTrue(login.isFinishing());
        // A successful login keeps the same token in memory and under "Authorization", and reports
        // the JPush registration id to the server as jgKey with jgKeyType 1.
        assertFalse(Constant.TOKEN.isEmpty());
        assertEquals(Constant.TOKEN, SpUtils.get(App.getAppContext(), "Authorization", ""));
        JsonObject admin = server.rows("user").get(0);
        assertEquals(JPushInterface.getRegistrationID(App.getAppContext()), admin.get("jgKey").getAsString());
        assertEquals(1, admin.get("jgKeyType").getAsInt());
        // the tabs underneath reload on "relogin_success"
        assertEquals(admin.get("nickname").getAsString(), text(main, R.id.tv_name));
    }

    @Test
    public void smsLoginRefusesEmptyFieldsAndLogsInWithTheSentCode() {
        LoginActivity login = open(LoginActivity.class, null);
        // The code tab reveals the code layout; the send button checks the phone first, and after
        // sending, its label becomes a countdown ending in "秒" (seconds).
        tap(login.findViewById(R.id.tv_tab_code));
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_code).getVisibility());
        tap(login.findViewById(R.id.tv_code));
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone, "13800000000");
        tap(login.findViewById(R.id.tv_code));
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());
        assertTrue(text(login, R.id.tv_code).endsWith("秒"));
        tap(login.findViewById(R.id.tv_login));
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        // The code is the one the server last sent to that number; after login the user id 1 is
        // saved under "uid".
        type(login, R.id.et_code, server.lastSmsCode("13800000000"));
        tap(login.findViewById(R.id.tv_login));
        assertTrue(login.isFinishing());
        assertEquals(1, SpUtils.get(App.getAppContext(), "uid", 0));
    }

    @Test
    public void expiredLoggedOutOrReplacedSessionsClearTheTokenAndOpenLogin() {
        // Each value only chooses how the session the app holds is ended: logging out through the
        // API, moving the server clock eight days ahead, or logging in again and putting the older
        // token back.
        for (int code : new int[]{109, 111, 113}) {
            server.reset();
            login();
            if (code == 109) {
                api().logout(new LoginOutReqModel()).blockingFirst();
            } else if (code == 111) {
                server.setNow(LocalDateTime.now().plusDays(8));
            } else {
                String old = Constant.TOKEN;
                login();
                Constant.TOKEN = old;
            }
            // Opening MainActivity makes a request with the ended session; the app toasts the
            // loginout string, clears the token in memory and storage, and starts LoginActivity.
            MainActivity main = open(MainActivity.class, null);
            assertEquals(main.getString(R.string.loginout), ShadowToast.getTextOfLatestToast());
            assertEquals("", Constant.TOKEN);
            // The default "x" makes this pass only when the key holds an empty value, not when it
            // is absent.
            assertEquals("", SpUtils.get(App.getAppContext(), "Authorization", "x"));
            next(LoginActivity.class);
        }
    }

    @Test
    public void lostConnectionShowsTheErrorAndKeepsTheSession() {
        login();
        // Offline, the request fails with "未知错误" (unknown error), yet the token is kept.
        server.setOffline(true);
        open(MainActivity.class, null);
        assertEquals("未知错误", ShadowToast.getTextOfLatestToast());
        assertFalse(Constant.TOKEN.isEmpty());
    }

    @Test
    public void backClosesTheLoadingDialogOfARequestUnderWay() {
        // showLoading is called directly; a full back press, key down then up, must dismiss the
        // dialog.
        open(LoginActivity.class, null).showLoading();
        idle();
        Dialog loading = ShadowDialog.getLatestDialog();
        loading.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        loading.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(loading.isShowing());
    }

    @Test
    public void companyRegistersFromTheLoginScreen() {
        LoginActivity login = open(LoginActivity.class, null);
        tap(login.findViewById(R.id.tv_register));
        RegisterActivity reg = open(RegisterActivity.class, next(RegisterActivity.class));
        // Pressing register with every field empty reports the company name first.
        tap(reg.findViewById(R.id.register));
        assertEquals("企业全称不能为空", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.et_company, "测试公司");
        type(reg, R.id.et_username, "boss");
        type(reg, R.id.et_phone, "13911112222");
        type(reg, R.id.et_fzr, "王总");
        tap(reg.findViewById(R.id.tv_send_code));
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.et_code, server.lastSmsCode("13911112222"));
        tap(reg.findViewById(R.id.register));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(reg.isFinishing());
        // The new company and user are appended at index 1, after the rows already present.
        assertEquals("测试公司", server.rows("company").get(1).get("name").getAsString());
        JsonObject boss = server.rows("user").get(1);
        assertEquals("boss", boss.get("username").getAsString());
        assertEquals("王总", boss.get("nickname").getAsString());
    }

    @Test
    public void agreementAndPrivacyPagesLoadInTheWebView() {
        LoginActivity login = open(LoginActivity.class, null);
        tap(login.findViewById(R.id.tv_privacy));
        UserAgreementActivity page = open(UserAgreementActivity.class, next(UserAgreementActivity.class));
        // The privacy link loads a page ending in /privacypolicies.html and the agreement link one
        // ending in /userconcert.html; both taps are made on the same login screen.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.wv)).getLastLoadedUrl().endsWith("/privacypolicies.html"));
        tap(login.findViewById(R.id.tv_agreement));
        page = open(UserAgreementActivity.class, next(UserAgreementActivity.class));
        assertTrue(shadowOf((WebView) page.findViewById(R.id.wv)).getLastLoadedUrl().endsWith("/userconcert.html"));
    }

    @Test
    public void mainActivityHostsTheTabsAndSwitchesBetweenThem() {
        login();
        // One call-out recorded through the API makes the home tab report one call this month.
        api().appCallOut("13900001111").blockingFirst();
        MainActivity main = open(MainActivity.class, null);
        assertEquals("Tips:本月累计拨打1个电话", text(main, R.id.phone_num));
        // The statistics tab shows tv_callcount and hides the home count, and the mine tab shows
        // tv_name.
        tap(main.findViewById(R.id.tv_tab_statistical));
        assertTrue(main.findViewById(R.id.tv_callcount).isShown());
        assertFalse(main.findViewById(R.id.phone_num).isShown());
        tap(main.findViewById(R.id.tv_tab_mine));
        assertFalse(main.findViewById(R.id.tv_callcount).isShown());
        assertTrue(main.findViewById(R.id.tv_name).isShown());
    }

    // ---- helpers

    private static Dialog consent(Activity splash) {
        // Reads the consent dialog from the platform fragment manager, not the support one, under
        // the "agm" tag.
        return ((QXDialogAgmAndPolicy) splash.getFragmentManager().findFragmentByTag("agm")).getDialog();
    }

}
