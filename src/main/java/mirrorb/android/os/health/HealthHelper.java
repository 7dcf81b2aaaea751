/*
 * Sets a paint's colour from a packed ARGB int.
 */
package mirrorb.android.os.health;

import android.graphics.Paint;

public class HealthHelper {

    public static void setPaintText(Paint paint, int color) {
        paint.setColor(color);
    }
}
