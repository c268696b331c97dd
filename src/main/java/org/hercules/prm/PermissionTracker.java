package org.hercules.prm;

import java.util.HashMap;

import defPackage.CustomPermissionActivity;
import defPackage.DefaultPermissionActivity;
import defPackage.PermissionRequestActivity;

public abstract class PermissionTracker {
    public static final HashMap usedClasses = new HashMap();

    public static Class acquireUnusedClass() {
        Class[] classes = {PermissionRequestActivity.class, CustomPermissionActivity.class, DefaultPermissionActivity.class};
        for (int i = 0; i < 3; i++) {
            Class clazz = classes[i];
            if (!usedClasses.containsKey(clazz) || !(Boolean) usedClasses.get(clazz)) {
                usedClasses.put(clazz, Boolean.TRUE);
                return clazz;
            }
        }
        usedClasses.put(PermissionRequestActivity.class, Boolean.TRUE);
        return PermissionRequestActivity.class;
    }

    public static void track(Class clazz) {
        usedClasses.put(clazz, Boolean.TRUE);
    }

    public static void untrack(Class clazz) {
        usedClasses.put(clazz, Boolean.FALSE);
    }
}
