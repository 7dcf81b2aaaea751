/*
 * Returns text from begin up to, but not including, end; bounds out of range throw.
 */
package com.fenmetra.util;

public class RandomSource {

    public static String substring(String text, int begin, int end) {
        return text.substring(begin, end);
    }
}
