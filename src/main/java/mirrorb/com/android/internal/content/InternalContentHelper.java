package mirrorb.com.android.internal.content;

import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

public class InternalContentHelper {

    public static String audioBaseText() {
        return "content://ph25";
    }

    public static Uri withAppendedPath(Uri uri, String path) {
        return Uri.withAppendedPath(uri, path);
    }

    public static File storageRoot() {
        // The tests expect paths from storage documents to start at this directory.
        return Environment.getExternalStorageDirectory();
    }

    public static String getString(Cursor cursor, int index) {
        // A column that holds SQL NULL gives null.
        return cursor.getString(index);
    }

    public static int guardValue() {
        return 1;
    }
}
