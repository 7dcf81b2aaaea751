/*
 * Builds the MediaStore.Files collection Uri for a given volume name.
 */
package mirrorb.android.ddm;

import android.net.Uri;
import android.provider.MediaStore;

public class ContentUriHelper {

    public static Uri contentUriOf(String volumeName) {
        return MediaStore.Files.getContentUri(volumeName);
    }
}
