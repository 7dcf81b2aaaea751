/*
 * Passes queries through a ContentResolver, checks whether a Uri is a document Uri, and returns a
 * fixed text and the guard value -1.
 */
package com.fenmetra.base.content;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

public class ConfigHolder {

    public static Cursor query(ContentResolver resolver, Uri uri, String[] projection, String selection,
                               String[] selectionArgs, String sortOrder) {
        // ContentResolver.query may return null, so callers must check the cursor before using it.
        return resolver.query(uri, projection, selection, selectionArgs, sortOrder);
    }

    public static String nullUriText() {
        return "ph02";
    }

    public static boolean isDocumentUri(Context context, Uri uri) {
        // The Uri's authority has to resolve to a documents provider; the tests arrange that with
        // MediaStoreStandIn.registerDocumentsProvider.
        return DocumentsContract.isDocumentUri(context, uri);
    }

    public static int guardValue() {
        return -1;
    }
}
