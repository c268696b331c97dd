package com.selnovel.mobileads.common.lifecycler;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;

public class ActivityTracker {

    public static final ActivityTracker INSTANCE = new ActivityTracker();
    /**
     * Stack of tracked activities.
     */
    public Stack<WeakReference<Activity>> mActivityStack = new Stack<>();
    /**
     * The application.
     */
    public Application mApplication;
    /**
     * Listeners for activity resume and pause.
     */
    public ArrayList<ActivityTracing> mATracings;
    /**
     * Keeps the activity stack updated from lifecycle callbacks.
     */
    public AutoTracker mATracker;
    /**
     * Class name of the launcher activity, which is not tracked.
     */
    public String mLauncherClazzName;

    public TracingDestroyCallback mATracingDestroyCallback;

    public static ActivityTracker get() {
        return INSTANCE;
    }

    public void add(Activity activity) {
        if (activity != null && !activity.getClass().getName().equals(mLauncherClazzName)) {
            mActivityStack.push(new WeakReference<Activity>(activity));
        }
    }

    /**
     * Starts tracking activity lifecycle callbacks if not already tracking.
     *
     * @param context context
     */
    public void beginTrackingIfPossible(Context context) {
        if (mATracker == null) {
            AutoTracker beginTracker = AutoTracker.newInstanceIfPossible((Application) context.getApplicationContext(), this);
            if (beginTracker != null) {
                beginTracker.register();
                mATracker = beginTracker;
            }
        }
    }

    /**
     * Stops tracking activity lifecycle callbacks.
     *
     * @return true if tracking was active
     */
    public boolean endTracking() {
        if (mATracker != null) {
            mATracker.unregister();
            mATracker = null;
            return true;
        }
        return false;
    }

    public void finish(Activity activity) {
        if (activity != null) {
            for (WeakReference<Activity> weakActivity : mActivityStack) {
                if (activity == weakActivity.get()) {
                    mActivityStack.remove(weakActivity);
                    activity.finish();
                    break;
                }
            }
        }
    }

