package ids.provider;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;

import com.garrilia.story.android.StringDecoder;

import java.lang.reflect.Method;

public class IdClient {

    public static Context appContext;
    public static String oaid = null;
    public static String vaid = null;
    public static String aaid = null;
    public static Object lock = new Object();
    public static Handler handler = null;
    public static HandlerThread handlerThread = null;
    public static volatile ProviderReader provider = null;

    public static ProviderObserver globalObserver = null;
    public static ProviderObserver idObserver = null;
    public static ProviderObserver appObserver = null;

    public static volatile IdClient instance = null;

    public static boolean supported = false;

    public IdClient() {
        initHandler();
        provider = new ProviderReader(appContext);
    }

    public static boolean checkSupport() {
        if (supported) {
            return supported;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return supported;
        }
        String expected = StringDecoder.decode("");
        String key = StringDecoder.decode("");
        String value = StringDecoder.decode("");
        try {
            Class<?> cls = Class.forName(StringDecoder.decode(""));
            Method mtd = cls.getMethod(StringDecoder.decode(""), String.class, String.class);
            value = (String) mtd.invoke(cls, key, StringDecoder.decode(""));
        } catch (Throwable e) {
            // keep the default value when the lookup fails
        }
        supported = expected.equals(value);
        return supported;
    }

    public static IdClient getInstance(Context context) {
        if (!checkSupport()) {
            return null;
        }
        if (appContext == null) {
            if (context == null) {
                return null;
            }
            Context context1 = context.getApplicationContext();
            if (context1 != null) {
                context = context1;
            }
            appContext = context;
        }
        if (instance == null) {
            synchronized (IdClient.class) {
                if (instance == null) {
                    instance = new IdClient();
                }
            }
        }
        return instance;
    }

    /**
     * Starts the worker thread that queries the provider ids.
     */
    public static void initHandler() {
        handlerThread = new HandlerThread(StringDecoder.decode(""));
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what != 11) {
                    return;
                }
                String id = null;
                int providerType = msg.getData().getInt(StringDecoder.decode(""));
                String packageName = msg.getData().getString(StringDecoder.decode(""));
                try {
                    id = provider.queryId(providerType, packageName);
                    switch (providerType) {
                        case ProviderReader.PROVIDER_TYPE_OAID:
                            oaid = id;
                            break;
                        case ProviderReader.PROVIDER_TYPE_VAID:
                            if (id != null) {
                                vaid = id;
                            }
                            break;
                        case ProviderReader.PROVIDER_TYPE_AAID:
                            if (id != null) {
                                aaid = id;
                            }
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    StringDecoder.decode("");
                    StringBuilder message = new StringBuilder();
                    message.append(e);
                }
                // wake up the thread waiting in fetchId
                synchronized (lock) {
                    lock.notify();
                }
            }
        };
    }

    /**
     * Registers the observer for the given type once.
     *
     * @param context     context used to reach the content resolver
     * @param type        observer type
     * @param packageName package name used on Android P
     */
    public static synchronized void registerObserver(Context context, int type, String packageName) {
        String appPName = context.getPackageName();
        switch (type) {
            case ProviderReader.PROVIDER_TYPE_OAID:
                if (globalObserver != null) {
                    return;
                }
                globalObserver = new ProviderObserver(instance, type, null);
                context.getContentResolver().registerContentObserver(Uri.parse(StringDecoder.decode("")), true, globalObserver);
                break;
            case ProviderReader.PROVIDER_TYPE_VAID:
                if (idObserver != null) {
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    idObserver = new ProviderObserver(instance, type, appPName);
                    context.getContentResolver().registerContentObserver(Uri.parse(StringDecoder.decode("") + appPName), false, idObserver);
                } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                    idObserver = new ProviderObserver(instance, type, packageName);
                    context.getContentResolver().registerContentObserver(Uri.parse(StringDecoder.decode("") + packageName), false, idObserver);
                }
                break;
            case ProviderReader.PROVIDER_TYPE_AAID:
                if (appObserver != null) {
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    appObserver = new ProviderObserver(instance, type, appPName);
                    context.getContentResolver().registerContentObserver(Uri.parse(StringDecoder.decode("") + appPName), false, appObserver);
                } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                    appObserver = new ProviderObserver(instance, type, packageName);
                    context.getContentResolver().registerContentObserver(Uri.parse(StringDecoder.decode("") + packageName), false, appObserver);
                }
                break;
            default:
                break;
        }
    }

    public void sendRequest(int providerType, String packageName) {
        Message m = handler.obtainMessage();
        m.what = 11;
        Bundle data = new Bundle();
        data.putInt(StringDecoder.decode(""), providerType);
        if (providerType == 1 || providerType == 2) {
            data.putString(StringDecoder.decode(""), packageName);
        }
        m.setData(data);
        handler.sendMessage(m);
    }

    public final void fetchId(int providerType, String packageName) {
        synchronized (lock) {
            sendRequest(providerType, packageName);
            long ts = SystemClock.uptimeMillis();
            try {
                lock.wait(2000);
            } catch (InterruptedException e) {
            }
            ts = SystemClock.uptimeMillis() - ts;
        }
    }
}
