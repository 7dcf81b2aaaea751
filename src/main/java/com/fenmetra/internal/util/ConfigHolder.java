/*
 * Forwards Iterator.hasNext, the check to make before each call to next.
 */
package com.fenmetra.internal.util;

import java.util.Iterator;

public class ConfigHolder {

    public static boolean hasNext(Iterator iterator) {
        return iterator.hasNext();
    }
}
