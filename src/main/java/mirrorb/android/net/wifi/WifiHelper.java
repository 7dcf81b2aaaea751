/*
 * Supplies two short fixed texts, "#99" and "#66", through getters named after colours.
 */
package mirrorb.android.net.wifi;

public class WifiHelper {

    public static String getBorderColor() {
        return "#99";
    }

    public static String getTextColor() {
        return "#66";
    }
}
