package mirrorb.com.android.internal.view.inputmethod;

import com.fenmetra.feature.scheduling.Observer;
import com.fenmetra.feature.scheduling.Subscription;

// The hidden colours are not part of these sources; placeholders stand in, and resolveColor returns them unchanged.
public class ReflectionHelper {

    public static String resolveColor(String color) {
        return color;
    }

    /**
     * Runs the subscription on the calling thread and reports to observer from there.
     */
    public static void deliver(Subscription subscription, Observer observer) {
        subscription.call(observer);
    }

    public static int readFlag() {
        return -1;
    }
}
