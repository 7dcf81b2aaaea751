/*
 * Supplies a fixed selection text and the guard value 1, and passes a value on to an Observer's
 * onNext.
 */
package mirrorb;

import com.fenmetra.feature.scheduling.Observer;

public class ReflectHelper {

    public static String pathSelectionText() {
        return "ph11";
    }

    public static int guardValue() {
        return 1;
    }

    public static void dispatchNext(Observer observer, Object value) {
        observer.onNext(value);
    }
}
