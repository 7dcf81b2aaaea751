/*
 * Two fixed texts, decoded by the tests as a Uri scheme and a documents authority, plus the STROKE
 * paint style.
 */
package mirrorb.android.net;

import android.graphics.Paint;

public class NetHelper {

    public static String querySchemeText() {
        return "ph16";
    }

    public static String typedDocumentKey() {
        return "ph17";
    }

    public static Paint.Style getPaintStyle() {
        return Paint.Style.STROKE;
    }
}
