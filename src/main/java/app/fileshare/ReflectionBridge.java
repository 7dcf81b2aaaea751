/*
 * Forwards to Canvas.setDrawFilter and Paint.setStyle, so callers can set a canvas's filter and a
 * paint's style.
 */
package app.fileshare;

import android.graphics.Canvas;
import android.graphics.DrawFilter;
import android.graphics.Paint;

public class ReflectionBridge {

    public static void applyDrawFilter(Canvas canvas, DrawFilter filter) {
        canvas.setDrawFilter(filter);
    }

    public static void applyPaintStyle(Paint paint, Paint.Style style) {
        paint.setStyle(style);
    }
}
