/*
 * Wraps LinkedList.iterator and Iterator.next; next throws NoSuchElementException once the
 * iterator is used up, so check hasNext first.
 */
package com.fenmetra.core.internal.util;

import java.util.Iterator;
import java.util.LinkedList;

public class CoreStateHolder {

    public static Iterator iteratorOf(LinkedList list) {
        return list.iterator();
    }

    public static Object nextOf(Iterator iterator) {
        return iterator.next();
    }
}
