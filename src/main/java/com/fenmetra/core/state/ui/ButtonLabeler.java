/*
 * Two fixed texts and a pass-through to reflective Method.invoke.
 */
package com.fenmetra.core.state.ui;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ButtonLabeler {

    public static String permissionDeniedText() {
        return "ph05";
    }

    public static String idPrefix() {
        return "";
    }

    public static Object invoke(Method method, Object receiver, Object[] args)
            throws IllegalAccessException, InvocationTargetException {
        // A static target takes a null receiver; an exception thrown inside the target arrives
        // wrapped in InvocationTargetException.
        return method.invoke(receiver, args);
    }
}
