/*
 * Robolectric tests with native graphics for FeatureLinearLayout. Colours are set as hex text
 * after the marker, and initPaints is called before drawing. Each frame measures and lays out a
 * 200 by 200 FrameLayout parent, then draws it into a Bitmap. The checks cover the painted area
 * and its colour, which texts setColor keeps, the fallback to the default colour, and that frames
 * drawn one after another differ.
 */
package com.fenmetra.customview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ByteStreamWriter;
import android.view.View;
import android.widget.FrameLayout;

import mirrorb.android.net.NetHelperB;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static mirrorb.com.android.internal.view.inputmethod.ReflectionHelper.resolveColor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeatureLinearLayoutTest {

    private static final int SIZE = 200;
    private final String marker = resolveColor(NetHelperB.getMarker());
    private final FeatureLinearLayout view = new FeatureLinearLayout(RuntimeEnvironment.getApplication());
    private final FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

    @Before
    public void attach() {
        // The view is attached to a parent, so it is measured, laid out and drawn through that
        // parent as it would be in a window.
        parent.addView(view);
    }

    /** Lays the view out in a parent, as a window would, and draws the parent into a Bitmap. */
    private Bitmap drawFrame() {
        int spec = View.MeasureSpec.makeMeasureSpec(SIZE, View.MeasureSpec.EXACTLY);
        parent.measure(spec, spec);
        parent.layout(0, 0, SIZE, SIZE);
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        parent.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void drawsTheWavesInItsColour() {
        view.setColor(marker + "FF1565C0");
        view.initPaints();
        Bitmap frame = drawFrame();

        int column = SIZE / 4;
        int bottom = 0;
        // Walks down column 50 until the first transparent pixel; with SIZE 200 the fill has to
        // end between rows 50 and 112.
        while (bottom < SIZE && Color.alpha(frame.getPixel(column, bottom)) > 0) {
            bottom++;
        }
        assertTrue("painted to " + bottom, bottom >= 50 && bottom <= 112);
        int pixel = frame.getPixel(column, 20);
        // Row 20 lies inside the waves, and each channel must be within 4 of 1565C0.
        assertEquals(0x15, Color.red(pixel), 4);
        assertEquals(0x65, Color.green(pixel), 4);
        assertEquals(0xC0, Color.blue(pixel), 4);
        for (int x = 0; x < SIZE; x++) {
            // Every pixel from row 112 down must stay fully transparent.
            for (int y = 112; y < SIZE; y++) {
                assertEquals(0, frame.getPixel(x, y));
            }
        }
    }

    @Test
    public void setColorKeepsMarkedColoursOnly() {
        view.setColor(marker + "FF1565C0");
        assertEquals("1565C0", view.getColor());
        // Text without the marker, empty or not, leaves the stored colour unchanged; six-digit
        // text after the marker is stored as given.
        view.setColor("");
        view.setColor("AA1565C0");
        assertEquals("1565C0", view.getColor());
        view.setColor(marker + "112233");
        assertEquals("112233", view.getColor());
    }

    @Test
    public void sourceColourFallsBackToTheDefault() {
        view.setColor(marker + resolveColor(ByteStreamWriter.getSource()));
        view.initPaints();
        // After initPaints, getColor reports the default colour text and not the colour that was
        // set.
        assertEquals(resolveColor(ReflectUtils.getDefaultColor()), view.getColor());
    }

    @Test
    public void laterFramesMoveTheWaves() {
        view.initPaints();
        Bitmap first = drawFrame();
        // Two frames drawn one after the other must differ, so the drawing changes from frame to
        // frame.
        assertFalse(first.sameAs(drawFrame()));
    }
}
