/*
 * Tracks activity starts and stops to report launch events, per-activity visible durations and
 * foreground/background transitions. The start and stop callbacks keep startedActivityCount and
 * publish it per process through recordProcessCount. A total of zero across processes is treated
 * as the app going to the background. Each start stores a timestamp key in activityTimestamps and
 * a start time under that key in CacheCleaner2.cache, and the matching stop passes the key to
 * reportActivityDuration. Going to the background sets lastBackgroundTime and posts message 5 five
 * minutes out; the next start from zero removes it.
 */
package renvolix;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseIntArray;

import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

/**
 数据分析Activity生命周期事件收集
 */
public final class ActivityLifecycleTracker2 implements Application.ActivityLifecycleCallbacks {

    /**
     * Number of activities in this process between their start and stop callbacks; a value of zero
     * before an increment marks a return from the background.
     */
    public AtomicInteger startedActivityCount;

    /**
     * Maps each started activity to the timestamp string that keys its start time in
     * CacheCleaner2.cache; the entry is removed in onActivityStopped.
     */
    public HashMap activityTimestamps;

    /**
     * 不上报启动来源的Activity
     */
    public static final HashSet skipActivityNames;

    //上一次切出后台的时间
    public long lastBackgroundTime;

    //启动时是否第一次启动上报
    public static boolean firstLaunch = true;

    /**
     * 记录启动是否已上报
     */
    public static boolean appInitReported = false;

    static {
        // Created empty here; onActivityStarted reads it under the ActivityLifecycleTracker2 class
        // lock, so code that adds names should take the same lock.
        skipActivityNames = new HashSet(10);
    }

    /**
     * 记录当前进程已启动的Activity数量，返回所有进程的合计数量

     * @param activeCounts 当前进程已启动的Activity数量
     */
    public static int recordProcessCount(int activeCounts) {
        // Each process stores its own count under its pid in the shared config.eventCounts and
        // gets back the sum of all entries. For example, with pid 100 at 1 and pid 200 at 2, a
        // call from pid 100 with 0 stores 0 and returns 2. With the switch off or no array,
        // nothing is stored and 0 is returned, so every stop then takes the background path.
        EventPayloadBuilder config = ChannelHolder.config;
        int pid = android.os.Process.myPid();
        SparseIntArray counts = config.eventCounts;
        if (FeatureSwitch.ENABLE_ALEX.value == 1) {
            if (counts != null) {
                counts.put(pid, activeCounts);
                int total = 0;
                for (int i = 0; i < counts.size(); i++) {
                    total += counts.valueAt(i);
                }
                return total;
            }
        }
        return 0;
    }

    public static void reportActivityEvent(String name, String fromSource) {
        // Callers in this class pass "app_init", "across_day" or "back_to_front_desk" as the
        // source; the event carries the app id, the activity's canonical name and that source
        // under a fixed event id.
        Bundle sb = new Bundle();
        sb.putString("app_id_s", AppHolder.INSTANCE.getAppId());
        sb.putString("name_s", name);
        sb.putString("from_source_s", fromSource);
        EventLoggerHolder.logger.logEvent(84019829, sb);
    }

