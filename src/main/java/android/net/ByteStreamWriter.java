/*
 * Static helpers for a file existence check, two fixed return values, and passing an error on to
 * an Observer's onError.
 */
package android.net;

import com.fenmetra.feature.scheduling.Observer;

import java.io.File;

public class ByteStreamWriter {

    public static boolean canUse(File file) {
        return file.exists();
    }

    /**
     * The view test puts the marker before this text, passes it to FeatureLinearLayout.setColor,
     * and expects the default colour back.
     */
    public static String getSource() {
        return "C62828";
    }

    public static void dispatchError(Observer observer, Throwable error) {
        observer.onError(error);
    }

    public static int readFlag() {
        return -1;
    }
}
