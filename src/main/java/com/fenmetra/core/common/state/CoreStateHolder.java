/*
 * Compares two strings with TextUtils.equals, where two nulls count as equal.
 */
package com.fenmetra.core.common.state;

import android.text.TextUtils;

public class CoreStateHolder {

    public static boolean matches(String a, String b) {
        return TextUtils.equals(a, b);
    }
}
