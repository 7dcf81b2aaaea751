/*
 * Checks that a Subject runs its work on a thread other than the main one and relays each value,
 * error and completion to every subscribed observer on the main thread, in order. Each test
 * subscribes two Recorders, starts the subject and pumps the Robolectric main looper until the
 * second recorder holds the expected number of events. It then compares both event lists with the
 * expected sequence.
 */
package com.fenmetra.feature.scheduling;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

@RunWith(RobolectricTestRunner.class)
public class SubjectTest {

    /** Records what it receives, and fails the record when it is called off the main thread. */
    static class Recorder extends Observer {
        final List<String> events = new ArrayList<>();

        private void record(String event) {
            // A call off the main thread is still recorded, but with a prefix, so it makes the
            // list comparisons in the tests fail.
            events.add(Looper.getMainLooper().isCurrentThread() ? event : "off main: " + event);
        }

        @Override
        public void onNext(Object value) {
            record("next " + value);
        }

        @Override
        public void onError(Throwable error) {
            record("error " + error.getMessage());
        }

        @Override
        public void onCompleted() {
            record("completed");
        }
    }

    /** Subscribes two recorders, starts the work and idles the main looper until both have the events. */
    private static Recorder[] runWithTwoSubscribers(Subscription work, int count) throws InterruptedException {
        Subject subject = new Subject(work);
        Recorder[] recorders = {new Recorder(), new Recorder()};
        subject.subscribe(recorders[0]);
        subject.subscribe(recorders[1]);
        subject.start();
        // The loop polls at most 500 times with 10 ms sleeps, about five seconds in all, and
        // idling the main looper runs whatever deliveries have been posted. Only the second
        // recorder's count is checked. If the count is never reached, the loop just ends and the
        // assertions show what did arrive.
        for (int i = 0; i < 500 && recorders[1].events.size() < count; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return recorders;
    }

    @Test
    public void deliversTheWorkersResultsToEverySubscriberOnTheMainThread() throws Exception {
        // The one-element array lets the lambda store the thread it ran on, since a captured local
        // must be effectively final.
        Thread[] worker = new Thread[1];
        Recorder[] recorders = runWithTwoSubscribers(observer -> {
            worker[0] = Thread.currentThread();
            for (int i = 1; i <= 3; i++) {
                observer.onNext(i);
            }
            observer.onCompleted();
        }, 4);

        List<String> expected = Arrays.asList("next 1", "next 2", "next 3", "completed");
        assertEquals(expected, recorders[0].events);
        assertEquals(expected, recorders[1].events);
        // This shows that the work itself ran off the main thread, while the recorders show that
        // delivery happened on it.
        assertNotSame(Looper.getMainLooper().getThread(), worker[0]);
    }

    @Test
    public void deliversAnErrorAfterTheValues() throws Exception {
        Recorder[] recorders = runWithTwoSubscribers(observer -> {
            observer.onNext("a");
            observer.onError(new IllegalStateException("failed"));
        }, 2);

        assertEquals(Arrays.asList("next a", "error failed"), recorders[0].events);
        // The second subscriber must see exactly the same two events, in the same order.
        assertEquals(recorders[0].events, recorders[1].events);
    }
}
