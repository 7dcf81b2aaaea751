/*
 * Converts a StringBuilder to a String (two equal methods), gives a Uri's authority through
 * getUriPath, computes Math.sin in radians, and supplies "#".
 */
package mirrorb.android.net;

import android.net.Uri;

public class NetHelperB {

    public static String toStringValue(StringBuilder sb) {
        return sb.toString();
    }

    public static String toText(StringBuilder sb) {
        return sb.toString();
    }

    public static String getUriPath(Uri uri) {
        return uri.getAuthority();
    }

    public static double sin(double value) {
        return Math.sin(value);
    }

    /**
     * The view test puts this text before a colour so that setColor keeps it.
     */
    public static String getMarker() {
        return "#";
    }
}
