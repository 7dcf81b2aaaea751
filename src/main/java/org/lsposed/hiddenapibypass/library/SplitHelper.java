/*
 * Prints stack traces, splits text, and supplies the decoded key for id-based documents.
 */
package org.lsposed.hiddenapibypass.library;

public class SplitHelper {

    public static void printStackTrace(Exception e) {
        e.printStackTrace();
    }

    public static String[] split(String text, String separator) {
        // The separator is a regular expression, and limit -1 keeps trailing empty parts, so "a:"
        // split on ":" gives "a" and "".
        return text.split(separator, -1);
    }

    public static String idDocumentKey() {
        return "ph29";
    }
}