    /**
     * 上报Activity启动时长,使用启动时记录的时间戳字符串作为key
     */
    public static void reportActivityDuration(Activity activity, String key) {
        Bundle bundle = TextHelper.bundleString("name_s", activity.getClass().getCanonicalName());
        EventBuilder escapeTrackerByName = EventSender2.getTracker().toBuilder();
        long startTime = -1L;
        // The cache is read under the same CacheCleaner2 class lock that onActivityStarted writes
        // under. A missing key, a null key, or a start time later than now after a clock change
        // leaves startTime at -1 and calls trimCache instead.
        synchronized (CacheCleaner2.class) {
            HashMap startTimes = CacheCleaner2.cache;
            boolean found = false;
            if (startTimes.containsKey(key)) {
                long startedAt = (Long) startTimes.get(key);
                long currentTime = System.currentTimeMillis();
                if (currentTime >= startedAt) {
                    startTime = currentTime - startedAt;
                    found = true;
                }
            }
            if (!found) {
                CacheCleaner2.trimCache();
            }
        }
        escapeTrackerByName.duration = startTime;

        int probability = 100;
        // The sampling percentage defaults to 100; an empty or unparseable config value keeps 100.
        String pro = AppUtils.getConfigString("TaztTwE", "");

        if (!TextUtils.isEmpty(pro)) {
            try {
                probability = Integer.parseInt(pro);
            } catch (Exception e) {
                // 解析失败时使用默认值
            }
        }

        Application app = AppHolder.INSTANCE.application;
        if (SampleRangeUtil.isInSampleRange(probability)) {
            long duration = escapeTrackerByName.duration;
            if (duration >= 0L) {
                bundle.putLong("duration_l", duration);
            }
            // getLong returns 0 for a missing key, so a -1 duration that was never stored fails
            // the lower bound. Only durations from 300 ms to 6 h (21,600,000 ms) are logged; a
            // start at 1,000 and a stop at 1,250 gives 250, which is dropped.
            long duration1 = bundle.getLong("duration_l");
            if (duration1 >= 300 && duration1 <= 6 * 60 * 60 * 1000) {
                escapeTrackerByName.logWithSequence(84040821, bundle);
            }
        }

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // A start from zero removes message 5, which onActivityStopped posts when the app goes to
        // the background, so a return within five minutes cancels it.
        if (startedActivityCount.get() == 0) {
            HeartbeatScheduler scheduler = ChannelHolder.config.heartbeatScheduler;
            if (scheduler != null) {
                ((android.os.Handler) scheduler.handler).removeMessages(5);
            }
        }
        boolean skip = false;
        synchronized (ActivityLifecycleTracker2.class) {
            skip = skipActivityNames.contains(activity.getClass().getCanonicalName());
        }
        if (!skip) {
            // App运行过程中，首次启动Activity上报App 冷启动
            if (firstLaunch) {
                reportActivityEvent(activity.getClass().getCanonicalName(), "app_init");
                firstLaunch = false;
                appInitReported = true;
            } else {
                // 跨天上报App 启动
                Calendar cal = null;
                try {
                    // Days are cut in the fixed GMT+08:00 zone, not the device zone; the set calls
                    // below move cal to midnight of the current day in that zone.
                    cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
                } catch (Exception e) {
                    // 获取日历失败时跳过跨天判断
                }
                if (cal != null) {
                    cal.set(Calendar.HOUR_OF_DAY, 0);
                    cal.set(Calendar.SECOND, 0);
                    cal.set(Calendar.MINUTE, 0);
                    cal.set(Calendar.MILLISECOND, 0);
                    long dayStartTime = cal.getTimeInMillis();
                    // The stored midnight defaults to 0 and so cannot match when nothing is saved
                    // yet, which reports across_day. A new midnight is saved with apply() before
                    // the report, so later starts on the same day match and report nothing.
                    long savedDayStartTime = SharedPreferencesCache.getInstance(AppHolder.INSTANCE.application, "MainAlex")
                            .getLong("c_s_f_t", 0L);
                    if (savedDayStartTime != dayStartTime) {
                        SharedPreferences.Editor editor = SharedPreferencesCache.getInstance(AppHolder.INSTANCE.application,
                                "MainAlex").edit();
                        editor.putLong("c_s_f_t", dayStartTime);
                        editor.apply();
                    }

                    if (savedDayStartTime != dayStartTime) {
                        reportActivityEvent(activity.getClass().getCanonicalName(), "across_day");
                        appInitReported = true;
                    }
                }

                // 如果尚未上报，则尝试上报返回桌面启动
                if (!appInitReported) {
                    // This report needs a gap over 300,000 ms (five minutes), or a negative gap
                    // after a clock change; while lastBackgroundTime is still 0, the gap is the
                    // whole epoch time.
                    long pauseTime = System.currentTimeMillis() - lastBackgroundTime;
                    if (pauseTime > 300000L || pauseTime < 0) {
                        reportActivityEvent(activity.getClass().getCanonicalName(), "back_to_front_desk");
                        appInitReported = true;
                    }
                }
            }
        }

        if (startedActivityCount.get() == 0) {
            EventPayloadBuilder config = ChannelHolder.config;
            // This runs once per zero-to-one transition; the flag reaches CutoutHelper only when
            // the switch is on and delegating app info is present.
            Bundle foreground = new Bundle();
            foreground.putInt("a_bg_cad_key", 2097152);
            if (FeatureSwitch.ENABLE_ALEX.value == 1 && config.delegatingAppInfo != null) {
                CutoutHelper.handleBackgroundFlags(foreground);
            }
        }
        recordProcessCount(startedActivityCount.incrementAndGet());

        // Two starts in the same millisecond share one key, so the later put replaces the start
        // time and both stops measure from it. The cache is trimmed while the lock is still held.
        String tmp = "" + System.currentTimeMillis();
        activityTimestamps.put(activity, tmp);
        synchronized (CacheCleaner2.class) {
            CacheCleaner2.cache.put(tmp, System.currentTimeMillis());
            CacheCleaner2.trimCache();
        }
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
    }

