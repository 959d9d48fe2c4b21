/*
 * Sets up process-wide state at start-up and exposes it through static getters. onCreate first
 * stores the instance, then registers the activity counter, resets the logger and restores the
 * token. It then installs the crash log and starts the push and share SDKs. The getters return
 * null until onCreate has run.
 */
package com.ixvomex.dianxiaogua.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.ixvomex.dianxiaogua.constant.Constant;
import com.ixvomex.dianxiaogua.util.SpUtils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jpush.android.api.JPushInterface;

/**
 * The application: gives out its context, counts live activities, and at start restores the
 * token saved at login, sets up the log, the crash log and the push and share SDKs.
 */
public class App extends Application {

    private static App instance;
    /**
     * Created minus destroyed activities, e.g. two screens opened and one finished gives 1; a
     * recreated activity is destroyed and created again, so the count ends where it began.
     */
    private int activityCount = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activityCount++;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activityCount--;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
        // Clearing before adding leaves exactly one AndroidLogAdapter registered.
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter());
        // Falls back to an empty string when nothing is saved under Constant.AUTHENTICATOR.
        Constant.TOKEN = (String) SpUtils.get(this, Constant.AUTHENTICATOR, "");
        initCrashLog();
        JPushInterface.init(this);
        JShareInterface.init(this);
    }

    /**
     * The crash log lives in the app's files folder; when crash reporting is on, each uncaught
     * exception is appended to it before the default handler runs.
     */
    private void initCrashLog() {
        // Set before the check below, so the path is filled in even when crash reporting is off.
        Constant.saveLogFile = new File(getFilesDir(), "crash.log").getAbsolutePath();
        if (!Constant.isStartCrashReport) {
            return;
        }
        // Captured before the replacement, so the new handler can pass each crash on and the usual
        // crash handling still runs.
        Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            // Append mode, so each crash adds its date, thread name and stack trace after earlier
            // entries; a failed write is ignored and the chain below still runs.
            try (PrintWriter writer = new PrintWriter(new FileWriter(Constant.saveLogFile, true))) {
                writer.println(new Date() + " " + thread.getName());
                e.printStackTrace(writer);
            } catch (IOException ignored) {
            }
            if (defaultHandler != null) {
                defaultHandler.uncaughtException(thread, e);
            }
        });
    }

    public static Context getAppContext() {
        return instance;
    }

    public static App getInstance() {
        return instance;
    }

    public int getActivityCount() {
        return activityCount;
    }
}
