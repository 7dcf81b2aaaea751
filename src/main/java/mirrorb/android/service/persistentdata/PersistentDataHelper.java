package mirrorb.android.service.persistentdata;

import android.graphics.Canvas;
import android.graphics.Paint;

public class PersistentDataHelper {

    public static boolean equalsIgnoreCase(String a, String b) {
        // A null a throws NullPointerException, while a null b just gives false.
        return a.equalsIgnoreCase(b);
    }

    public static String idBaseUriText() {
        // The tests parse this text as the base Uri for looking up paths by numeric document id.
        return "content://ph22";
    }

    public static void drawLine(Canvas canvas, float startX, float startY, float stopX, float stopY, Paint paint) {
        canvas.drawLine(startX, startY, stopX, stopY, paint);
    }
}
