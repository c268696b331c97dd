package renvolix;

/**
 * Posted once per activity lifecycle event. Type 0 handles a resume, any other value handles a
 * pause, and time is the event timestamp.
 */
public final class ActivityLifecycleTask implements Runnable {
   public final int type;
   public final long time;
   public final LayoutHelper owner;

   public ActivityLifecycleTask(LayoutHelper owner, long time, int type) {
      this.type = type;
      this.time = time;
      this.owner = owner;
   }

   @Override
   public void run() {
      CacheManager pauseScheduler;
      switch (this.type) {
         case 0:
            // activity resumed
            LayoutHelper helper = this.owner;
            helper.checkThread();
            SeekTable2 tracker = helper.sessionTracker;
            helper.checkInitialized();
            LogChannel log = helper.getLogger().eventLog;

            ServiceContainer container;
            ReaderWrapper timer;
            Object trackerOwner;
            long resumeTime;
            label80: {
               resumeTime = this.time;
               log.logMessageWithArg("Activity resumed, time", resumeTime);
               container = (ServiceContainer)helper.container;
               MeasurementConfig config;
               // With SESSION_RESUME enabled, the in-memory backgrounded field decides whether the
               // tracker restarts. Otherwise the persisted backgroundFlag preference decides.
               if (container.config.isFlagEnabled(null, ConfigFlags.SESSION_RESUME)) {
                  config = container.config;
                  // While config is active, the tracker restarts on every resume; otherwise only
                  // after the app was marked backgrounded.
                  if (config.isActive()) {
                     ((LayoutHelper)tracker.owner).checkThread();
                     ((DelayedRunnable)tracker.task).cancelPending();
                     // Start and last time are both set to the resume time, so the session is
                     // measured from this event.
                     tracker.startTime = resumeTime;
                     tracker.lastTime = resumeTime;
                  } else if (helper.backgrounded) {
                     trackerOwner = tracker.owner;
                     ((LayoutHelper)trackerOwner).checkThread();
                     ((DelayedRunnable)tracker.task).cancelPending();
                     tracker.startTime = resumeTime;
                     tracker.lastTime = resumeTime;
                  }
                  break label80;
               }

               config = container.config;
               if (config.isActive()) {
                  ((LayoutHelper)tracker.owner).checkThread();
                  ((DelayedRunnable)tracker.task).cancelPending();
                  tracker.startTime = resumeTime;
                  tracker.lastTime = resumeTime;
               } else if (helper.getPrefs().backgroundFlag.get()) {
                  trackerOwner = tracker.owner;
                  ((LayoutHelper)trackerOwner).checkThread();
                  ((DelayedRunnable)tracker.task).cancelPending();
                  tracker.startTime = resumeTime;
                  tracker.lastTime = resumeTime;
               }
            }

            // A resume within 2000 ms of a pause removes the pending pause timeout before it runs.
            pauseScheduler = helper.pauseScheduler;
            LayoutHelper scheduledOwner = (LayoutHelper)pauseScheduler.owner;
            scheduledOwner.checkThread();
            PauseTimeoutRunnable pending = (PauseTimeoutRunnable)pauseScheduler.pending;
            if (pending != null) {
               scheduledOwner.handler.removeCallbacks(pending);
            }

            // Both background markers are cleared only after the tracker checks above have read
            // them. Clearing them earlier would keep the backgrounded branches from ever running.
            scheduledOwner.getPrefs().backgroundFlag.set(false);
            scheduledOwner.checkThread();
            scheduledOwner.backgrounded = false;
            timer = helper.sessionTimer;
            LayoutHelper timerOwner = (LayoutHelper)timer.target;
            container = (ServiceContainer)timerOwner.container;
            timerOwner.checkThread();
            // The session timeout is checked against the current clock only when the container is
            // enabled.
            if (container.isEnabled()) {
               timer.checkSessionTimeout(container.clock.currentTimeMillis());
            }
            break;
         default:
            // activity paused
            LayoutHelper pausedHelper = this.owner;
            pausedHelper.checkThread();
            pausedHelper.checkInitialized();
            pausedHelper.getLogger().eventLog.logMessageWithArg("Activity paused, time", this.time);
            pauseScheduler = pausedHelper.pauseScheduler;
            // The timeout runnable gets both the clock time at posting and the event time, which
            // can differ. It runs 2000 ms later unless a resume removes it.
            pauseScheduler.pending = new PauseTimeoutRunnable(pauseScheduler, ((ServiceContainer)((LayoutHelper)pauseScheduler.owner).container).clock.currentTimeMillis(), this.time);
            ((LayoutHelper)pauseScheduler.owner).handler.postDelayed((Runnable)pauseScheduler.pending, 2000L);
            // With config active, the tracker's delayed task is cancelled on pause.
            if (((ServiceContainer)pausedHelper.container).config.isActive()) {
               ((DelayedRunnable)pausedHelper.sessionTracker.task).cancelPending();
            }
      }

   }
}
