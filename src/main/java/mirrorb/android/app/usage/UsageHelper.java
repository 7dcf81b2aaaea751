/*
 * Fixed texts including "#CC", a view's measured width from its last measure pass (0 before any),
 * and the flag -1.
 */
package mirrorb.android.app.usage;

import android.view.View;

public class UsageHelper {

    public static String audioTypeText() {
        return "ph14";
    }

    public static String getUsageColor() {
        return "#CC";
    }

    public static int measureWidth(View view) {
        return view.getMeasuredWidth();
    }

    public static int readFlag() {
        return -1;
    }
}
