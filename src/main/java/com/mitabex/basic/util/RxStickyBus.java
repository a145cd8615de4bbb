package com.mitabex.basic.util;

import android.util.Log;

import androidx.lifecycle.Lifecycle;

import com.mitabex.basic.ext.LifecycleExtKt;
import com.mitabex.basic.ext.LogextKt;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.HashMap;
import java.util.Map;

/**
 * RxJava version class
 * <p>
 * 粘性事件的支持
 *
 */
public class RxStickyBus {
    private static final String LOG_TAG = "RxStickyBus";
    private static volatile RxStickyBus instance;
    private final Subject<Object> subject;
    private final Map<String, Object> stickyEvents;

    private RxStickyBus() {
        subject = PublishSubject.create();
        stickyEvents = new HashMap<>();
    }

    public static RxStickyBus getInstance() {
        if (instance == null) {
            synchronized (RxStickyBus.class) {
                if (instance == null) {
                    instance = new RxStickyBus();
                }
            }
        }
        return instance;
    }

    private static void acceptSafely(Consumer<?> consumer, Object obj) throws Exception {
        try {
            @SuppressWarnings("unchecked")
            Consumer<Object> safeConsumer = (Consumer<Object>) consumer;
            safeConsumer.accept(obj);
        } catch (Throwable e) {
            Log.d(LOG_TAG, "toObservable: ", e);
        }
    }

    private static <T> void emitCachedEvent(Class<T> cls, Object stickyEvent, ObservableEmitter<T> emitter) throws Exception {
        emitter.onNext(cls.cast(stickyEvent));
    }

    private static <T> void emitCachedEventOnSubscribe(Class<T> cls, Object stickyEvent, ObservableEmitter<T> emitter) throws Exception {
        emitter.onNext(cls.cast(stickyEvent));
    }

    private <T> Observable<T> ofType(Class<T> cls) {
        return subject.ofType(cls);
    }

    private <T> Disposable subscribeOnScheduler(Class<T> cls, @NonNull Scheduler scheduler, Consumer<? super T> consumer)  {
        return this.ofType(cls)
                .observeOn(scheduler)
                .subscribe(t -> acceptSafely(consumer, t));
    }

    public <T> T getSticky(Class<T> cls) {
        synchronized (stickyEvents) {
            return cls.cast(stickyEvents.get(cls.getName()));
        }
    }

    public void postEvent(Object event) {
        try {
            LogextKt.logDebug( "RxBus post: " + event.getClass() + "   " + YouthJsonUtilsKt.toJsonOrNull(event));
        } catch (Throwable e) {
            LogextKt.logDebug(e);
        }
        subject.onNext(event);
    }

    public void postSticky(Object event) {
        synchronized (stickyEvents) {
            stickyEvents.put(event.getClass().getName(), event);
        }
        postEvent(event);
    }

    public void clearStickyEvents() {
        synchronized (stickyEvents) {
            stickyEvents.clear();
        }
    }

    public <T> T removeSticky(Class<T> cls) {
        synchronized (stickyEvents) {
            return cls.cast(stickyEvents.remove(cls.getName()));
        }
    }

    /**
     * Register the given events for auto-unregister when the subscriber gets recycled.
     * Assuming you are registering/subscribing from an AndroidX Component, like Activity, Fragment, ViewModel.
     *
     * @param bindLifecycle The Android X Component (Activity, Fragment, ViewModel or anything that uses {@link Lifecycle})
     * @param scheduler     The scheduler to observe the events.
     * @param cls           The class type of the expected event.
     * @param consumer      The subscriber/consumer.
     * @param <T>           The type.
     * @return The disposable object.
     */

    public <T> Disposable subscribeWithScheduler(Lifecycle bindLifecycle, @NonNull Scheduler scheduler, Class<T> cls, Consumer<? super T> consumer) {
        Disposable disposable = subscribeOnScheduler(cls, scheduler, consumer);
        if (bindLifecycle != null) {
            LifecycleExtKt.doOnDestroy(bindLifecycle, disposable::dispose);
        }
        return disposable;
    }

    /**
     * Register the given events for auto-unregister when the subscriber gets recycled.
     * Assuming you are registering/subscribing from an AndroidX Component, like Activity, Fragment, ViewModel.
     *
     * @param lifecycle The Android X Component (Activity, Fragment, ViewModel or anything that uses {@link Lifecycle})
     * @param cls       The class type of the expected event.
     * @param consumer  The subscriber/consumer.
     * @param <T>       The type.
     */

    public <T> Disposable subscribeMainWithLifecycle(Lifecycle lifecycle, Class<T> cls, Consumer<? super T> consumer) {
        Disposable disposable = subscribeOnScheduler(cls, AndroidSchedulers.mainThread(), consumer);
        if (lifecycle != null) {
            LifecycleExtKt.doOnDestroy(lifecycle, disposable::dispose);
        }
        return disposable;
    }

    /**
     * Register the given events for auto-unregister.
     *
     * @param compositeDisposable the {@link CompositeDisposable}.
     * @param cls                 The class type of the expected event.
     * @param consumer            The subscriber/consumer.
     * @param <T>                 The type.
     */

    public <T> Disposable subscribeToComposite(CompositeDisposable compositeDisposable, Class<T> cls, Consumer<? super T> consumer) {
        Disposable disposable = subscribeOnScheduler(cls, AndroidSchedulers.mainThread(), consumer);
        compositeDisposable.add(disposable);
        return disposable;
    }

    /**
     * Register the given events, observed on the main thread.
     *
     * @param <T>      The type.
     * @param cls      The class type of the expected event.
     * @param consumer The subscriber/consumer.
     * @return The subscription object.
     */

    public <T> Disposable subscribeMain(Class<T> cls, Consumer<? super T> consumer) {
        return subscribeOnScheduler(cls, AndroidSchedulers.mainThread(), consumer);
    }

    public <T> Observable<T> observeWithSticky(final Class<T> eventType) {
        Observable<T> observable = this.ofType(eventType);
        synchronized (stickyEvents) {
            Object stickyEvent = stickyEvents.get(eventType.getName());
            if (stickyEvent != null) {
                // If we have a sticky event for the given type, add it to the new subscriber.
                return observable.mergeWith(Observable.create(
                        emitter -> emitCachedEvent(eventType, stickyEvent, emitter)));
            } else {
                return observable;
            }
        }
    }

    public <T> void subscribeWithSticky(Lifecycle lifecycle, final Class<T> eventType, Consumer<? super T> subscriber) {
        Observable<T> observable = this.ofType(eventType);

        synchronized (stickyEvents) {
            Disposable disposable;
            Object stickyEvent = stickyEvents.get(eventType.getName());
            if (stickyEvent != null) {
                // If we have a sticky event for the given type, add it to the new subscriber.
                observable = observable.mergeWith(Observable.create(
                        emitter -> emitCachedEventOnSubscribe(eventType, stickyEvent, emitter)));
                disposable = observable.subscribe(subscriber);
            } else {
                disposable = observable.subscribe(subscriber);
            }
            LifecycleExtKt.doOnDestroy(lifecycle, disposable::dispose);
        }
    }

    public <T> Disposable subscribeMainAutoDispose(Lifecycle lifecycle, Class<T> cls, Consumer<? super T> consumer) {
        Disposable disposable = subscribeOnScheduler(cls, AndroidSchedulers.mainThread(), consumer);
        if (lifecycle != null) {
            LifecycleExtKt.doOnPause(lifecycle, disposable::dispose);
        }
        return disposable;
    }
}
