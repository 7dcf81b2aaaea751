package mirrorb.android.nfc;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import com.fenmetra.feature.scheduling.Observer;

public class NfcHelperB {

    public static String documentTypeName() {
        return "audio/*";
    }

    public static String idColumnText() {
        return "ph19";
    }

    public static Uri insert(ContentResolver resolver, Uri uri, ContentValues values) {
        // ContentResolver.insert returns the new row's Uri, or null if the provider adds no row.
        return resolver.insert(uri, values);
    }

    public static void dispatchCompleted(Observer observer) {
        observer.onCompleted();
    }
}
