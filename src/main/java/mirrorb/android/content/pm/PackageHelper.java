/*
 * TextUtils.isEmpty treats null and "" alike; longValue unboxes and throws NullPointerException on
 * a null Long.
 */
package mirrorb.android.content.pm;

import android.text.TextUtils;

public class PackageHelper {

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public static long longValue(Long value) {
        return value.longValue();
    }
}
