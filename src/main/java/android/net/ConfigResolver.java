/*
 * Reads cursor column indexes, hands out the external images and audio collection Uris, parses
 * colour text, and returns constant ints.
 */
package android.net;

import android.database.Cursor;
import android.graphics.Color;
import android.provider.MediaStore;

public class ConfigResolver {

    /**
     * Gives -1 when the cursor has no such column.
     */
    public static int getColumnIndex(Cursor cursor, String column) {
        return cursor.getColumnIndex(column);
    }

    // Picked by the type name image/*.
    public static Uri getVideoUri() {
        return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    }

    // Picked by the type name audio/*.
    public static Uri getDocumentUri() {
        return MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
    }

    public static int guardValue() {
        return 1;
    }

    public static int resolveText(String text) {
        // Color.parseColor accepts #RRGGBB, #AARRGGBB and some colour names, and throws
        // IllegalArgumentException on anything else.
        return Color.parseColor(text);
    }

    public static int readFlag() {
        return 1;
    }
}
