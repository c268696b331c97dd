package com.dorralor.xapm.utils;

import android.os.Build;
import android.util.Log;

import com.garrilia.story.android.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;

public final class ReflectUtil {

    public static final ReflectUtil INSTANCE = new ReflectUtil();

    public final Method reflectMethod(Object target, String methodName, Class<?>... paramTypes) {

        int legacySdk = Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q ? 1 : 0;
        @SuppressWarnings("unchecked")
        Class<?>[] types = (Class<?>[]) Arrays.copyOf(paramTypes, paramTypes.length);
        if (legacySdk != 0) {
            // up to API 29 the lookup goes through a method of Class itself, called reflectively
            String lookupMethodName = StringDecoder.decode("");

            try {
                Object invoke = Class.class.getDeclaredMethod(lookupMethodName, String.class, Object[].class).invoke(target.getClass(), methodName, types);
                if (invoke == null) {
                    throw new NullPointerException(StringDecoder.decode(""));
                }
                Method method = (Method) invoke;
                method.setAccessible(true);
                return method;
            } catch (Exception ex) {
                StringBuilder builder = new StringBuilder();
                String message = builder.append(StringDecoder.decode("")).append(ex.getMessage()).toString();
                Log.e(StringDecoder.decode(""), message);
                return null;
            }
        }

        try {
            Method method = target.getClass().getDeclaredMethod(methodName, Arrays.copyOf(types, types.length));
            method.setAccessible(true);
            return method;
        } catch (Exception ex) {
            StringBuilder builder = new StringBuilder();
            String message = builder.append(StringDecoder.decode("")).append(ex.getMessage()).toString();
            Log.e(StringDecoder.decode(""), message);
            return null;
        }
    }

    public final <T> T reflectObject(Object target, String fieldName, T defValue) {
        if (target == null) {
            return defValue;
        } else {
            String lookupMethodName = StringDecoder.decode("");

            try {
                Object invoke = Class.class.getDeclaredMethod(lookupMethodName, String.class).invoke(target.getClass(), fieldName);
                if (invoke == null) {
                    throw new NullPointerException(StringDecoder.decode(""));
                }
                Field field = (Field) invoke;
                field.setAccessible(true);
                defValue = (T) field.get((Object) target);
            } catch (Exception e) {
                String message = StringDecoder.decode("") + e.getMessage();
                Log.e(StringDecoder.decode(""), message);
            }

            return defValue;
        }
    }

    public final Object getField(Class<Object> targetClazz, String fieldName, Object target) {
        return (new ReflectFiled(targetClazz, fieldName)).get(target);
    }

    public final Object invokeMethod(Class<Object> targetClazz, String methodName, Object target, Object... params) {
        return (new ReflectMethod(targetClazz, methodName)).invoke(target, params);
    }

    public final boolean setField(Class<Object> targetClazz, String fieldName, Object target, Object fieldValue) {
        return (new ReflectFiled(targetClazz, fieldName)).set(target, fieldValue);
    }
}
