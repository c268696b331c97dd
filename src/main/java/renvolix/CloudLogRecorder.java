/*
 * Reports two analytics entries about mediation setup through CloudLogConfig.report.
 * logInitializationReal first posts a message with what 0, holding the session id and mediation
 * name, to the main-thread handler, delayed by the LogTag timeout. It then reports only when
 * enabled, analysisSampled and testSampled are all true. logInitializationSuccess removes any
 * pending what-0 messages and reports when enabled and analysisSampled are true. A success call
 * made before the delay ends therefore withdraws the message queued by the real call.
 */
package renvolix;

import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.TreeSet;

/**
 * Reports mediation initialization events, gated by the switches in sessionStore.source (a CloudLogConfig).
 */
public final class CloudLogRecorder {
    /**
     * volatile, so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public static volatile CloudLogRecorder instance;

    public final StoryWrapper sessionStore = new StoryWrapper(1);

    public boolean initialized = false;

    public final android.os.Handler handler =
            new android.os.Handler(Looper.getMainLooper());

    public volatile TreeSet pending = new TreeSet();

    /**
     * Returns the shared instance, creating it on first use.
     */
    public static CloudLogRecorder getInstance() {
        if (instance == null) {
            synchronized (CloudLogRecorder.class) {
                // A second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new CloudLogRecorder();
                }
            }
        }
        return instance;
    }

    /**
     * Records the "initialization_real" entry.
     */
    public final void logInitializationReal(String sessionId, String mediationName, long x, long y) {
        Message msg = new Message();
        Bundle bundle = BundleFactory.bundleOfPairs("sessionId", sessionId,
                "mediationName", mediationName);
        msg.what = 0;
        msg.setData(bundle);
        LogTag.getSecondaryInstance();
        long timeout = LogTag.getConfigTimeout();
        // The message is queued before the switches are read, so it is posted even when the entry
        // itself is not reported.
        handler.sendMessageDelayed(msg, timeout);

        CloudLogConfig c = (CloudLogConfig) sessionStore.source;
        final String TAG = "Nova-CloudLogRecord";
        if (!c.enabled) {
            Log.d(TAG, "#initialization_real 日志上报总开关关闭，不上报");
            return;
        }
        if (!c.analysisSampled) {
            Log.d(TAG, "#initialization_real 不在分析采样范围内，不上报");
            return;
        }
        if (!c.testSampled) {
            Log.d(TAG, "#initialization_real 不在测试采样范围内，不上报");
            return;
        }
        Log.d("Nova-FOR-TEST", String.format("initialization_real：开始初始化mediation：%1$s", mediationName));
        Bundle b = new Bundle();
        b.putString("name_s", "initialization_real");
        b.putString("category_s", "Trade_Ad");
        b.putString("trigger_s", sessionId);
        b.putString("to_position_s", mediationName);
        b.putLong("from_position_x_l", x);
        b.putLong("from_position_y_l", y);
        CloudLogConfig.report(b);
    }

    /**
     * Records the "initialization_success" entry.
     */
    public final void logInitializationSuccess(String sessionId, String mediationName, long x, long y) {
        // When initialized is true, the call returns before removing the pending message and
        // before reporting.
        if (initialized) {
            return;
        }
        // Removes every queued what-0 message on this handler, whichever session posted it.
        handler.removeMessages(0);

        CloudLogConfig c = (CloudLogConfig) sessionStore.source;
        final String TAG = "Nova-CloudLogRecord";
        if (!c.enabled) {
            Log.d(TAG, "#initialization_success 日志上报总开关关闭，不上报");
            return;
        }
        // testSampled is not checked here, unlike in logInitializationReal.
        if (!c.analysisSampled) {
            Log.d(TAG, "#initialization_success 不在分析采样范围内，不上报");
            return;
        }
        Log.d("Nova-FOR-TEST", String.format("initialization_success：%1$s初始化成功了", mediationName));
        Bundle b = new Bundle();
        b.putString("name_s", "initialization_success");
        b.putString("category_s", "Trade_Ad");
        b.putString("trigger_s", sessionId);
        b.putString("to_position_s", mediationName);
        b.putLong("from_position_x_l", x);
        b.putLong("from_position_y_l", y);
        CloudLogConfig.report(b);
    }
}
