/*
 * Runtime-visible method annotation declaring a subscriber's tag, stickiness and delivery thread,
 * defaulting to untagged, non-sticky and IO.
 */
package com.ixvomex.dianxiaogua.base.rxbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface RxSubscribe {
    String tag() default "";

    boolean isSticky() default false;
    EventThread observeOnThread() default EventThread.IO;
}
