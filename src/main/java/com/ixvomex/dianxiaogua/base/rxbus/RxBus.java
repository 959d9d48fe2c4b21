/*
 * Posts go through one serialized processor; register subscribes each annotated method on its own
 * and keeps the disposables per object, and unregister disposes them. Non-sticky events reach only
 * methods registered when they are posted, since the processor keeps nothing. Sticky ones stay
 * stored until removeStickyEventType drops them.
 */
package com.ixvomex.dianxiaogua.base.rxbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Flowable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

/**
 * Tag-based event bus. Every post travels as an RxEvent; a registered object's @RxSubscribe
 * methods receive the events whose tag equals theirs and whose payload fits their one parameter,
 * on the scheduler their observeOnThread names. Sticky events are kept and also handed to
 * isSticky methods registered later.
 */
public class RxBus implements Bus {

    private static volatile RxBus defaultInstance;

    /**
     * Serialized so post() may be called from several threads at once.
     */
    private final FlowableProcessor<Object> bus = PublishProcessor.create().toSerialized();
    private final Map<Object, CompositeDisposable> subscriptions = new ConcurrentHashMap<>();
    /**
     * Copy-on-write, so register can snapshot it and removeStickyEventType can remove while
     * looping. Each sticky post adds one entry, duplicates included.
     */
    private final List<RxEvent> stickyEvents = new CopyOnWriteArrayList<>();

    public static RxBus getDefault() {
        if (defaultInstance == null) {
            synchronized (RxBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new RxBus();
                }
            }
        }
        return defaultInstance;
    }

    @Override
    public void post(@NonNull Object event) {
        post(event, false);
    }

    public void post(Object event, boolean sticky) {
        post("", event, sticky);
    }

    public void post(String tag, Object event, boolean sticky) {
        RxEvent rxEvent = new RxEvent(tag, event, sticky);
        if (sticky) {
            stickyEvents.add(rxEvent);
        }
        bus.onNext(rxEvent);
    }

    public void removeStickyEventType(Class<?> eventType) {
        for (RxEvent event : stickyEvents) {
            // Matches by payload type under any tag, subclasses included.
            if (eventType.isInstance(event.getSource())) {
                stickyEvents.remove(event);
            }
        }
    }

    @Override
    public <T> Flowable<T> ofType(@NonNull Class<T> eventType) {
        // Every post emits an RxEvent, so only RxEvent or a supertype of it yields anything here.
        return bus.ofType(eventType);
    }

    @Override
    public boolean hasObservers() {
        return bus.hasSubscribers();
    }

    public void register(Object subscriber) {
        // Registering the same object twice is ignored, so no method is subscribed twice.
        if (subscriptions.containsKey(subscriber)) {
            return;
        }
        // The loop below walks up the class chain and stops at the first class whose name starts
        // with android or java, which includes androidx.
        CompositeDisposable disposables = new CompositeDisposable();
        // Framework and JDK classes are not searched; they hold no subscribers.
        for (Class<?> clazz = subscriber.getClass(); clazz != null && !clazz.getName().startsWith("android")
                && !clazz.getName().startsWith("java"); clazz = clazz.getSuperclass()) {
            for (Method method : clazz.getDeclaredMethods()) {
                RxSubscribe subscribe = method.getAnnotation(RxSubscribe.class);
                // Unannotated methods and those with other than one parameter are skipped without
                // notice.
                if (subscribe == null || method.getParameterTypes().length != 1) {
                    continue;
                }
                method.setAccessible(true);
                Class<?> type = method.getParameterTypes()[0];
                Flowable<RxEvent> events = ofType(RxEvent.class);
                if (subscribe.isSticky()) {
                    // Stored sticky events are replayed from a snapshot before live ones, e.g. two
                    // stored matches arrive before any new post.
                    events = Flowable.fromIterable(new ArrayList<>(stickyEvents)).concatWith(events);
                }
                disposables.add(events
                        .filter(e -> subscribe.tag().equals(e.getTag()) && type.isInstance(e.getSource()))
                        .observeOn(EventThread.getScheduler(subscribe.observeOnThread()))
                        .subscribe(e -> invoke(method, subscriber, e.getSource())));
            }
        }
        subscriptions.put(subscriber, disposables);
    }

    public void unregister(Object subscriber) {
        CompositeDisposable disposables = subscriptions.remove(subscriber);
        if (disposables != null) {
            // An object that was never registered is a no-op.
            disposables.dispose();
        }
    }

    private static void invoke(Method method, Object subscriber, Object event) throws Exception {
        try {
            method.invoke(subscriber, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            // Unwraps the reflection wrapper so the method's own exception surfaces. Since
            // subscribe is given no error consumer, that exception ends that method's subscription
            // and goes to RxJava's global error handler. Non-Exception causes are wrapped in a
            // RuntimeException.
            throw cause instanceof Exception ? (Exception) cause : new RuntimeException(cause);
        }
    }
}
