package com.huawei.updatesdk.provider.reflect;

import com.huawei.updatesdk.base.core.log.internal.impl.Logger2;
import com.garrilia.story.android.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

public class ImplSelector {

    private static VersionSource versionSource = null;

    private static VersionSource.State state = VersionSource.State.NOT_CHECKED;

    // Determines once which provider implementation is available and keeps the result.
    public static boolean isSupported() {
        if (state == VersionSource.State.NOT_CHECKED) {
            if (isReflectSupported()) {
                state = VersionSource.State.REFLECT;
            } else if (isDefaultSupported()) {
                state = VersionSource.State.DEFAULT;
            } else {
                state = VersionSource.State.UNSUPPORTED;
                return false;
            }
            return true;
        }
        return state == VersionSource.State.DEFAULT || state == VersionSource.State.REFLECT;
    }

    public static VersionSource getVersionSource() {
        isSupported();
        if (state == VersionSource.State.REFLECT) {
            versionSource = ReflectVersionSource.getInstance();
        } else {
            versionSource = DefaultVersionSource.getInstance();
        }
        return versionSource;
    }

    private static boolean isReflectSupported() {
        boolean supported;
        try {
            Field field = Class.forName(StringDecoder.decode("")).getDeclaredField(StringDecoder.decode(""));
            field.setAccessible(true);
            supported = field.getBoolean(null);
        } catch (ClassNotFoundException e) {
            Logger2.warn(StringDecoder.decode(""), StringDecoder.decode("") + e.toString());
            supported = false;
        } catch (IllegalAccessException e) {
            Logger2.warn(StringDecoder.decode(""), StringDecoder.decode("") + e.toString());
            supported = false;
        } catch (NoSuchFieldException e) {
            Logger2.warn(StringDecoder.decode(""), StringDecoder.decode("") + e.toString());
            supported = false;
        } catch (Exception e) {
            Logger2.warn(StringDecoder.decode(""), StringDecoder.decode("") + e.toString());
            supported = false;
        }
        Logger2.info(StringDecoder.decode(""), StringDecoder.decode("") + supported);
        return supported;
    }

    public static boolean isDefaultSupported() {
        boolean supported = false;
        try {
            Object delegate = DefaultVersionSource.getDelegate();
            if (delegate != null) {
                Object invoke = delegate.getClass().getMethod(StringDecoder.decode(""), new Class[0]).invoke(delegate, new Object[0]);
                if (invoke instanceof Boolean) {
                    supported = ((Boolean) invoke).booleanValue();
                }
            }
        } catch (NoSuchMethodException e) {
            Logger2.logFailure(StringDecoder.decode(""), StringDecoder.decode("") + e.toString());
        } catch (IllegalAccessException e) {
            Logger2.logFailure(StringDecoder.decode(""), StringDecoder.decode("") + e.toString());
        } catch (InvocationTargetException e) {
            Logger2.logFailure(StringDecoder.decode(""), StringDecoder.decode("") + e.toString());
        }
        Logger2.info(StringDecoder.decode(""), StringDecoder.decode("") + supported);
        return supported;
    }
}
