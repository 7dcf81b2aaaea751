/*
 * Runnable that, when run, reads its subject, looks up the subject's Subscription and Observer
 * through Subject, and hands both to ReflectionHelper.deliver. Each lookup tests its own flag and
 * returns null when the test fails.
 */
package com.fenmetra.feature.scheduling;

import android.net.ByteStreamWriter;

import com.fenmetra.feature.dialog.FeatureHelpers;

import mirrorb.com.android.internal.view.inputmethod.ReflectionHelper;

/**
 * Hands the subject's subscription and observer to the delivery helper.
 *
 */
class SubjectDispatcher implements Runnable {
    final Subject subject;

    SubjectDispatcher(Subject subject) {
        this.subject = subject;
    }

    /**
     * @see Runnable#run()
     */
    @Override
    public void run() {
        // The subject comes back only for a negative flag; otherwise null is passed to both
        // lookups below.
        Subject subject = getSubject(this);
        Subscription subscription = getSubscription(subject);
        Observer observer = getObserver(subject);
        ReflectionHelper.deliver(subscription, observer);
    }

    public static Subject getSubject(Object object) {
        int flag = ReflectionHelper.readFlag();
        if (flag < 0) {
            return ((SubjectDispatcher) object).subject;
        }
        return null;
    }

    /**
     * The Subscription needs a flag of zero or more, while getObserver needs a negative one from a
     * different helper.
     */
    public static Subscription getSubscription(Object object) {
        int flag = FeatureHelpers.readFlag();
        if (flag >= 0) {
            return Subject.subscription((Subject) object);
        }
        return null;
    }

    public static Observer getObserver(Object object) {
        int flag = ByteStreamWriter.readFlag();
        if (flag < 0) {
            return Subject.observer((Subject) object);
        }
        return null;
    }
}
