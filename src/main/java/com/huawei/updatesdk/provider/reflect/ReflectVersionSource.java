package com.huawei.updatesdk.provider.reflect;

import com.huawei.updatesdk.base.core.log.internal.impl.Logger2;
import com.garrilia.story.android.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectVersionSource implements VersionSource {

    private static ReflectVersionSource instance;

    private static final Object LOCK = new Object();

    private ReflectVersionSource() {
    }

    public static ReflectVersionSource getInstance() {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new ReflectVersionSource();
            }
            return instance;
        }
    }

    private static Object getDelegate() {
        try {
            Class<?> cls = Class.forName(StringDecoder.decode(""));
            Method declaredMethod = cls.getDeclaredMethod(StringDecoder.decode(""), new Class[0]);
            return declaredMethod.invoke(cls, new Object[0]);
        } catch (ClassNotFoundException e) {
            Logger2.logFailure(StringDecoder.decode(""), StringDecoder.decode("") + e.toString());
            return null;
        } catch (IllegalAccessException e) {
            Logger2.logFailure(StringDecoder.decode(""), StringDecoder.decode("") + e.toString());
            return null;
        } catch (IllegalArgumentException e) {
            Logger2.logFailure(StringDecoder.decode(""), StringDecoder.decode("") + e.toString());
            return null;
        } catch (InvocationTargetException e) {
            Logger2.logFailure(StringDecoder.decode(""), StringDecoder.decode("") + e.toString());
            return null;
        } catch (NoSuchMethodException e) {
            Logger2.logFailure(StringDecoder.decode(""), StringDecoder.decode("") + e.toString());
            return null;
        } catch (SecurityException e) {
            Logger2.logFailure(StringDecoder.decode(""), StringDecoder.decode("") + e.toString());
            return null;
        } catch (Exception e) {
            Logger2.logFailure(StringDecoder.decode(""), StringDecoder.decode("") + e.toString());
            return null;
        }
    }

    @Override
    public int getVersionCode() {
        Object delegate = getDelegate();
        if (delegate == null) {
            return 0;
        }
        try {
            Object invoke = delegate.getClass().getMethod(StringDecoder.decode(""), new Class[0]).invoke(delegate, new Object[0]);
            if (invoke instanceof Integer) {
                return ((Integer) invoke).intValue();
            }
            return 0;
        } catch (NoSuchMethodException e) {
            Logger2.logFailure(StringDecoder.decode(""), StringDecoder.decode("") + e.toString());
            return -1;
        } catch (InvocationTargetException e) {
            Logger2.logFailure(StringDecoder.decode(""), StringDecoder.decode("") + e.toString());
            return -1;
        } catch (IllegalAccessException e) {
            Logger2.logFailure(StringDecoder.decode(""), StringDecoder.decode("") + e.toString());
            return -1;
        }
    }
}
