package android.net.wifi;

public class WifiHelper {

    /**
     * A wildcard type that matches every video subtype.
     */
    public static String audioTypeName() {
        return "video/*";
    }
}
