package com.fenmetra.feature.scheduling;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedList;

/**
 * Runs its subscription on a worker thread and hands each notification to its subscribers on the
 * main thread, in subscription order.
 */
public class Subject {

    private final Subscription subscription;
    private final LinkedList subscriptions = new LinkedList();
    private final Observer observer = new MainThreadObserver(this);

    public Subject(Subscription subscription) {
        this.subscription = subscription;
    }

    public void subscribe(Observer observer) {
        subscriptions.add(observer);
    }

    public void start() {
        // Each call starts another thread with a new SubjectDispatcher, so a second call
        // dispatches a second time.
        new Thread(new SubjectDispatcher(this)).start();
    }

    /**
     * A new Handler on every call; it posts to the main thread whichever thread asks for it.
     */
    static Handler handler() {
        return new Handler(Looper.getMainLooper());
    }

    static LinkedList subscriptions(Subject subject) {
        return subject.subscriptions;
    }

    static Subscription subscription(Subject subject) {
        return subject.subscription;
    }

    static Observer observer(Subject subject) {
        return subject.observer;
    }
}
