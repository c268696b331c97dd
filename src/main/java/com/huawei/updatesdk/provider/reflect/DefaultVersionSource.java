package com.huawei.updatesdk.provider.reflect;

import com.huawei.updatesdk.base.core.log.internal.impl.Logger2;
import com.garrilia.story.android.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DefaultVersionSource implements VersionSource {

    private static DefaultVersionSource instance;

    private static final Object LOCK = new Object();

    public static DefaultVersionSource getInstance() {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new DefaultVersionSource();
            }
            return instance;
        }
    }

    public static Object getDelegate() {
        try {
            Class<?> cls = Class.forName(StringDecoder.decode(""));
            Method declaredMethod = cls.getDeclaredMethod(StringDecoder.decode(""), new Class[0]);
            return declaredMethod.invoke(cls, new Object[0]);
        } catch (NoSuchMethodException e) {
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
        } catch (ClassNotFoundException e) {
            Logger2.logFailure(StringDecoder.decode(""), StringDecoder.decode("") + e.toString());
            return null;
        } catch (Exception e) {
            Logger2.logFailure(StringDecoder.decode(""), StringDecoder.decode("") + e.toString());
            return null;
        }
    }

    @Override
    public int getVersionCode() {
        try {
            Object delegate = getDelegate();
            if (delegate != null) {
                Object invoke = delegate.getClass().getMethod(StringDecoder.decode(""), new Class[0]).invoke(delegate, new Object[0]);
                if (invoke instanceof Integer) {
                    return ((Integer) invoke).intValue();
                }
                return 0;
            }
            return 0;
        } catch (NoSuchMethodException e) {
            Logger2.logFailure(StringDecoder.decode(""), StringDecoder.decode("") + e.toString());
            return -1;
        } catch (IllegalAccessException e) {
            Logger2.logFailure(StringDecoder.decode(""), StringDecoder.decode("") + e.toString());
            return -1;
        } catch (InvocationTargetException e) {
            Logger2.logFailure(StringDecoder.decode(""), StringDecoder.decode("") + e.toString());
            return -1;
        }
    }
}
