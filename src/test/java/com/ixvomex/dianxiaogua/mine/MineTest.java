/*
 * Drives the mine tab and the screens reached from it under Robolectric against the ServerTest
 * fixture. It also covers the update dialog and download, web login by scanning a QR code, the
 * share screen and the developer screen. setUp grants permissions and binds the upload service
 * before each test. mine() opens MainActivity into the main field and switches to the mine tab, so
 * later assertions on main read that tab. Tests stand in for pickers and scanners by feeding
 * results through receiveResult. They use await for background work such as size measurement and
 * downloads, and idle for queued UI work. Checks cover toasts, view text and the rows the server
 * fixture holds.
 */
package com.ixvomex.dianxiaogua.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import android.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.ServerTest;
import com.ixvomex.dianxiaogua.base.rxbus.RxBus;
import com.ixvomex.dianxiaogua.constant.Constant;
import com.ixvomex.dianxiaogua.cover.ProgressResponseBody;
import com.ixvomex.dianxiaogua.service.UpLoadServer;
import com.ixvomex.dianxiaogua.ui.TestActivity;
import com.ixvomex.dianxiaogua.ui.activity.MainActivity;
import com.ixvomex.dianxiaogua.ui.activity.mine.LogUploadActivity;
import com.ixvomex.dianxiaogua.ui.activity.mine.RecordGuideActivity;
import com.ixvomex.dianxiaogua.ui.activity.mine.SettingActivity;
import com.ixvomex.dianxiaogua.ui.activity.mine.UserInfoEditActivity;
import com.ixvomex.dianxiaogua.ui.activity.share.ShareActivity;
import com.ixvomex.dianxiaogua.ui.activity.user.LoginActivity;
import com.ixvomex.dianxiaogua.ui.activity.user.WebLoginActivity;
import com.ixvomex.dianxiaogua.ui.activity.util.QRActivity;
import com.ixvomex.dianxiaogua.ui.activity.util.TakePhotoActivity;
import com.ixvomex.dianxiaogua.ui.activity.util.ZxingActivity;
import com.ixvomex.dianxiaogua.ui.fragment.TestFragment;
import com.ixvomex.dianxiaogua.util.ApkFileUtils;
import com.ixvomex.dianxiaogua.util.SpUtils;
import com.ixvomex.dianxiaogua.widgets.UpDateDialog;
import com.ixvomex.dianxiaogua.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/** The mine tab (jobs A9.1-A9.9), web login by QR and sharing (A10) and the developer screen (A13). */
public class MineTest extends ServerTest {
    /**
     * Application used for the files and cache directories and for the preferences read through
     * SpUtils.
     */
    private Application app;
    /**
     * Set by mine() or directly by a test; helper-driven assertions read views through it.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        grantAll();
        bindUploadService();
    }

    @Test
    public void profileHeaderAvatarNicknameAndPassword() throws Exception {
        login();
        mine();
        JsonObject co = server.rows("company").get(0);
        assertEquals(co.get("name").getAsString(), text(main, R.id.tv_id));
        // The header takes the company name and expiry from the first company row and the nickname
        // from the first user row.
        assertEquals("会员" + co.get("expireTime").getAsString() + "到期", text(main, R.id.tv_vip));
        assertEquals(server.rows("user").get(0).get("nickname").getAsString(), text(main, R.id.tv_name));

        tap(main.findViewById(R.id.rl_edit));
        UserInfoEditActivity edit = open(UserInfoEditActivity.class, next(UserInfoEditActivity.class));
        assertEquals(text(main, R.id.tv_name), text(edit, R.id.et_nick));

        // avatar: the sheet, the picker's file, its upload, then the user's photo
        tap(edit.findViewById(R.id.iv_user_header));
        // tvPhoto on the avatar sheet starts TakePhotoActivity for a result with flag 2. The test
        // writes a three-byte file and returns its path as the data extra, as the picker would.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvPhoto));
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(TakePhotoActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(2, pick.intent.getIntExtra("flag", 0));
        File photo = new File(app.getCacheDir(), "head.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo.getPath()));
        // idle lets the upload and the user update finish before the toast is read.
        idle();
        assertEquals("头像更新成功", ShadowToast.getTextOfLatestToast());
        // The stored photo URL ends with the uploaded file's name.
        assertTrue(server.rows("user").get(0).get("picUrl").getAsString().endsWith("head.jpg"));

        // refusals: a half-filled or mismatched password change sends nothing
        type(edit, R.id.et_pwd_old, "123456");
        tap(edit.findViewById(R.id.btn_edit));
        // Only the old password is filled, so the change is refused: old, new and confirmation
        // must be given together.
        assertEquals("修改密码：新/旧/确认密码,必须填写", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.et_pwd_new, "654321");
        type(edit, R.id.et_new_pwd_sure, "654320");
        tap(edit.findViewById(R.id.btn_edit));
        assertEquals("输入确认密码与新密码不一致", ShadowToast.getTextOfLatestToast());
        // The password is unchanged after both refusals.
        assertEquals("123456", server.rows("user").get(0).get("password").getAsString());

        type(edit, R.id.et_nick, "小王");
        // With the confirmation matching, one save changes both nickname and password. The screen
        // closes, and main's header already shows the new nickname.
        type(edit, R.id.et_new_pwd_sure, "654321");
        tap(edit.findViewById(R.id.btn_edit));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        JsonObject me = server.rows("user").get(0);
        assertEquals("小王", me.get("nickname").getAsString());
        assertEquals("654321", me.get("password").getAsString());
        assertEquals("小王", text(main, R.id.tv_name));
    }

    @Test
    public void contactUsLogoutAndLoginFromMine() {
        login();
        mine();
        tap(main.findViewById(R.id.rl_connect_us));
        // The contact dialog's positive button only shows a not-yet-available toast.
        button(DialogInterface.BUTTON_POSITIVE);
        assertEquals("功能完善中...", ShadowToast.getTextOfLatestToast());

        tap(main.findViewById(R.id.tv_loginout));
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        // Logout empties the token in memory and in preferences; the x defaults prove the keys
        // hold empty strings rather than being absent.
        assertEquals("", Constant.TOKEN);
        assertEquals("", SpUtils.get(app, "Authorization", "x"));
        assertEquals("", SpUtils.get(app, "jurisdiction", "x"));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.tv_name).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_loginout).getVisibility());
        // Logged out, tv_buycode reads 点击登录 and opens the login screen.
        assertEquals("点击登录", text(main, R.id.tv_buycode));
        // logged out: the log report and sharing send the user to log in
        tap(main.findViewById(R.id.rl_log));
        // Logged out, the log row toasts the loginout string and starts LoginActivity instead of
        // the log screen.
        assertEquals(main.getString(R.string.loginout), ShadowToast.getTextOfLatestToast());
        next(LoginActivity.class);
        tap(main.findViewById(R.id.tv_buycode));
        next(LoginActivity.class);
    }

    @Test
    public void recordGuidePagesAndDialerSetting() {
        mine();
        tap(main.findViewById(R.id.rl_record_guide));
        RecordGuideActivity guide = open(RecordGuideActivity.class, next(RecordGuideActivity.class));
        ((ViewPager) guide.findViewById(R.id.vp_loop)).setCurrentItem(2);
        // Paging to index 2 shows label 3 and the third panel while hiding the first.
        idle();
        assertEquals("3", text(guide, R.id.tv_ty));
        assertEquals(View.VISIBLE, guide.findViewById(R.id.ll_3).getVisibility());
        assertEquals(View.GONE, guide.findViewById(R.id.ll_1).getVisibility());
        tap(guide.findViewById(R.id.tv_setting));
        // The setting button opens the phone's call settings through ACTION_CALL_BUTTON.
        assertEquals(Intent.ACTION_CALL_BUTTON, shadowOf(guide).getNextStartedActivity().getAction());
    }

    @Test
    public void settingsMeasureAndClearRecordingsAndCache() throws Exception {
        File records = new File(app.getFilesDir(), "Recordings");
        records.mkdirs();
        // 2 MiB of recordings and 1 MiB of cache, which the settings screen shows to two decimals
        // as 2.00MB and 1.00MB.
        Files.write(new File(records, "a.mp3").toPath(), new byte[2 * 1024 * 1024]);
        Files.write(new File(app.getCacheDir(), "c.tmp").toPath(), new byte[1024 * 1024]);
        // The settings screen finds the recordings folder through this preference, so it is stored
        // before the screen opens.
        SpUtils.put(app, Constant.SOUNDRECORD_PATH, records.getPath());
        mine();
        tap(main.findViewById(R.id.rl_setting));
        SettingActivity setting = open(SettingActivity.class, next(SettingActivity.class));
        // The sizes appear asynchronously, so the test polls with await.
        await(() -> text(setting, R.id.tv_record_size).equals("2.00MB") && text(setting, R.id.tv_cache_size).equals("1.00MB"));

        tap(setting.findViewById(R.id.rl_cache));
        button(DialogInterface.BUTTON_POSITIVE);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Clearing removes every file in the cache directory, and the size label becomes empty
        // rather than showing zero.
        assertEquals(0, app.getCacheDir().list().length);
        await(() -> text(setting, R.id.tv_cache_size).isEmpty());

        tap(setting.findViewById(R.id.rl_record));
        button(DialogInterface.BUTTON_POSITIVE);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, records.list().length);
        await(() -> text(setting, R.id.tv_record_size).isEmpty());
    }

    @Test
    public void logReportRefusesEmptyTextAndSendsTheTextWithTheCrashLogIfAny() throws Exception {
        login();
        mine();
        tap(main.findViewById(R.id.rl_log));
        LogUploadActivity log = open(LogUploadActivity.class, next(LogUploadActivity.class));
        tap(log.findViewById(R.id.tv_submit));
        assertEquals("请填写上报信息内容", ShadowToast.getTextOfLatestToast());
        // A refused report stores nothing.
        assertTrue(server.rows("report").isEmpty());

        type(log, R.id.et, "拨号后无反应");
        // The counter shows characters typed against the 200 limit: the text has six characters.
        assertEquals("6/200", text(log, R.id.tv_content_length));
        tap(log.findViewById(R.id.tv_submit));
        assertEquals("异常上报成功，我们将尽快处理", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(log, R.id.et));
        JsonObject report = server.rows("report").get(0);
        assertEquals("拨号后无反应", report.get("title").getAsString());
        // Without a crash log the report is sent with an empty filePath.
        assertEquals("", report.get("filePath").getAsString());
        // with a crash log, the log goes up first and the report names it
        Files.write(new File(Constant.saveLogFile).toPath(), "crash".getBytes());
        type(log, R.id.et, "闪退");
        tap(log.findViewById(R.id.tv_submit));
        assertEquals("异常上报成功，我们将尽快处理", ShadowToast.getTextOfLatestToast());
        report = server.rows("report").get(1);
        assertEquals("闪退", report.get("title").getAsString());
        assertTrue(report.get("filePath").getAsString().endsWith("crash.log"));
        // the upload started on open answers late: that sends no report by itself
        type(log, R.id.et, "卡顿");
        // The upload-finished event is posted by hand while text sits in the box; the count
        // staying at 2 shows the event alone sends no report.
        RxBus.getDefault().post("upload_file_log_back", report.get("filePath").getAsString(), false);
        assertEquals(2, server.rows("report").size());
    }

    @Test
    public void updateDownloadsAndInstallsAndAnIgnoredVersionIsNotOfferedAgain() throws Exception {
        byte[] apk = {9, 8, 7, 6};
        // Publishes version code 8, named 1.2.0, not forced, with these bytes as the file the
        // server serves.
        server.publishUpdate(8, "1.2.0", false, apk);
        MainActivity first = open(MainActivity.class, null);
        // The update dialog is the fragment MainActivity adds under the tag update.
        Dialog dialog = update(first).getDialog();
        assertEquals("新版本号:1.2.0", ((TextView) dialog.findViewById(R.id.tv_vision)).getText().toString());
        tap(dialog.findViewById(R.id.tv_btn_right));
        // The test waits for the dialog's state to reach 3 before checking the saved file.
        await(() -> update(first).getState() == 3);
        // The saved path is built from the version name and code, and the file holds exactly the
        // served bytes.
        File file = new File(ApkFileUtils.getApkPath("1.2.0", 8));
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        // After the download the same right button starts the install, an ACTION_VIEW intent with
        // the package-archive MIME type.
        tap(dialog.findViewById(R.id.tv_btn_right));
        Intent install = shadowOf(first).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());

        // "忽略此版本" is remembered: version 8 is not offered again
        MainActivity second = open(MainActivity.class, null);
        // The left button ignores this version, storing code 8 under update_ignore_vision, so the
        // next start shows no dialog.
        tap(update(second).getDialog().findViewById(R.id.tv_btn_left));
        assertEquals(8, SpUtils.get(app, "update_ignore_vision", -1));
        assertNull(update(open(MainActivity.class, null)));
        // a forced update offers no way out
        server.publishUpdate(9, "1.3.0", true, apk);
        // A newer forced version is offered despite the ignored one, and its dialog hides the left
        // button.
        assertEquals(View.GONE, update(open(MainActivity.class, null)).getDialog().findViewById(R.id.tv_btn_left).getVisibility());
    }

    @Test
    public void anUpdateFileTheServerDoesNotHaveIsAFailedDownload() throws Exception {
        // A null file means the server has nothing to serve for this version.
        server.publishUpdate(8, "1.2.0", false, null);
        MainActivity m = open(MainActivity.class, null);
        tap(update(m).getDialog().findViewById(R.id.tv_btn_right));
        await(() -> ShadowToast.showedToast("下载失败"));
        // The failed download leaves no file at the target path.
        assertFalse(new File(ApkFileUtils.getApkPath("1.2.0", 8)).exists());
    }

    @Test
    public void aDownloadThatCannotBeSavedIsReportedAsFailed() {
        server.publishUpdate(8, "1.2.0", false, new byte[]{9, 8, 7, 6});
        // The target's missing parent directory makes saving fail; onFailure must be reported
        // exactly once.
        List<String> failures = new ArrayList<>();
        ((UpLoadServer.UpLoadBinder) Robolectric.setupService(UpLoadServer.class).onBind(null)).downloadFile(server.url() + "/files/app-8.apk",
                new File(app.getFilesDir(), "missing/app-8.apk").getPath(), new UpLoadServer.DownloadCallback() {
                    public void onSuccess(String filePath) {}
                    public void onFailure(String err) { failures.add(err); }
                    public void onProgress(int progress) {}
                    public void onStart() {}
                });
        assertEquals(1, failures.size());
    }

    @Test
    public void aDownloadBodyReportsItsProgress() throws Exception {
        long[] last = new long[3];
        // ProgressResponseBody passes bytes read, content length and a done flag to its listener;
        // after reading all 10000 bytes the last call reports 10000, 10000 and done.
        ProgressResponseBody body = new ProgressResponseBody(ResponseBody.create(null, new byte[10000]),
                (read, length, done) -> { last[0] = read; last[1] = length; last[2] = done ? 1 : 0; });
        assertEquals(10000, body.bytes().length);
        assertArrayEquals(new long[]{10000, 10000, 1}, last);
    }

    @Test
    public void restartWhileTheUpdateIsOfferedOffersItOnce() {
        server.publishUpdate(8, "1.2.0", false, new byte[]{1});
        // Recreating MainActivity while the update is offered must not leave a second copy of the
        // dialog.
        open(MainActivity.class, null).recreate();
        idle();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_left));
        assertEquals(8, SpUtils.get(app, "update_ignore_vision", -1));
        // After ignoring, no dialog is left showing, so only one copy was offered.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void webLoginByScanningTheConsolesQrCode() {
        login();
        main = open(MainActivity.class, null);
        tap(main.findViewById(R.id.iv_scan));
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        // The scanner is started for a result with request code 111.
        assertEquals(111, scan.requestCode);
        assertEquals(QRActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The ticket is JSON carrying a uuid; the whole text is returned as the scan result.
        String qr = server.newWebLoginTicket();
        String uuid = JsonParser.parseString(qr).getAsJsonObject().get("uuid").getAsString();
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", qr));
        WebLoginActivity confirm = open(WebLoginActivity.class, next(WebLoginActivity.class));
        tap(confirm.findViewById(R.id.tv_cancle));
        assertTrue(confirm.isFinishing());
        // Cancelling leaves the ticket without a user.
        assertNull(server.webLoginUser(uuid));

        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", qr));
        confirm = open(WebLoginActivity.class, next(WebLoginActivity.class));
        tap(confirm.findViewById(R.id.tv_login));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // Confirming binds the ticket to user 1, the account logged in here.
        assertEquals(Integer.valueOf(1), server.webLoginUser(uuid));
    }

    @Test
    public void scannerStartedFromTheLauncherIntoARunningTaskClosesAtOnce() {
        // A launcher intent into a task where this activity is not the root.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, ZxingActivity.class);
        ActivityController<ZxingActivity> scan = Robolectric.buildActivity(ZxingActivity.class, launch);
        shadowOf(scan.get()).setIsTaskRoot(false);
        // In that case the scanner finishes during onCreate.
        assertTrue(scan.create().get().isFinishing());
        scan.destroy();
    }

    @Test
    public void shareShowsTheInviteCopiesSharesAndSavesAndWeChatCanAnswer() throws Exception {
        login();
        mine();
        tap(main.findViewById(R.id.rl_share));
        ShareActivity share = open(ShareActivity.class, next(ShareActivity.class));
        String invite = server.rows("company").get(0).get("inviteCode").getAsString();
        assertEquals("邀请码：" + invite, text(share, R.id.tv_invite_code));
        tap(share.findViewById(R.id.tv_copy));
        assertEquals("内容已复制到剪贴板", ShadowToast.getTextOfLatestToast());
        // The copied text is the server's download link carrying the invite code as a query
        // parameter.
        String link = ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        assertEquals(server.url() + "/download?inviteCode=" + invite, link);
        tap(share.findViewById(R.id.tv_moments));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        tap(share.findViewById(R.id.tv_save));
        assertEquals("分享截图已保持至手机", ShadowToast.getTextOfLatestToast());
        // The screenshot lands in the public Pictures directory with a name ending in -分享.png and
        // non-empty content.
        File saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles()[0];
        assertTrue(saved.getName().endsWith("-分享.png") && saved.length() > 0);

        // WXEntryActivity must be exported so WeChat can start it with its answer.
        assertTrue(app.getPackageManager().getActivityInfo(new ComponentName(app, WXEntryActivity.class), 0).exported);
    }

    @Test
    public void developerScreenSendsItsRequests() {
        login();
        TestActivity dev = open(TestActivity.class, null);
        tap(dev.findViewById(R.id.btn_14));
        // btn_14 sends a request that creates a customer named 王五 on the server.
        assertTrue(server.rows("customer").stream().anyMatch(c -> c.get("customer_name").getAsString().equals("王五")));
        // commitNow attaches TestFragment at once, so its view exists for the check.
        dev.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TestFragment(), "t").commitNow();
        assertNotNull(dev.getSupportFragmentManager().findFragmentByTag("t").getView());
    }

    // ---- helpers

    private void mine() {
        // Stored in the main field so tests read the mine tab's views through it.
        main = open(MainActivity.class, null);
        tap(main.findViewById(R.id.tv_tab_mine));
    }

    private static UpDateDialog update(MainActivity m) {
        // Returns null when no update is offered; the ignored-version check relies on this.
        return (UpDateDialog) m.getSupportFragmentManager().findFragmentByTag("update");
    }

    /**
     * Clicks a button of the latest AlertDialog, then idles so the click's work runs before
     * assertions.
     */
    private static void button(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        idle();
    }

}
