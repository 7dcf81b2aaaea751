/*
 * Static wrappers that pass straight through to Uri.fromFile, StringBuilder.append for an int or
 * an Object, and String.replace.
 */
package android.accounts;

import android.net.Uri;

import java.io.File;

public class WindowHelper {

    public static Uri getUriFromFile(File file) {
        return Uri.fromFile(file);
    }

    public static void appendInt(StringBuilder sb, int value) {
        sb.append(value);
    }

    public static void appendObject(StringBuilder sb, Object value) {
        sb.append(value);
    }

    /**
     * Each literal occurrence of target is swapped; target is not a regular expression.
     */
    public static String replace(String text, String target, String replacement) {
        return text.replace(target, replacement);
    }
}
