/*
 * Reads a Uri's scheme, which is null for a relative Uri, sets a paint's anti-aliasing, and
 * returns the flag 1.
 */
package com.fenmetra.feature.dialog;

import android.graphics.Paint;
import android.net.Uri;

public class FeatureHelpers {

    public static String getScheme(Uri uri) {
        return uri.getScheme();
    }

    public static void setFlag(Paint paint, boolean antiAlias) {
        paint.setAntiAlias(antiAlias);
    }

    public static int readFlag() {
        return 1;
    }
}
