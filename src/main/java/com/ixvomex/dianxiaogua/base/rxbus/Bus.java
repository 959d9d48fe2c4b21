package com.ixvomex.dianxiaogua.base.rxbus;

import b.a.l;
import b.a.t0.f_2;

public interface Bus {
    void post(@f_2 Object event);
    <T> l<T> ofType(@f_2 Class<T> eventType);
    boolean hasObservers();
}
