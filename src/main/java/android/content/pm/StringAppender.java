/*
 * Hands out the external video collection Uri and builds an item Uri by appending a numeric row id
 * with ContentUris.
 */
package android.content.pm;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.MediaStore;

public class StringAppender {

    // Picked by the type name video/*.
    public static Uri getAudioUri() {
        return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    }

    public static Uri withAppendedId(Uri uri, long id) {
        return ContentUris.withAppendedId(uri, id);
    }
}
