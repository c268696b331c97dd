/*
 * Counts named events in a static Properties table, saves it to a private file, and reports the
 * totals. Message 1 increments the counter for a name, message 2 writes the table to the file, and
 * message 3 logs each positive count through AnalyticsLogger, records the report time in shared
 * preferences, clears the table and asks for a write. The static handler must be set before
 * messages 1 or 3 are handled, since both post to it. handleMessage returns false for every
 * message.
 */
package renvolix;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.FileOutputStream;
import java.util.Enumeration;
import java.util.Properties;

public final class StatsHandlerCallback implements Handler.Callback {


    /**
     * Built once at class initialisation from the SDK key prefix.
     */
    public static final String statsFileName;
    /**
     * Shared by all instances; keys take the form "count_" followed by the event name, and values
     * are decimal strings.
     */
    public static final Properties counters = new Properties();
    public final Context context;
    /**
     * Reset only after a successful store, so a failed write keeps counting toward the next forced
     * flush.
     */
    public int eventsSinceFlush;
    public static Handler handler;
    public static boolean flushScheduled;


    static {
        statsFileName = SdkEnv.getKeyPrefix() + "_alex_fs";
    }


    public StatsHandlerCallback(Application app) {
        context = app;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        FileOutputStream fos = null;
        switch (msg.what) {
            case 1:
                append((String) msg.obj);
                break;
            case 2:
                // Mode 0 is Context.MODE_PRIVATE, which replaces the file each time; exceptions
                // and assertion errors close the stream and are dropped, while other throwables
                // are rethrown after closing.
                try {
                    FileOutputStream openFileOutput = context.openFileOutput(statsFileName, 0);
                    fos = openFileOutput;
                    if (openFileOutput != null) {
                        counters.store(fos, null);
                        eventsSinceFlush = 0;
                    }
                    if (fos != null) {
                        IoUtils.closeQuietly(fos);
                    }
                } catch (AssertionError ignored) {
                    if (fos != null) {
                        IoUtils.closeQuietly(fos);
                    }
                } catch (Exception e) {
                    if (fos != null) {
                        IoUtils.closeQuietly(fos);
                    }
                } catch (Throwable th) {
                    if (fos != null) {
                        IoUtils.closeQuietly(fos);
                    }
                    throw th;
                }
                break;
            case 3:
                for (Enumeration<Object> it = counters.keys(); it.hasMoreElements(); ) {
                    String key = (String) it.nextElement();
                    if (key.startsWith("count_")) {
                        // Strips the six-character "count_" prefix to recover the event name.
                        String eventName = key.substring(6);
                        int count = 0;
                        try {
                            // An unparsable stored count is treated as 0, so that event is not
                            // reported.
                            count = Integer.parseInt(counters.getProperty(key, "0"));
                        } catch (NumberFormatException ignored) {
                        }
                        if (count > 0) {
                            Bundle parameterBundle = new Bundle();
                            parameterBundle.putString("event_name_s", eventName);
                            parameterBundle.putInt("event_count_l", count);
                            try {
                                Thread.sleep(1L);
                            } catch (InterruptedException ignored) {
                            }
                            AnalyticsLogger.logEvent(67297397, parameterBundle);
                        }
                    }
                }
                long now = System.currentTimeMillis();
                SharedPreferences.Editor edit = SharedPreferencesCache.getInstance(AppHolder.instance.context, CacheKeys.MAIN_KEY).edit();
                edit.putLong("s_k_l_l_c_t", now);
                edit.apply();

                // Clearing before the write makes the saved file empty, so reported counts are not
                // loaded and reported again.
                counters.clear();
                handler.sendEmptyMessage(2);

                break;
        }
        return false;
    }

    private void append(String name) {
        String key = TextHelper.concatTwo("count_", name);
        int count = 0;
        try {
            count = Integer.parseInt(counters.getProperty(key, "0"));
        } catch (NumberFormatException ignored) {
        }
        counters.setProperty(key, String.valueOf(count + 1));
        eventsSinceFlush++;
        // Each event replaces any pending write: under 10 events since the last save the write
        // waits 3 seconds, so a burst collapses into one save; the tenth and later events force it
        // to the front of the queue.
        handler.removeMessages(2);
        if (eventsSinceFlush < 10) {
            handler.sendEmptyMessageDelayed(2, 3000L);
        } else {
            handler.sendMessageAtFrontOfQueue(handler.obtainMessage(2));
        }
    }
}
