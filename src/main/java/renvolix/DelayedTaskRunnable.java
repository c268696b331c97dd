/*
 * Performs one of several background jobs picked by the mode number given at construction: posting
 * a screen-on event, topping up an ad pool, requesting a device label, starting install-referrer
 * and network tracking at startup, or pruning a time-stamped cache. Each run() call executes only
 * the branch for its mode and returns, and a mode outside 0 to 7 does nothing. The object holds no
 * state beyond mode. The jobs read and write shared singletons such as ChannelHolder.config,
 * AppHolder.instance, FeatureConfig.INSTANCE and CacheCleaner2.cache.
 */
package renvolix;

import android.app.Application;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import cn.shuzilm.core.Main;

import com.android.installreferrer.api.InstallReferrerClient;

import java.util.Iterator;
import java.util.Map;

import org.syvato.billing.ui.WebAc;

// Runs one of several background startup and maintenance tasks, chosen by mode.
public final class DelayedTaskRunnable implements Runnable {
    /**
     * Fixed at construction; it is the only input that changes what run() does.
     */
    public final int mode;

    public DelayedTaskRunnable(int mode) {
        this.mode = mode;
    }

    private final void doNothing() {}

    @Override
    public final void run() {
        // Mode 1 does nothing. Modes 4 and 5 only read a static field, which loads and initializes
        // its class if needed.
        switch (mode) {
            // Hands the event to the heartbeat scheduler's handler as message code 12, with the
            // event name in the bundle under "b_k_e_n", so it is handled on that handler's thread.
            case 0: {
                HeartbeatScheduler queue = ChannelHolder.config.heartbeatScheduler;
                // obtainMessage takes a Message from the shared pool and sets its target to this
                // handler.
                Message message = ((Handler) queue.handler).obtainMessage();
                Bundle params = TextHelper.bundleString("b_k_e_n", "xalex_screen_on");
                message.what = 12;
                message.setData(params);
                ((Handler) queue.handler).sendMessage(message);
                return;
            }
            case 1:
                break;
            case 2: {
                // The high-eCPM ad pool is refilled only when an activity is in front and no
                // rewarded ad is already cached; in the other two cases the branch only logs.
                if (SdkContext.getInstance().getCurrentActivity() != null) {
                    if (AdCacheManager.getInstance().isAdReady(null)) {
                        Log.d("Nova-FOR-TEST", "高价激励存在缓存，暂不补充");
                    } else {
                        AdLoader3.getInstance().fillHighEcpmPool("");
                    }
                } else {
                    Log.d("Nova-FOR-TEST", "top activity is null");
                }
                return;
            }
            case 3: {
                // The start time is taken from elapsedRealtime, which is monotonic and ignores
                // wall-clock changes, and is stored on the callback before the request starts.
                long intervalMillis = SystemClock.elapsedRealtime();
                IntervalListener callback = new IntervalListener(0);
                callback.intervalMillis = intervalMillis;
                Main.getDeviceLabel(1, callback);
                return;
            }
            case 4:
                String key = WebAc.firstExtraKey;
                return;
            case 5: {
                return;
            }
            case 6: {
                Application app = AppHolder.instance.application;
                FeatureConfig dispatcherCopy = FeatureConfig.INSTANCE;
                // getClass() here serves as a null check: it throws NullPointerException if the
                // singleton or its innerScope is null.
                dispatcherCopy.getClass();
                dispatcherCopy.innerScope.getClass();
                NetworkUtils.getUserAgent(AppHolder.instance.application);
                boolean referrerAvailable;
                try {
                    // 0 is PackageManager.PERMISSION_GRANTED; any throwable from the check counts
                    // as no permission.
                    referrerAvailable = androidx.core.content.ContextCompat.checkSelfPermission(app, "com.google.android.finsky.permission.BIND_GET_INSTALL_REFERRER_SERVICE") == 0;
                } catch (Throwable ignored) {
                    referrerAvailable = false;
                }
                if (referrerAvailable) {
                    ReferrerReceiver referrer = new ReferrerReceiver();
                    InstallReferrerClient client = InstallReferrerClient.newBuilder(app).build();
                    // The client is stored on the receiver before startConnection, so it is
                    // already set when any connection callback arrives.
                    referrer.client = client;

                    try {
                        client.startConnection(referrer);
                    } catch (Exception ignored) {
                        // the install referrer is optional
                    }
                }

                dispatcherCopy = FeatureConfig.INSTANCE;
                dispatcherCopy.getClass();
                dispatcherCopy.innerScope.getClass();
                AppUtils.getUserId();
                StoryTask2.callWithExecutor(new StartupTask2(0), StoryTask2.defaultScheduler);
                AppHolder.instance.getClass();
                // Network tracking is set up only when no click id is stored yet or AppUtils
                // reports a version change.
                if (!AnalyticsStore.hasClickId() || AppUtils.isVersionChanged()) {
                    NetworkEventReceiver tick = new NetworkEventReceiver();
                    tick.lastPostTime = 0L;
                    tick.connectivityCount = -1;
                    // One dedicated thread named "xaatp" runs both the task handler and the
                    // receiver's broadcasts, keeping that work off the main thread.
                    HandlerThread handlerThread = new HandlerThread("xaatp");
                    handlerThread.start();
                    TaskHandler handler = new TaskHandler(6, handlerThread.getLooper());
                    tick.eventHandler = handler;
                    // Message 6 is queued for 20000 ms (20 s) later, while the TaskRunner4 below
                    // runs as soon as the thread gets to it.
                    handler.sendEmptyMessageDelayed(6, 20000L);
                    handler.post(new TaskRunner4(tick, false, "init_start_bn", 9));
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction(ConfigKeys.SECONDARY_KEY);
                    intentFilter.addAction("dfbb.070b-5e0e-4b9b-9893-43117edaecc3");
                    intentFilter.addAction("61ec86.02-8c40-482a-9918-bdc5f2e9ddbe");
                    Application receiverContext = AppHolder.instance.application;
                    // From API 34, the level at which receivers registered at runtime must state
                    // whether they are exported, registration goes through ReceiverCompat; below
                    // it, the platform call with no permission is used.
                    if (Build.VERSION.SDK_INT >= 34) {
                        ReceiverCompat.register(receiverContext, tick, intentFilter, new Handler(handlerThread.getLooper()));
                    } else {
                        receiverContext.registerReceiver(tick, intentFilter, (String) null, new Handler(handlerThread.getLooper()));
                    }

                    // The receiver is kept on FeatureConfig.INSTANCE, which dispatcherCopy was
                    // reloaded from just before.
                    dispatcherCopy.networkReceiver = tick;
                }

                // Runs whether or not tracking was started: after a 500 ms delay, a
                // TaskContinuation2 for the config runs on the background executor.
                StoryTask2.delay(500L).continueWithCancellation(new TaskContinuation2(dispatcherCopy, 3), StoryTask2.backgroundExecutor, null);
                return;
            }
            case 7: {
                long currentTime = System.currentTimeMillis();
                // Locking the class object excludes only other code that also synchronizes on
                // CacheCleaner2.class.
                synchronized(CacheCleaner2.class) {

                    Iterator iterator = CacheCleaner2.cache.entrySet().iterator();

                    while(iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        long storedTime = (Long) entry.getValue();
                        // Drops entries stamped in the future as well as those older than 21600000
                        // ms (6 h); an entry stored 7 h ago gives 25200000 and is removed, one
                        // stored 5 h ago stays.
                        if (storedTime > currentTime) {
                            // Removing through the iterator avoids ConcurrentModificationException
                            // during the loop.
                            iterator.remove();
                        } else if (currentTime - storedTime > 21600000L) {
                            iterator.remove();
                        }
                    }
                }

                return;
            }
        }
    }

    /**
     * owner is not kept; only mode is stored.
     */
    public DelayedTaskRunnable(Object owner, int mode) {
        this.mode = mode;
    }
}
