// TaskRunnable7's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's TaskRunnable7.java, with the lines that enclose them; the fields and constructors that
// they read are TaskRunnable7's, which keeps its other roles. Left out of the build.
package renvolix;

public final class TaskRunnable7LeftOut implements Runnable {
   @Override
   public void run() {
      switch (this.kind) {
      case 0: {
         FlagController controller = (FlagController) this.target;
         boolean value = this.flag;
         MainThreadChecker.check();
         FlagState state = controller.state;
         boolean previous = state.enabled;
         state.enabled = value;
         // The listener fires only on a real change, so setting the same value twice notifies
         // once.
         if (previous != value) {
            state.listener.onEnabledChanged(value);
         }
         return;
      }
      case 1:
         ((SettingHost) this.target).options.enabled = this.flag;
         return;
      default: {
         ConsentManager manager = (ConsentManager) this.target;
         // The enabled state is read before and after the default changes, so a mismatch can be
         // logged.
         boolean wasEnabled = ((MeasurementHost) manager.host).isDataCollectionEnabled();
         MeasurementHost host = (MeasurementHost) manager.host;
         boolean previous = host.defaultCollection != null && host.defaultCollection;
         boolean value = this.flag;
         ((MeasurementHost) manager.host).defaultCollection = value;
         // An unchanged value only adds a verbose log line; the checks below and applyState still
         // run.
         if (previous == value) {
            MeasurementLogger logger = ((MeasurementHost) manager.host).logger;
            MeasurementHost.checkReady(logger);
            logger.verbose.logValue("Default data collection state already set to", value);
         }

         MeasurementLogger logger;
         if (((MeasurementHost) manager.host).isDataCollectionEnabled() != wasEnabled) {
            boolean enabled = ((MeasurementHost) manager.host).isDataCollectionEnabled();
            MeasurementHost current = (MeasurementHost) manager.host;
            if (enabled != (current.defaultCollection != null && current.defaultCollection.booleanValue())) {
               logger = ((MeasurementHost) manager.host).logger;
               MeasurementHost.checkReady(logger);
               logger.warning.logValues("Default data collection is different than actual status", value, wasEnabled);
            }
         } else {
            logger = ((MeasurementHost) manager.host).logger;
            MeasurementHost.checkReady(logger);
            logger.warning.logValues("Default data collection is different than actual status", value, wasEnabled);
         }

         manager.applyState();
         return;
      }
      }
   }
}
