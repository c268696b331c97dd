package com.dorralor.xapm.utils;

import com.garrilia.story.android.StringDecoder;

import java.lang.reflect.Field;

public final class ReflectFiled {

    public static final String TAG = StringDecoder.decode("");

    public Class<?> clazz;
    public String fieldName;
    public Field field;
    public boolean resolved;


    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {
        }
    }

    public ReflectFiled(Class<Object> clazz, String fieldName) {
        this.clazz = clazz;
        this.fieldName = fieldName;
    }

    // looks the field up once, walking up the class hierarchy
    public final void resolveField() {
        if (resolved) {
            return;
        }
        Class<?> lastClass = this.clazz;
        while (lastClass != null) {
            try {
                Field field = lastClass.getDeclaredField(this.fieldName);
                field.setAccessible(true);
                this.field = field;
                break;
            } catch (Exception e) {
                lastClass = lastClass.getSuperclass();
            }
        }
        resolved = true;
    }

    public final Object get(Object o) {

        resolveField();
        Object result = null;

        try {
            Field field = this.field;
            result = field != null ? field.get(o) : null;
        } catch (Exception e) {
        }

        return result;
    }

    public final boolean set(Object o, Object value) {
        resolveField();

        try {
            Field field = this.field;
            if (field != null) {
                field.set(o, value);
            }

            return true;
        } catch (Exception e) {

            return false;
        }
    }
}
