package app.fileshare;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.DocumentsContract;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stands in for the device's media store (the host's part) in the tests and the example: it
 * answers with the projection it is asked for, from rows that a test puts in for a Uri and the
 * first selection argument, and records what it was asked.
 */
public class MediaStoreStandIn extends ContentProvider {

    /**
     * One entry per request, "query <uri> <selection> <first arg>" or "insert <uri> <values>"; its
     * size is also the next insert id.
     */
    public final List<String> asked = new ArrayList<>();
    private final Map<String, Map<String, Object>> rows = new HashMap<>();

    public void put(Uri uri, String selectionArg, String column, Object value) {
        // For example, the images collection and "/tmp/a.jpg" give the key "<uri>?/tmp/a.jpg"; a
        // null argument gives "<uri>?null", which matches a query with no selection arguments.
        rows.computeIfAbsent(uri + "?" + selectionArg, key -> new HashMap<>()).put(column, value);
    }

    /** Makes DocumentsContract.isDocumentUri accept Uris of this authority. */
    public static void registerDocumentsProvider(String authority) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ProviderInfo info = new ProviderInfo();
        info.authority = authority;
        info.packageName = context.getPackageName();
        info.name = authority;
        ShadowPackageManager packageManager = shadowOf(context.getPackageManager());
        packageManager.addOrUpdateProvider(info);
        // The package manager only resolves the authority as a documents provider if this filter
        // for the documents interface is present.
        packageManager.addIntentFilterForProvider(new ComponentName(info.packageName, info.name),
                new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Only the first argument takes part in the key, and null arguments become "null" when
        // concatenated.
        String arg = selectionArgs == null ? null : selectionArgs[0];
        asked.add("query " + uri + " " + selection + " " + arg);
        // With no matching row the cursor is empty, but it still has the requested columns, so
        // callers can look them up.
        MatrixCursor cursor = new MatrixCursor(projection);
        Map<String, Object> row = rows.get(uri + "?" + arg);
        if (row != null) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // A column the row never got comes back as null.
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        asked.add("insert " + uri + " " + values);
        // The id counts every request so far, including this one; a query, a second query and then
        // an insert give id 3.
        return ContentUris.withAppendedId(uri, asked.size());
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
