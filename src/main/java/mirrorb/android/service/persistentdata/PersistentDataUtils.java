/*
 * Closes a cursor and frees what it holds; the cursor can't be used afterwards.
 */
package mirrorb.android.service.persistentdata;

import android.database.Cursor;

public class PersistentDataUtils {

    public static void close(Cursor cursor) {
        cursor.close();
    }
}
