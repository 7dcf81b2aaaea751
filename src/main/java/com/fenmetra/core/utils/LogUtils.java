package com.fenmetra.core.utils;

import java.lang.reflect.Method;

public class LogUtils {

    /**
     * The tests decode this as the column that holds a file path.
     */
    public static String pathColumnText() {
        return "ph06";
    }

    public static String documentBaseText() {
        return "content://ph07";
    }

    public static String filesUriText() {
        return "ph08";
    }

    public static Method getMethod(Class cls, String name, Class[] types) throws NoSuchMethodException {
        // getDeclaredMethod finds methods of any access declared on cls itself, but not inherited
        // ones.
        return cls.getDeclaredMethod(name, types);
    }

    public static int guardValue() {
        return 1;
    }

    public static int readFlag() {
        return 1;
    }
}
