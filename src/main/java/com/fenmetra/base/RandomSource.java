/*
 * Returns a fixed text, puts a string pair into ContentValues, and reads the decoded path part of
 * a Uri.
 */
package com.fenmetra.base;

import android.content.ContentValues;
import android.net.Uri;

public class RandomSource {

    public static String traceText() {
        return "ph01";
    }

    public static void put(ContentValues values, String key, String value) {
        values.put(key, value);
    }

    public static String getPath(Uri uri) {
        return uri.getPath();
    }
}