    @Override
    public synchronized void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // tag is null for an activity with no recorded start, and reportActivityDuration treats
        // that as a missing key.
        final int active = startedActivityCount.decrementAndGet();
        final String tag = (String) activityTimestamps.remove(activity);
        // A total of zero means no activity is started in any process.
        if (recordProcessCount(active) == 0) {
            // 当前没有Activity在前台
            Bundle bundle = TextHelper.bundleInt(512, "a_bg_cad_key");
            EventPayloadBuilder config = ChannelHolder.config;
            FeatureSwitch alexSwitch = FeatureSwitch.ENABLE_ALEX;
            if (alexSwitch.value == 1 && config.delegatingAppInfo != null) {
                CutoutHelper.handleBackgroundFlags(bundle);
            }
            final long currentTime = System.currentTimeMillis();
            // Both branches report the duration; a gap above 60 s, or a negative gap, also builds
            // an extra flag bundle. The gap uses the previous lastBackgroundTime, which is updated
            // only afterwards.
            if (currentTime - lastBackgroundTime >= 0 && currentTime - lastBackgroundTime <= 60000L) {
                reportActivityDuration(activity, tag);
            } else {
                reportActivityDuration(activity, tag);
                Bundle sc = new Bundle();
                sc.putInt("a_bg_cad_key", 1048642);
                if (alexSwitch.value == 1 && config.delegatingAppInfo != null) {
                    CutoutHelper.handleBackgroundFlags(sc);
                }
            }
            // APP彻底处于后台
            Bundle background = new Bundle();
            background.putInt("a_bg_cad_key", 2048);
            if (alexSwitch.value == 1 && config.delegatingAppInfo != null) {
                CutoutHelper.handleBackgroundFlags(background);
            }
            lastBackgroundTime = currentTime;
            // 重新安排延迟5分钟的消息
            HeartbeatScheduler scheduler = config.heartbeatScheduler;
            // Removing before posting keeps at most one message 5 queued by this code; it fires
            // after 300,000 ms unless a start from zero removes it first.
            if (scheduler != null) {
                ((android.os.Handler) scheduler.handler).removeMessages(5);
                Message message = ((android.os.Handler) scheduler.handler).obtainMessage();
                message.what = 5;
                ((android.os.Handler) scheduler.handler).sendMessageDelayed(message, 300000L);
            }
        } else {
            reportActivityDuration(activity, tag);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

}
