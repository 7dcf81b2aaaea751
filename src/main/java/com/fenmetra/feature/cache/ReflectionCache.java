/*
 * Supplies the constant guard value 1 through a single static method.
 */
package com.fenmetra.feature.cache;

public class ReflectionCache {

    public static int guardValue() {
        return 1;
    }
}
