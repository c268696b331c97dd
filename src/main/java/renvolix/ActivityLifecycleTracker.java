package renvolix;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

import com.garrilia.story.android.StringDecoder;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
  private long lastStopTime;
  private static HashSet<String> ignoredActivities = new HashSet<>(10);
  private static boolean firstLaunch = true;
  private static boolean sessionReported = false;
  private AtomicInteger activeCount = new AtomicInteger(0);
  private HashMap<Activity, String> activityIds = new HashMap<>(20);

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    // Ignored
  }

  @Override
  public void onActivityStarted(Activity activity) {
    if (activeCount.get() == 0) {
      AppStateManager.getInstance().onForeground();
    }
    if (isTrackable(activity)) {
      if (firstLaunch) {
        reportLaunch(activity.getClass().getCanonicalName(), StringDecoder.decode(""));
        firstLaunch = false;
        sessionReported = true;
      } else if (isNewDay()) {
        reportLaunch(activity.getClass().getCanonicalName(), StringDecoder.decode(""));
        sessionReported = true;
      } else if (!sessionReported) {
        long now = System.currentTimeMillis();
        long delta = now - lastStopTime;
        if (delta > 300000 || delta < 0) {
          reportLaunch(activity.getClass().getCanonicalName(), StringDecoder.decode(""));
          sessionReported = true;
        }
      }
    }
    if (activeCount.get() == 0) {
      AppStateManager.getInstance().sendSignal(2097152);
    }
    notifyPid(activeCount.incrementAndGet());
    String actId = "" + System.currentTimeMillis();
    activityIds.put(activity, actId);
    EventSender2.getTracker().toBuilder().setLabel(actId);
  }

  private int notifyPid(int count) {
    return AppStateManager.getInstance().updateCount(android.os.Process.myPid(), count);
  }

  @Override
  public synchronized void onActivityResumed(Activity activity) {
    // Ignored
  }

  @Override
  public synchronized void onActivityPaused(Activity activity) {
    // Ignored
  }

  @Override
  public void onActivityStopped(Activity activity) {
    int count = activeCount.decrementAndGet();
    String actId = activityIds.remove(activity);
    if (notifyPid(count) == 0) {
      Bundle extras = new Bundle();
      extras.putInt(StringDecoder.decode(""), 512);
      AppStateManager.getInstance().sendExtras(extras);
      long now = System.currentTimeMillis();
      long gap = now - lastStopTime;
      if (gap < 0 || gap > 60000) {
        sendActivityEvent(activity, actId);
      } else {
        reportActivity(activity, actId);
      }
      AppStateManager.getInstance().sendSignal(2048);
      lastStopTime = now;
      AppStateManager.getInstance().onBackground();
    } else {
      reportActivity(activity, actId);
    }
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    // Ignored
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    // Ignored
  }

  private static final synchronized boolean isTrackable(Activity activity) {
    return !ignoredActivities.contains(activity.getClass().getCanonicalName());
  }

  public static void resetSession() {
    sessionReported = false;
  }

  private boolean isNewDay() {
    // Compares the start of the current day with the stored one and stores it when it changed
    boolean newDay = false;
    Calendar calendar;
    try {
      calendar = Calendar.getInstance(TimeZone.getTimeZone(StringDecoder.decode("")));
    } catch (Exception e) {
      return false;
    }
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    long todayMs = calendar.getTimeInMillis();
    long lastDate = PreferenceHelper.getLong4(StringDecoder.decode(""), 0L);
    if (todayMs != lastDate) {
      PreferenceHelper.putLong(StringDecoder.decode(""), todayMs);
    }

    newDay = todayMs != lastDate;
    return newDay;
  }

  private void reportLaunch(String activityName, String reason) {
    Bundle info = new Bundle();
    info.putString(StringDecoder.decode(""), AppContext2.getSessionTag());
    info.putString(StringDecoder.decode(""), activityName);
    info.putString(StringDecoder.decode(""), reason);
    EventSender2.getTracker().toBuilder().logWithSequence(84019829, info);
  }

  private void sendActivityEvent(Activity activity, String actId) {
    logActivityDuration(activity, actId);
    AppStateManager.getInstance().sendSignal(1048642);
  }

  private void reportActivity(Activity activity, String actId) {
    logActivityDuration(activity, actId);
  }

  private void logActivityDuration(Activity activity, String actId) {
    String actName = activity.getClass().getCanonicalName();
    Bundle params = new Bundle();
    params.putString(StringDecoder.decode(""), actName);
    EventBuilder builder = EventSender2.getTracker().toBuilder().setTimerName(actId);
    if (PermissionChecker.isAllowedTen()) {
      long duration = builder.attachDuration(params).getLong(StringDecoder.decode(""));
      if (duration < 300) {
        return;
      } else if (duration > 21600000) {
        return;
      }
      builder.logWithSequence(84040821, params);
    }
  }

  public static void register(Application app) {
    app.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
  }
}
