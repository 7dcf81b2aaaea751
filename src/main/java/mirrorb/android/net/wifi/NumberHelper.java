package mirrorb.android.net.wifi;

public class NumberHelper {

    public static String videoBaseText() {
        return "content://ph18";
    }

    /**
     * Throws NumberFormatException for text that is not a decimal long, such as "msf:42".
     */
    public static Long parseLong(String text) {
        return Long.valueOf(text);
    }
}
