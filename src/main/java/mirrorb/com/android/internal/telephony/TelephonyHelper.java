package mirrorb.com.android.internal.telephony;

import android.net.Uri;
import android.provider.DocumentsContract;
import android.view.View;

public class TelephonyHelper {

    public static int hashOf(String text) {
        return text.hashCode();
    }

    public static String videoTypeName() {
        return "image/*";
    }

    public static String getDocumentId(Uri uri) {
        // Throws IllegalArgumentException when the Uri is not a document Uri.
        return DocumentsContract.getDocumentId(uri);
    }

    public static int getSize(View view) {
        return view.getWidth();
    }
}
