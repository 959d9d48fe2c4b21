/*
 * Contract for an event bus: post any object and subscribe by event class.
 */
package com.ixvomex.dianxiaogua.base.rxbus;

import io.reactivex.Flowable;
import io.reactivex.annotations.NonNull;

public interface Bus {
    void post(@NonNull Object event);
    <T> Flowable<T> ofType(@NonNull Class<T> eventType);
    boolean hasObservers();
}
