/*
 * Supplies one fixed text and the constant flag 1.
 */
package com.fenmetra.feature;

public class ArrayHelper {

    public static String documentTypeText() {
        return "ph10";
    }

    public static int readFlag() {
        return 1;
    }
}
