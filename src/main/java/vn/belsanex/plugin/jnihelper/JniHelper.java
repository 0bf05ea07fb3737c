/*
 * Invokes Java methods by name through reflection: static methods on a class found by name, and
 * instance methods on a given object. Each returns the method's result, or null when lookup or
 * invocation fails. Parameter types come from the arguments' runtime classes, with null arguments
 * matched as Object.
 */
package vn.belsanex.plugin.jnihelper;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class JniHelper {
    public static Object CallStaticObjectFunction(String className,
                                                  String functionName, Object[] params) {
        Object o = null;
        // params must be non-null, because its length is read before the try block.
        Class[] paramsClass = new Class[params.length];
        for (int i = 0; i < params.length; i++) {
            // getMethod needs exact declared types. For example, {"a", 5} yields {String.class,
            // Integer.class}, so a method declared (String, int) is not found and null is
            // returned.
            paramsClass[i] = params[i] != null ? params[i].getClass() : Object.class;
        }

        try {
            Class jClass = Class.forName(className);
            Method method = jClass.getMethod(functionName, paramsClass);
            // The null receiver works only because the target is static.
            o = method.invoke(null, params);
        } catch (ClassNotFoundException e) {
            Log.d("AndroidJniHelper", "ClassNotFoundException");
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            Log.d("AndroidJniHelper", "IllegalAccessException");
        } catch (IllegalArgumentException e) {
            Log.d("AndroidJniHelper", "IllegalArgumentException");
        } catch (InvocationTargetException e) {
            Log.d("AndroidJniHelper", "InvocationTargetException");
        }
        return o;
    }

    public static Object CallObjectFunction(Object obj, String functionName,
                                            Object[] params) {
        Object o = null;
        Class[] paramsClass = new Class[params.length];
        for (int i = 0; i < params.length; i++) {
            paramsClass[i] = params[i] != null ? params[i].getClass() : Object.class;
        }
        Method method;
        try {
            // getMethod finds public methods only, including inherited ones. A null obj throws
            // NullPointerException here, and it is not caught.
            method = obj.getClass().getMethod(functionName, paramsClass);
            o = method.invoke(obj, params);
        } catch (NoSuchMethodException e) {
            Log.d("AndroidJniHelper", "NoSuchMethodException");
        } catch (IllegalAccessException e) {
            Log.d("AndroidJniHelper", "IllegalAccessException");
        } catch (IllegalArgumentException e) {
            Log.d("AndroidJniHelper", "IllegalArgumentException");
        } catch (InvocationTargetException e) {
            Log.d("AndroidJniHelper", "InvocationTargetException");
        }

        return o;
    }
}
