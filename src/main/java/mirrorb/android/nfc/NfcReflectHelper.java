/*
 * Two identical StringBuilder appends, two fixed texts, and a substring test.
 */
package mirrorb.android.nfc;

public class NfcReflectHelper {

    public static void appendText(StringBuilder sb, String text) {
        sb.append(text);
    }

    public static void append(StringBuilder sb, String text) {
        sb.append(text);
    }

    public static String nullContextText() {
        return "ph20";
    }

    public static String strictModeMethodText() {
        return "ph21";
    }

    /**
     * String.contains matches literally and is case-sensitive, and an empty part always matches.
     */
    public static boolean contains(String text, String part) {
        return text.contains(part);
    }
}
