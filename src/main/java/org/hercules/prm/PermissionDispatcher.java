package org.hercules.prm;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

/**
 * Hands a request's result to a target that is not a PermissionCallback: to its methods marked with
 * the result's annotation for that request code.
 */
public final class PermissionDispatcher {

    private PermissionDispatcher() {
    }

    /**
     * 1 when the system would show a rationale for the denied permission (it may be asked again),
     * else 0.
     */
    public static int checkRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) ? 1 : 0;
    }

    public static void dispatch(Object target, int requestCode, Class<? extends Annotation> annotationClass, String[] permissions) {
        for (Class<?> clazz = target.getClass(); clazz != null && clazz != Object.class; clazz = clazz.getSuperclass()) {
            for (Method method : clazz.getDeclaredMethods()) {
                Annotation annotation = method.getAnnotation(annotationClass);
                if (annotation == null) {
                    continue;
                }
                try {
                    int value = (Integer) annotationClass.getMethod("value").invoke(annotation);
                    if (value != requestCode) {
                        continue;
                    }
                    method.setAccessible(true);
                    if (method.getParameterTypes().length == 0) {
                        method.invoke(target);
                    } else {
                        method.invoke(target, (Object) permissions);
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
