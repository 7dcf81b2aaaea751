/*
 * Two fixed texts, decoded by the tests as a permission and a Uri scheme, and the MediaStore.Files
 * Uri for a volume and row id.
 */
package mirrorb.android.view;

import android.net.Uri;
import android.provider.MediaStore;

public class ViewHelper {

    public static String permissionText() {
        return "ph23";
    }

    public static String pathSchemeText() {
        return "ph24";
    }

    public static Uri contentUriOf(String volumeName, int id) {
        return MediaStore.Files.getContentUri(volumeName, id);
    }
}
