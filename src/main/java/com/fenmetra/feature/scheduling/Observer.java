package com.fenmetra.feature.scheduling;

/**
 * Receives the values of a Subject, then its completion or its error.
 */
public abstract class Observer {

    public abstract void onNext(Object value);

    public abstract void onError(Throwable error);

    public abstract void onCompleted();
}
