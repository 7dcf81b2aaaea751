package mirrorb.com.android.internal.view.inputmethod;

import android.os.Build;

// The hidden texts are not part of these sources; placeholders stand in, and decode returns them unchanged.
public class InputMethodHelper {

    public static String decode(String text) {
        return text;
    }

    public static int sdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static String defaultTypeName() {
        // The tests expect this type, like the empty type, to use the files collection.
        return "*/*";
    }

    public static String rootTypeText() {
        return "ph26";
    }

    public static String typedSelectionText() {
        return "ph27";
    }

    public static String uriPrefixText() {
        return "ph28";
    }

    public static int guardValue() {
        return -1;
    }
}
