/*
 * Runs the startup sequence once per process. It first registers a shared provider in a common
 * list and, if a config is present, initializes the context helper. Only in the primary process
 * does it then create the CH handler thread and the MessageHandler, log an init event, start
 * services by tag, register the info reporter and listen for network and custom broadcasts. Every
 * process then registers a second receiver and preloads properties for the most-used keys. The
 * enabled flag is set last, after every earlier step, including ones whose exceptions were
 * swallowed.
 */
package renvolix;

import android.Manifest;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.LruCache;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.Properties;

public final class StartupInitTask implements Runnable {

    public final boolean primaryProcess;

    public StartupInitTask(boolean primaryProcess) {
        this.primaryProcess = primaryProcess;
    }

    @Override
    public final void run() {
        boolean isPrimary = this.primaryProcess;

        MessageHub hub = MessageHub.INSTANCE;
        final Application context = AppHolder.current.application;

        {
            SharedPrefProvider bridge = DownloadQuery.lock;
            ArrayMap map = MapCache.entries;
            ArrayList arrayList = ListHolder.items;
            // ListHolder.items is shared, so the add is guarded by locking on the list itself.
            synchronized (arrayList) {
                arrayList.add(bridge);
            }
        }

        if (MessageHub.config != null) {
            HashMap table = LookupTable.map;
            ContextInitializer.init(AppHolder.current.application);
        }

        if (isPrimary) {

            int messageId = MessageHandler.messageId;
            // The thread must be started before getLooper, which blocks until the looper exists.
            // MessageHub.instance, set next, is read by the dispatcher registration further down.
            HandlerThread handlerThread = new HandlerThread("CH");
            handlerThread.start();
            MessageHub.instance = new MessageHandler(handlerThread.getLooper(), context);

                        String eventTag = AnalyticsEvents.tag;
                        Bundle bundle = CommonUtils8.createBundle("action_s", "cloud_init");
                        if (!TextUtils.isEmpty("cloud_handle_init")) {
                            bundle.putString("name_s", "cloud_handle_init");
                        }
                        AnalyticsEvents.logEvent(bundle, true);

            // Five tags, two of them read from MessageHub fields, go in one call.
            String[] tags = {MessageHub.primaryName, "core", MessageHub.secondaryName, "main", "ads"};
            MessageHub.startServiceWithTags(tags);
            //应用信息
            AppInfoReporter appInfoR = new AppInfoReporter();
            // Adds are guarded by locking on AppHolder.class because infoItems is a shared
            // HashSet.
            synchronized (AppHolder.class) {
                java.util.HashSet listeners = AppHolder.infoItems;
                listeners.add(appInfoR);
            }

            HashMap table1 = LookupTable.map;
            Context context1 = AppHolder.current.application;
            // On API 26 and above, the default network callback is used only if
            // ACCESS_NETWORK_STATE is granted. Below 26, or without the permission, a broadcast
            // receiver is registered instead. A SecurityException from the callback registration
            // is ignored, which leaves no network listener.
            if (Build.VERSION.SDK_INT >= 26
                    && ContextCompat.checkSelfPermission(context1, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
                Object systemService = context1.getSystemService(Context.CONNECTIVITY_SERVICE);
                ConnectivityManager cm = (ConnectivityManager) systemService;
                try {
                    cm.registerDefaultNetworkCallback(new NetworkChangeCallback(1));
                } catch (SecurityException unused) {
                }
            } else {
                IntentFilter filter = new IntentFilter(MessageHub.connectivityAction);
                BroadcastReceiver receiver = new EventReceiver(6);
                context1.registerReceiver(receiver, filter);
            }

            {
                // One BroadcastDispatcher handles all seven actions. If MessageHub.instance is
                // null, requireNonNull throws and the catch swallows it, just as it swallows
                // registration failures, so no receiver is registered.
                String[] strArr = new String[]{"IFfYSHJfcdOYRVYtvDobBAKL", "GYcR.cBLugaBoa", "seDDuIuFXoP", "MEtJaRdHrRkcPbFJIIdCibDdOAkGZAIg", "qJfcGosHEyYSfxDxTJHAdSqeecZmifl", ExternalSourceHelper.APP_ID_KEY, ReceiverActions.extraAction};
                IntentFilter intentFilter = new IntentFilter();
                for (String str : strArr) {
                    intentFilter.addAction(str);
                }
                try {
                    Object systemService = Objects.requireNonNull(MessageHub.instance);
                    MessageHandler handler = (MessageHandler) systemService;
                    BroadcastReceiver broadcastReceiver = new BroadcastDispatcher(handler);
                    // On API 34 and above, registration goes through PlatformCompat; older
                    // versions call Context.registerReceiver directly.
                    if (Build.VERSION.SDK_INT >= 34) {
                        PlatformCompat.registerReceiver(context, broadcastReceiver, intentFilter);
                    } else {
                        context.registerReceiver(broadcastReceiver, intentFilter);
                    }
                } catch (Exception ignored) {
                }
            }
        }

        {
            // This block runs in every process, not only the primary one.
            String[] strArr = new String[]{"gnbn.DVeOq", "GqhgAdvXWOHfRVzw", "mtdDgERTwDVDxGcxVJBqyyXQdEBWQ"};
            IntentFilter intentFilter = new IntentFilter();
            for (String str : strArr) {
                intentFilter.addAction(str);
            }

            try {
                BroadcastReceiver broadcastReceiver = new EventReceiver(4);
                // Passing this handler makes onReceive run on ResourceHelper's handler thread
                // rather than the main thread. The cast throws if handlerThread is not a
                // HandlerThread, and the catch then skips registration.
                Handler handler = new Handler(((HandlerThread) ResourceHelper.getInstance().handlerThread).getLooper());
                if (Build.VERSION.SDK_INT >= 34) {
                    PlatformCompat.registerReceiver(context, broadcastReceiver, intentFilter, handler);
                } else {
                    context.registerReceiver(broadcastReceiver, intentFilter, null, handler);
                }
            } catch (Exception ignored) {
            }
        }

        {
            LruCache cache = ExperimentConfig.valueCache;
            SQLiteOpenHelper dbHelper = CacheDatabase.dbHelper;
            ArrayList validKeys = new ArrayList();

            String str;
            //查top 10
            if (dbHelper != null) {
                SQLiteDatabase sQLiteDatabase = null;
                try {
                    sQLiteDatabase = dbHelper.getReadableDatabase();
                } catch (Exception ignored) {
                }
                if (sQLiteDatabase != null) {
                    Cursor cursor = null;
                    try {
                        str = "f";
                        String[] strArr = new String[]{"f_n"};
                        cursor = sQLiteDatabase.query
                                (str, strArr, "v_c>0", null, null, null, "v_c DESC", String.valueOf(10));
                        if (cursor != null && cursor.moveToFirst()) {
                            do {
                                validKeys.add(cursor.getString(0));
                            } while (cursor.moveToNext());
                        }
                    } catch (Exception ignored) {
                    } finally {
                        if (cursor != null) {
                            AppUtils.closeQuietly(cursor);
                        }
                    }
                }
            }


            // Loads properties for each name in ranked order; a null result is skipped and leaves
            // any earlier cache entry in place.
            for (Object vkey : validKeys) {
                str = (String) vkey;
                Properties properties = ExperimentConfig.loadProperties(str);
                if (properties != null) {
                    ExperimentConfig.propertiesCache.put(str, properties);
                }
            }
        }

        MessageHub.enabled.set(true);
    }
}
