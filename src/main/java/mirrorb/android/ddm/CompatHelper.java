/*
 * Gives a file's absolute path, and takes the size out of a packed View.MeasureSpec, dropping its
 * mode bits.
 */
package mirrorb.android.ddm;

import android.view.View;

import java.io.File;

public class CompatHelper {

    public static String getFilePath(File file) {
        return file.getAbsolutePath();
    }

    public static int computeSize(int measureSpec) {
        return View.MeasureSpec.getSize(measureSpec);
    }
}
