/*
 * Relays next, error and completion notifications by posting each as a task to the Handler given
 * by Subject.handler(). When the task runs, it passes the notification to every Observer in the
 * subject's subscription list. Each public callback posts a lambda that calls a static notify…On
 * method, which tests a flag before calling the private loop. The loop fetches the subject and its
 * LinkedList through static accessors that also test flags and return null when the test fails.
 */
package com.fenmetra.feature.scheduling;

import android.net.ByteStreamWriter;
import android.net.ConfigResolver;
import android.os.Handler;

import com.fenmetra.internal.util.ConfigHolder;
import com.fenmetra.core.bridge.ApiBridge;
import com.fenmetra.core.internal.util.CoreStateHolder;
import com.fenmetra.core.utils.LogUtils;
import com.fenmetra.feature.ArrayHelper;

import java.util.Iterator;
import java.util.LinkedList;

import mirrorb.ReflectHelper;
import mirrorb.android.app.usage.UsageHelper;
import mirrorb.android.nfc.NfcHelperB;

/**
 * Posts observer notifications to the subscribed observers through the subject's handler.
 *
 */
class MainThreadObserver extends Observer {
    /**
     * Set once in the constructor; every loop reads it through getSubject rather than directly.
     */
    final Subject subject;

    MainThreadObserver(Subject subject) {
        this.subject = subject;
    }

    /**
     * @see Observer#onNext(Object)
     */
    @Override
    public void onNext(final Object value) {
        // The value is captured now but delivered only when the handler runs the task.
        ApiBridge.post(getHandler(), () -> {
            // notify
            notifyNextOn(MainThreadObserver.this, value);
        });
    }

    /**
     * Posts the error notification to the handler.
     *
     * @see Observer#onError(Throwable)
     */
    @Override
    public void onError(final Throwable error) {
        ApiBridge.post(getHandler(), () -> {
            // notify
            notifyErrorOn(MainThreadObserver.this, error);
        });
    }

    /**
     * Posts the completion notification to the handler.
     *
     * @see Observer#onCompleted()
     */
    @Override
    public void onCompleted() {
        ApiBridge.post(getHandler(), () -> {
            // notify
            notifyCompletedOn(MainThreadObserver.this);
        });
    }

    /**
     * Gives the subject's handler for a flag of zero or more, otherwise null, which then goes to
     * ApiBridge.post.
     */
    public static Handler getHandler() {
        int flag = ArrayHelper.readFlag();
        if (flag >= 0) {
            return Subject.handler();
        }
        return null;
    }

    private void notifyError(Throwable error) {
        Subject subject = getSubject(this);
        LinkedList subscriptions = getSubscriptions(subject);
        Iterator iterator = CoreStateHolder.iteratorOf(subscriptions);
        while (ConfigHolder.hasNext(iterator)) {
            // Each element is cast to Observer, so the list may hold only Observers.
            ByteStreamWriter.dispatchError((Observer) CoreStateHolder.nextOf(iterator), error);
        }
    }

    private void notifyCompleted() {
        Subject subject = getSubject(this);
        LinkedList subscriptions = getSubscriptions(subject);
        Iterator iterator = CoreStateHolder.iteratorOf(subscriptions);
        while (ConfigHolder.hasNext(iterator)) {
            NfcHelperB.dispatchCompleted((Observer) CoreStateHolder.nextOf(iterator));
        }
    }

    /**
     * Returns the field only for a positive flag; for zero or below it returns null.
     */
    public static Subject getSubject(Object object) {
        int flag = ConfigResolver.readFlag();
        if (flag > 0) {
            return ((MainThreadObserver) object).subject;
        }
        return null;
    }

    /**
     * A positive flag skips delivery, so the value reaches no observer.
     */
    public static void notifyNextOn(Object object, Object arg) {
        int flag = UsageHelper.readFlag();
        if (flag <= 0) {
            ((MainThreadObserver) object).notifyNext(arg);
        }
    }

    /**
     * Unlike the next and completion paths, the error is delivered only for a strictly negative
     * flag, and the argument is cast to Throwable.
     */
    public static void notifyErrorOn(Object object, Object arg) {
        int flag = ByteStreamWriter.readFlag();
        if (flag < 0) {
            ((MainThreadObserver) object).notifyError((Throwable) arg);
        }
    }

    private void notifyNext(Object value) {
        Subject subject = getSubject(this);
        LinkedList subscriptions = getSubscriptions(subject);
        Iterator iterator = CoreStateHolder.iteratorOf(subscriptions);
        while (ConfigHolder.hasNext(iterator)) {
            ReflectHelper.dispatchNext((Observer) CoreStateHolder.nextOf(iterator), value);
        }
    }

    /**
     * Fetches the list only for a positive flag, otherwise null.
     */
    public static LinkedList getSubscriptions(Object object) {
        int flag = ArrayHelper.readFlag();
        if (flag > 0) {
            return Subject.subscriptions((Subject) object);
        }
        return null;
    }

    public static void notifyCompletedOn(Object object) {
        int flag = LogUtils.readFlag();
        if (flag >= 0) {
            ((MainThreadObserver) object).notifyCompleted();
        }
    }
}
