package com.fenmetra.core.bridge;

import android.os.Handler;
import android.view.View;

public class ApiBridge {

    public static String nullContextText() {
        return "ph03";
    }

    public static String videoTypeText() {
        return "ph04";
    }

    // A LinearLayout skips onDraw unless it is told that it draws.
    public static void refreshView(View view) {
        view.setWillNotDraw(false);
    }

    /**
     * The runnable runs later on the handler's looper thread, never inside this call.
     */
    public static void post(Handler handler, Runnable runnable) {
        handler.post(runnable);
    }
}
