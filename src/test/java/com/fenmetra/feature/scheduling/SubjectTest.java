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

    private static void awaitEvents(Recorder recorder, int count) throws InterruptedException {
        for (int i = 0; i < 500 && recorder.events.size() < count; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void deliversTheWorkersResultsToEverySubscriberOnTheMainThread() throws Exception {
        Thread[] worker = new Thread[1];
        Subject subject = new Subject(observer -> {
            worker[0] = Thread.currentThread();
            for (int i = 1; i <= 3; i++) {
                observer.onNext(i);
            }
            observer.onCompleted();
        });
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        subject.subscribe(first);
        subject.subscribe(second);
        subject.start();
        awaitEvents(second, 4);

        List<String> expected = Arrays.asList("next 1", "next 2", "next 3", "completed");
        assertEquals(expected, first.events);
        assertEquals(expected, second.events);
        assertNotSame(Looper.getMainLooper().getThread(), worker[0]);
    }

    @Test
    public void deliversAnErrorAfterTheValues() throws Exception {
        Subject subject = new Subject(observer -> {
            observer.onNext("a");
            observer.onError(new IllegalStateException("failed"));
        });
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        subject.subscribe(first);
        subject.subscribe(second);
        subject.start();
        awaitEvents(second, 2);

        assertEquals(Arrays.asList("next a", "error failed"), first.events);
        assertEquals(first.events, second.events);
    }
}
