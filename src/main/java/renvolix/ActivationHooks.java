package renvolix;

/** What runs after a successful registration (TaskRunnable7's register kind). */
public final class ActivationHooks {
    /**
     * Hands the "reg_success" event to the activation scheduler that DelayedTaskRunnable registered
     * (FeatureConfig.networkReceiver), as its broadcasts hand theirs; none is there once the device is registered.
     */
    public static void onRegistered() {
        if (FeatureConfig.INSTANCE.networkReceiver instanceof NetworkEventReceiver) {
            NetworkEventReceiver scheduler = (NetworkEventReceiver) FeatureConfig.INSTANCE.networkReceiver;
            scheduler.eventHandler.post(new TaskRunner4(scheduler, false, "reg_success", 9));
        }
    }
}