    /**
     * Finishes all tracked activities.
     */
    public void finishAll() {
        while (!mActivityStack.isEmpty()) {
            WeakReference<Activity> weakActivity = mActivityStack.pop();

            if (weakActivity == null) {
                break;
            }

            Activity activity = (Activity) weakActivity.get();

            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes all activities except those of the given class.
     *
     * @param activityClazz THe excluded Class
     */
    public void finishAllExclude(Class<?> activityClazz) {
        if (activityClazz != null) {
            for (int i = mActivityStack.size() - 1; i >= 0; -- i) {
                WeakReference<Activity> weakActivity = mActivityStack.get(i);
                Activity activity = (Activity) weakActivity.get();

                if (activity == null) {
                    mActivityStack.remove(i);
                } else if (!activityClazz.equals(activity.getClass())) {
                    finish(activity);
                }
            }
        }
    }

    /**
     * Finishes all activities except the top one.
     */
    public void finishExcludeTop() {
        if (!mActivityStack.isEmpty()) {
            Activity topActivity = tryGetTopActivity();

            if (topActivity == null) {
                return;
            }

            for (Iterator<WeakReference<Activity>> iterator = mActivityStack.iterator(); iterator.hasNext(); ) {
                Activity activity = iterator.next().get();

                if (activity != topActivity) {
                    iterator.remove();
                    if (activity != null) {
                        activity.finish();
                    }
                }
            }
        }
    }

    /**
     * Finishes the top activity.
     */
    public void finishTop() {
        if (!mActivityStack.isEmpty()) {
            WeakReference<Activity> weakActivity = mActivityStack.pop();

            Activity activity = (Activity) weakActivity.get();

            if (activity != null) {
                activity.finish();
            }
        }
    }

    public Application getApplicationContext() {
        return mApplication;
    }


    public void registerTracking(ActivityTracing tracker) {
        synchronized (this) {
            if (mATracings == null) {
                mATracings = new ArrayList<>();
            }
            mATracings.add(tracker);
        }
    }


    public void remove(Activity activity) {
        if (activity != null) {
            for (WeakReference<Activity> weakActivity : mActivityStack) {
                if (activity == weakActivity.get()) {
                    mActivityStack.remove(weakActivity);
                    break;
                }
            }
        }
    }

    public void setApplicationContext(Application application) {
        mApplication = application;
    }

    public void setLauncherClass(Class<?> launcherClazz) {
        if (launcherClazz != null) {
            mLauncherClazzName = launcherClazz.getName();
        }
    }

    public void setTracingDestroyCallback(TracingDestroyCallback callback) {
        mATracingDestroyCallback = callback;
    }


    /**
     * Returns the top activity, or null if there is none.
     *
     * @return Activity
     */
    public Activity tryGetTopActivity() {
        if (!mActivityStack.isEmpty()) {
            WeakReference<Activity> reference = mActivityStack.peek();
            if (reference != null) {
                return reference.get();
            }
        }
        return null;
    }

    public void unregisterTracking(ActivityTracing tracker) {
        synchronized (this) {
            if (mATracings != null) {
                mATracings.remove(tracker);
            }
        }
    }

    /**
     * Finishes all activities of the given class.
     *
     * @param activityClazz Specified class.
     */
    public void finish(Class<?> activityClazz) {
        if (activityClazz != null) {
            for (int i = mActivityStack.size() - 1; i >= 0; -- i) {
                WeakReference<Activity> weakActivity = mActivityStack.get(i);
                Activity activity = (Activity) weakActivity.get();

                if (activity == null) {
                    mActivityStack.remove(i);
                } else if (activityClazz.equals(activity.getClass())) {
                    finish(activity);
                }
            }
        }
    }

    private void dispatchActivityPause(Activity activity) {
        synchronized (this) {
            if (mATracings != null) {
                Object[] values = mATracings.toArray();
                if (values != null) {
                    for (Object value : values) {
                        ActivityTracing tracker = (ActivityTracing) value;
                        tracker.onActivityPaused(activity);
                    }
                }
            }
        }
    }

    private void dispatchActivityResume(Activity activity) {
        synchronized (this) {
            if (mATracings != null) {
                Object[] values = mATracings.toArray();
                if (values != null) {
                    for (Object value : values) {
                        ActivityTracing tracker = (ActivityTracing) value;
                        tracker.onActivityResumed(activity);
                    }
                }
            }
        }
    }

    private static abstract class AutoTracker {

        public static AutoTracker newInstanceIfPossible(Application application, ActivityTracker tracker) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                return new AutoTrackerICSAndBeyond(application, tracker);
            }
            return null;
        }

        public abstract void register();

        public abstract void unregister();

        private static class AutoTrackerICSAndBeyond extends AutoTracker {


            public final Application mApplication;
            public final ActivityTracker mTracker;
            public final Application.ActivityLifecycleCallbacks mLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    mTracker.add(activity);
                }

                @Override
                public void onActivityDestroyed(final Activity activity) {
                    if (mTracker.mATracingDestroyCallback != null) {
                        Handler mHandler = new Handler(Looper.getMainLooper());
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mTracker.mATracingDestroyCallback.callbackTrackDestroy();
                            }
                        });
                    }

                    mTracker.remove(activity);
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    mTracker.dispatchActivityPause(activity);
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    mTracker.dispatchActivityResume(activity);
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                }

                @Override
                public void onActivityStarted(Activity activity) {

                }

                @Override
                public void onActivityStopped(Activity activity) {

                }
            };

            /**
             * THe initialization.
             *
             * @param application the application whose lifecycle callbacks are observed
             * @param tracker     the tracker to update
             */
            public AutoTrackerICSAndBeyond(Application application, ActivityTracker tracker) {
                mApplication = application;
                mTracker = tracker;
            }

            @Override
            public void register() {
                mApplication.registerActivityLifecycleCallbacks(mLifecycleCallbacks);
            }

            @Override
            public void unregister() {
                mApplication.unregisterActivityLifecycleCallbacks(mLifecycleCallbacks);
            }
        }
    }
}
