/*
 * Fixed separator and default colour texts, and invalidate, which asks a view to redraw.
 */
package com.fenmetra.customview;

import android.view.View;

public class ReflectUtils {

    public static String separatorText() {
        return "ph09";
    }

    public static String getDefaultColor() {
        return "2E7D32";
    }

    public static void invalidateLayout(View view) {
        view.invalidate();
    }
}
