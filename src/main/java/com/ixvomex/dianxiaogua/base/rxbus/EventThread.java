/*
 * Names the threads an event subscriber can be delivered on, and maps each one to an RxJava or
 * RxAndroid scheduler.
 */
package com.ixvomex.dianxiaogua.base.rxbus;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public enum EventThread {

    MAIN,
    NEW,
    IO,
    COMPUTATION,
    TRAMPOLINE,
    SINGLE;

    /**
     * Maps a thread choice to its scheduler; MAIN and anything unmatched use the main-thread scheduler.
     */
    public static Scheduler getScheduler(EventThread eventThread) {
        Scheduler scheduler;

        // Switching on a null enum throws NullPointerException, so callers must pass a real
        // constant.
        switch (eventThread) {
            case MAIN:
                scheduler = AndroidSchedulers.mainThread();
                break;
            // NEW starts a fresh thread for each piece of scheduled work.
            case NEW:
                scheduler = Schedulers.newThread();
                break;
            case IO:
                scheduler = Schedulers.io();
                break;
            case COMPUTATION:
                scheduler = Schedulers.computation();
                break;
            // TRAMPOLINE queues work on the calling thread and runs it after the current task,
            // without switching threads.
            case TRAMPOLINE:
                scheduler = Schedulers.trampoline();
                break;
            // SINGLE shares one background thread, so events handled there run one at a time and
            // in order.
            case SINGLE:
                scheduler = Schedulers.single();
                break;
            // Every constant has its own case, so this branch runs only if a constant is added
            // without a matching case.
            default:
                scheduler = AndroidSchedulers.mainThread();
                break;
        }

        return scheduler;
    }
}
