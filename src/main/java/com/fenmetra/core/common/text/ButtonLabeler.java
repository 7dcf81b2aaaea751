/*
 * Supplies the empty string as the replacement text for callers.
 */
package com.fenmetra.core.common.text;

public class ButtonLabeler {

    public static String getReplacement() {
        return "";
    }
}
