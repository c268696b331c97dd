package com.huawei.updatesdk.service.c;

import android.content.Context;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import com.garrilia.story.android.StringDecoder;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class h {
    private static String[] a_4;

    public static String[] a() {
        if (a_4 == null) {
            a_4 = a(com.huawei.updatesdk.a.b.a.a.a().b());
        }
        return a_4 == null ? new String[0] : a_4.clone();
    }

    private static String[] a(Context context) {
        String volumeRoot = b(context);
        if (volumeRoot == null) {
            return null;
        }
        String packagePath = volumeRoot + File.separator + StringDecoder.decode("") + File.separator + StringDecoder.decode("") + File.separator + context.getPackageName() + File.separator + StringDecoder.decode("");
        return new String[]{packagePath};
    }

    // Returns the path of the first volume that is not flagged and whose path lacks the excluded marker.
    private static String b(Context context) {
        StorageManager storageManager = (StorageManager) context.getSystemService(StringDecoder.decode(""));
        StorageVolume[] volumes = new StorageVolume[0];
        try {
            Method volumesMethod = StorageManager.class.getMethod(StringDecoder.decode(""), new Class[0]);
            volumesMethod.setAccessible(true);
            volumes = (StorageVolume[]) volumesMethod.invoke(storageManager, new Object[0]);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            com.huawei.updatesdk.a.a.b.a.a.a.a(StringDecoder.decode(""), StringDecoder.decode(""), e);
        }
        if (volumes == null || volumes.length <= 0) {
            return null;
        }
        Method flagMethod = b();
        Method pathMethod = c();
        for (StorageVolume volume : volumes) {
            boolean flagged = false;
            if (flagMethod != null) {
                try {
                    flagged = ((Boolean) flagMethod.invoke(volume)).booleanValue();
                } catch (IllegalAccessException | InvocationTargetException e2) {
                    com.huawei.updatesdk.a.a.b.a.a.a.a(StringDecoder.decode(""), StringDecoder.decode(""), e2);
                }
            }
            String path = "";
            try {
                path = (String) pathMethod.invoke(volume);
            } catch (IllegalAccessException | InvocationTargetException e3) {
                com.huawei.updatesdk.a.a.b.a.a.a.a(StringDecoder.decode(""), StringDecoder.decode(""), e3);
            }
            if (!flagged && !path.contains(StringDecoder.decode(""))) {
                return path;
            }
        }
        return null;
    }

    private static Method b() {
        Method flagMethod = null;
        try {
            flagMethod = StorageVolume.class.getMethod(StringDecoder.decode(""), new Class[0]);
            flagMethod.setAccessible(true);
        } catch (Exception e) {
            com.huawei.updatesdk.a.a.b.a.a.a.a(StringDecoder.decode(""), StringDecoder.decode(""), e);
        }
        return flagMethod;
    }

    private static Method c() {
        Method pathMethod = null;
        try {
            pathMethod = StorageVolume.class.getMethod(StringDecoder.decode(""), new Class[0]);
            pathMethod.setAccessible(true);
        } catch (Exception e) {
            com.huawei.updatesdk.a.a.b.a.a.a.a(StringDecoder.decode(""), StringDecoder.decode(""), e);
        }
        return pathMethod;
    }
}
