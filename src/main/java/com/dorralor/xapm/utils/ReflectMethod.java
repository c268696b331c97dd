package com.dorralor.xapm.utils;

import com.garrilia.story.android.StringDecoder;

import java.lang.reflect.Method;

public final class ReflectMethod {

    public static final String TAG = StringDecoder.decode("");

    public Class<Object> clazz;
    public String methodName;
    public Method method;
    public boolean resolved;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {
        }
    }

    public ReflectMethod(Class<Object> clazz, String methodName) {
        this.clazz = clazz;
        this.methodName = methodName;
    }

    public final Object invoke(Object o, Object... args) {

        if (!resolved) {
            Class<?> lastClass = this.clazz;
            while (lastClass != null) {
                try {
                    Method method = lastClass.getDeclaredMethod(this.methodName);
                    method.setAccessible(true);
                    this.method = method;
                    break;
                } catch (Exception e) {
                    lastClass = lastClass.getSuperclass();
                }
            }
            resolved = true;
        }

        Method waiting = this.method;
        if (waiting == null) {
            return null;
        } else {
            try {
                return waiting.invoke(o, args);
            } catch (Exception e) {
                return null;
            }
        }
    }
}
