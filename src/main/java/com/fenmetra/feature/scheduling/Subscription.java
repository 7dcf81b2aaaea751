package com.fenmetra.feature.scheduling;

/**
 * The work that a Subject runs; it reports through the observer that it is handed.
 */
public interface Subscription {

    /**
     * Per the Subject doc this runs on a worker thread, so it may block.
     */
    void call(Observer observer);
}
