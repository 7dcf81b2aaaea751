/*
 * Gets the ContentResolver of a Context, which is where provider queries and inserts start.
 */
package mirrorb.android.hardware.location;

import android.content.ContentResolver;
import android.content.Context;

public class ResolverHelper {

    public static ContentResolver getContentResolver(Context context) {
        return context.getContentResolver();
    }
}
