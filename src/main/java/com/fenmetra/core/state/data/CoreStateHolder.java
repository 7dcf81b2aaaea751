/*
 * Null-tolerant string equality through TextUtils.equals, plus cursor helpers: moveToFirst returns
 * false on an empty cursor, and getInt reads from the current row.
 */
package com.fenmetra.core.state.data;

import android.database.Cursor;
import android.text.TextUtils;

public class CoreStateHolder {

    public static boolean isEqual(String a, String b) {
        return TextUtils.equals(a, b);
    }

    public static boolean moveToFirst(Cursor cursor) {
        return cursor.moveToFirst();
    }

    public static int getInt(Cursor cursor, int index) {
        return cursor.getInt(index);
    }
}
