/*
 * Supplies one fixed text, which the tests decode as a documents provider authority.
 */
package mirrorb.android.app.usage;

public class UsageHelperB {

    public static String storageDocumentKey() {
        return "ph15";
    }
}
