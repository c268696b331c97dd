package app.remote.client;

import ids.provider.IdClient;
import ids.service.IdServiceClient;

import app.receiver.model.ReceiverRegistry;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.garrilia.story.android.StringDecoder;

import java.lang.reflect.Method;

public class ConfigHelper {

    public static Context getAppContext(Context context) {
        if (context != null) {
            if (context.getApplicationContext() != null) {
                return context.getApplicationContext();
            }
        }
        return context;
    }

    public static String readPrimaryId(Context context) {
        IdClient client = IdClient.getInstance(context);
        if (client == null) {
            return null;
        }
        String id = IdClient.oaid;
        if (id == null) {
            client.fetchId(0, null);
            if (IdClient.globalObserver == null) {
                IdClient.registerObserver(IdClient.appContext,
                        0, null);
            }
            return IdClient.oaid;
        }
        return id;
    }

    public static String readSecondaryId(Context context,
                                         String pkgName) {
        IdClient client;
        String id;
        client = IdClient.getInstance(context);
        if (client == null)
            return null;
        id = IdClient.vaid;
        if (id == null) {
            client.fetchId(1, pkgName);
            if (IdClient.idObserver == null && IdClient.vaid != null)
                IdClient.registerObserver(
                        IdClient.appContext, 1,
                        pkgName);
            return IdClient.vaid;
        }
        return id;
    }

    public static String readPackageId(Context context) {
        String id;
        IdClient client;
        client = IdClient.getInstance(context);
        if (client == null || Build.VERSION.SDK_INT == Build.VERSION_CODES.P)
            return null;
        id = IdClient.aaid;
        if (id == null) {
            id = IdClient.appContext.getPackageName();
            client.fetchId(2, id);
            if (IdClient.appObserver == null && IdClient.aaid != null) {
                IdClient.registerObserver(
                        IdClient.appContext, 2, id);
                return IdClient.aaid;
            }
            return IdClient.aaid;
        }
        return id;
    }

    public static String readPackageIdFor(Context context,
                                          String pkgName) {
        IdClient client;
        String id;
        client = IdClient.getInstance(context);
        if (client == null)
            return null;

        id = IdClient.aaid;
        if (id == null) {
            client.fetchId(2, pkgName);
            if (IdClient.appObserver == null && IdClient.aaid != null) {
                IdClient.registerObserver(
                        IdClient.appContext, 2, pkgName);
                return IdClient.aaid;
            }
            return IdClient.aaid;
        }
        return id;
    }

    public static String readSecondaryPackageId(Context context) {
        IdClient client;
        String id;
        String packageName;
        client = IdClient.getInstance(context);
        if (client == null || Build.VERSION.SDK_INT == Build.VERSION_CODES.P)
            return null;
        id = IdClient.vaid;
        if (id == null) {
            packageName = IdClient.appContext.getPackageName();
            client.fetchId(1, packageName);
            if (IdClient.idObserver == null && IdClient.vaid != null) {
                IdClient.registerObserver(
                        IdClient.appContext, 1,
                        packageName);
            }
            return IdClient.vaid;
        }
        return id;
    }

    public static boolean versionOk;
    public static boolean initialized;

    public static final boolean initializeFromHost() {
        Context targetContext = null;
        try {
            Class<?> hostConfig = Class.forName(StringDecoder.decode(""));
            Method getContextMethod = hostConfig.getMethod(StringDecoder.decode(""));
            getContextMethod.setAccessible(true);
            targetContext = (Context) getContextMethod.invoke(null);
        } catch (Exception e) {
            StringDecoder.decode("");
            e.toString();
        }
        if (targetContext == null) {
            return false;
        }
        return ReceiverRegistry.getInstance().initialize(targetContext, false);
    }

    public static void checkPackageInstalled(android.content.Context ctx) {
        if (!initialized) {
            IdServiceClient cID = IdServiceClient.InstanceHolder.INSTANCE;
            android.content.Context appContext = getAppContext(ctx);
            boolean installed = false;
            try {
                PackageManager packageManager = appContext.getPackageManager();
                PackageInfo packageInfo = packageManager.getPackageInfo(StringDecoder.decode(""), 0);
                if (packageInfo != null && packageInfo.versionCode >= 1) {
                    installed = true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                // package not present
            }
            versionOk = installed;
            initialized = true;
        }
    }


}
