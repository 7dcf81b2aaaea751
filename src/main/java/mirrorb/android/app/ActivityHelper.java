/*
 * Two fixed texts, the second decoded by the tests as the document id separator, plus
 * String.length.
 */
package mirrorb.android.app;

public class ActivityHelper {

    public static String missingFileText() {
        return "ph12";
    }

    public static String docIdSeparatorText() {
        return "ph13";
    }

    public static int length(String text) {
        return text.length();
    }
}
