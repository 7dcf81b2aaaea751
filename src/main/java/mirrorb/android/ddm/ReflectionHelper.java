/*
 * Turns text into a Uri through Uri.parse.
 */
package mirrorb.android.ddm;

import android.net.Uri;

public class ReflectionHelper {

    public static Uri parseUri(String text) {
        return Uri.parse(text);
    }
}
