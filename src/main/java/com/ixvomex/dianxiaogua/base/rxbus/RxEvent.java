/*
 * Wraps an event's source object with a tag and a sticky flag. When no tag or flag is given, it
 * defaults to an empty tag and non-sticky, the same defaults that RxSubscribe declares.
 */
package com.ixvomex.dianxiaogua.base.rxbus;

import io.reactivex.annotations.NonNull;

import java.util.EventObject;

public class RxEvent extends EventObject {

    /**
     * Constructors without a tag argument store an empty string rather than null, but setTag can
     * still store null.
     */
    private String tag;
    /**
     * Fixed at construction unless it is changed later through setStick.
     */
    private boolean isStick;

    /**
     * Constructs a prototypical Event.
     *
     * @param source The object on which the Event initially occurred.
     * @throws IllegalArgumentException if source is null.
     */
    public RxEvent(@NonNull Object source) {
        super(source);
        this.tag = "";
        this.isStick = false;
    }

    public RxEvent(String tag, @NonNull Object source) {
        super(source);
        this.tag = tag;
        this.isStick = false;
    }

    public RxEvent(@NonNull Object source, boolean isStick) {
        super(source);
        this.tag = "";
        this.isStick = isStick;
    }

    public RxEvent(String tag, @NonNull Object source, boolean isStick) {
        super(source);
        this.tag = tag;
        this.isStick = isStick;
    }

    public String getTag() {
        return tag;
    }

    public boolean isStick() {
        return isStick;
    }

    public void setStick(boolean stick) {
        isStick = stick;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        // source is the protected field inherited from EventObject and is printed using its own
        // toString.
        return "RxEvent{tag='" + tag + '\'' +
                ", source=" + source +
                ", isStick=" + isStick +
                '}';
    }
}
