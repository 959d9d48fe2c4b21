package com.ixvomex.dianxiaogua.base.rxbus;

import b.a.e1.b_2;
import b.a.j0;
import b.a.s0.d.a_2;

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
    public static j0 getScheduler(EventThread eventThread) {
        j0 scheduler;

        // Switching on a null choice throws NullPointerException before any case runs. Every
        // constant has a case, so default is reached only if constants are added later.
        switch (eventThread) {
            case MAIN:
                scheduler = a_2.b();
                break;
            case NEW:
                scheduler = b_2.d();
                break;
            case IO:
                scheduler = b_2.c();
                break;
            case COMPUTATION:
                scheduler = b_2.a();
                break;
            case TRAMPOLINE:
                scheduler = b_2.h();
                break;
            case SINGLE:
                scheduler = b_2.f();
                break;
            default:
                scheduler = a_2.b();
                break;
        }

        return scheduler;
    }
}
