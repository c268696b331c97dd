package org.brirelor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import cn.shuzilm.core.DUHelper;
import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;
import cn.shuzilm.core.QueryCallback;

import renvolix.AppContext2;
import renvolix.NetworkUtils;
import renvolix.PrefStore;
import renvolix.NativeLoader;
import com.garrilia.story.android.StringDecoder;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class DeviceIdHelper {
    public static final String networkAction = StringDecoder.b(new byte[]{});

    private static AtomicBoolean initialized = new AtomicBoolean(false);

    private static AtomicBoolean configured = new AtomicBoolean(false);

    private static AtomicBoolean ready = new AtomicBoolean(false);


    private static AtomicBoolean enabled = new AtomicBoolean(true);

    private static final ExecutorService executor;

    private static String queryId;

    private static boolean queryReady;


    static {
        executor = Executors.newSingleThreadExecutor();
        queryReady = false;
    }

    public static int saveData(String keyName, String data) {

        if (!enabled.get()) {
            return -1;
        }

        if (!configured.get()) {
            return -1;
        }

        if (!initialized.get()) {
            return -1;
        }

        return Main.setData(keyName, data);
    }

    public static Map reportEvent(Context ctx, String str, String str2, String str3, QueryCallback iQueryID) {

        if (!enabled.get()) {
            return null;
        }

        if (initialized.get()) {

            if (!ready.get()) {
                return null;
            }

            return Main.onEvent(ctx, str, str3, 1, iQueryID);

        }
        return null;
    }

    public static void configure(Context ctx, String channel) {

        if (!enabled.get()) {
            return;
        }

        if (!configured.get()) {
            return;
        }

        Main.setConfig(com.garrilia.story.android.StringDecoder.a(""), channel);
        Main.setConfig(com.garrilia.story.android.StringDecoder.a(""), com.garrilia.story.android.StringDecoder.a(""));

        ready.set(true);
        return;
    }

    public static void initialize(final Context context, final String key, final String channel) {

        if (!enabled.get()) {
            return;
        }

        boolean isConfigured = configured.getAndSet(true);

        if (isConfigured) {
            return;
        }

        if (Looper.getMainLooper() == Looper.myLooper()) {
            preloadClasses();
            startInitThread(context, key, channel);
        } else {
            new Handler(Looper.getMainLooper()).postAtFrontOfQueue(new Runnable() {
                @Override
                public void run() {
                    preloadClasses();
                    startInitThread(context, key, channel);
                }
            });
        }
    }

    public static void fetchDeviceLabel(final Listener iLabel) {
        final long startTime = System.currentTimeMillis();

        if (!enabled.get()) {
            return;
        }

        if (!configured.get()) {
            return;
        }

        if (!initialized.get()) {
            return;
        }

        if (!queryReady) {
            return;
        }

        executor.execute(new Runnable() {
            @Override
            public void run() {
                final long startGetQueryId = SystemClock.elapsedRealtime();

                Main.getDeviceLabel(1, new Listener() {
                    @Override
                    public void handler(String label) {
                        long finishGetQueryId = SystemClock.elapsedRealtime();

                        String storeLabel = PrefStore.getText();

                        if (!TextUtils.isEmpty(storeLabel) && storeLabel.equals(label)) {
                            if (iLabel != null) {
                                iLabel.handler(label);
                            }
                            return;
                        }

                        reportLatency(com.garrilia.story.android.StringDecoder.a(""), label, finishGetQueryId - startGetQueryId);

                        PrefStore.putRaw(label);

                        if (iLabel != null) {
                            iLabel.handler(label);
                        }
                    }
                });

            }
        });
    }

    public static String getQueryId(Context ctx, String key, String channel) {

        if (!enabled.get()) {
            return null;
        }

        if (!configured.get()) {
            return null;
        }

        if (!initialized.get()) {
            return null;
        }

        if (TextUtils.isEmpty(queryId)) {
            queryId = DUHelper.getQueryID(ctx, key, channel);
        }
        return queryId;
    }

    private static Map fetchQueryId(Context ctx, String key, String channel, int type, QueryCallback iQueryID) {

        if (!enabled.get()) {
            return null;
        }

        if (!configured.get()) {
            return null;
        }

        if (!initialized.get()) {
            return null;
        }

        Main.getQueryID(ctx, key, channel, type, iQueryID);

        return null;
    }

    private static void reportLatency(String str, String str2, long l) {
        Bundle bundle = new Bundle();

        bundle.putString(com.garrilia.story.android.StringDecoder.a(""), str);
        bundle.putString(com.garrilia.story.android.StringDecoder.a(""), str2);
        bundle.putLong(com.garrilia.story.android.StringDecoder.a(""), l);

        AppContext2.sendBundle(com.garrilia.story.android.StringDecoder.a(""), 67244405, bundle);
    }

    static void onInitComplete() {
        registerNetworkListener();
    }

    private static void startInitThread(final Context ctx, final String key, final String channel) {
        new Thread(com.garrilia.story.android.StringDecoder.a("")) {
            @Override
            public void run() {
                NativeLoader.loadLibrary(ctx, com.garrilia.story.android.StringDecoder.a(""));
                try {
                    Main.init(ctx, com.garrilia.story.android.StringDecoder.a(""));

                    initialized.set(true);

                    onInitComplete();

                    if (channel != null && key != null) {
                        DeviceIdHelper.configure(ctx, channel);

                        DeviceIdHelper.saveData(com.garrilia.story.android.StringDecoder.a(""), key);

                        DeviceIdHelper.fetchQueryId(ctx, channel, null, 1, new QueryCallback() {
                            @Override
                            public void handler(String qid) {
                                queryReady = true;

                                if (!TextUtils.isEmpty(qid)) {
                                    queryId = qid;
                                }

                                requestLabel();

                            }
                        });
                    }

                } catch (Throwable thr) {
                }

            }
        }.start();
    }

    private static void preloadClasses() {

        if (Looper.myLooper() == null) {
            throw new RuntimeException();
        }

        try {
            Class.forName(com.garrilia.story.android.StringDecoder.a(""));
            Class.forName(com.garrilia.story.android.StringDecoder.a(""));
        } catch (Throwable e) {
        }

        return;
    }

    private static void requestLabel() {
        fetchDeviceLabel(null);
    }


    private static void registerNetworkListener() {
        Context context = AppContext2.getAppContext();

        if (Build.VERSION.SDK_INT >= 26 && ContextCompat.checkSelfPermission(context, com.garrilia.story.android.StringDecoder.a("")) == 0) {
            try {
                ((ConnectivityManager) context.getSystemService(com.garrilia.story.android.StringDecoder.a(""))).registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        super.onAvailable(network);
                        fetchDeviceLabel(null);
                    }
                });
            } catch (Exception e) {
            }
            return;
        }

        IntentFilter intentFilter = new IntentFilter(networkAction);

        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (TextUtils.equals(networkAction, action) && NetworkUtils.isNetworkConnected(AppContext2.getAppContext())) {
                    Log.i(com.garrilia.story.android.StringDecoder.a(""), com.garrilia.story.android.StringDecoder.a(""));
                    fetchDeviceLabel(null);
                }
            }
        }, intentFilter);
    }

}
