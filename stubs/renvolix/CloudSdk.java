package renvolix;

/**
 * Stand-in for the cloud SDK's entry class, which the first commit does not hold: the one concrete
 * DeviceIdentifierBase, whose instance the application initializes (init) and keeps in
 * AppHolder.identifier. The base does the SDK's work that the app reads (application, version,
 * channel, id state). Its setup (prepare) keeps the manifest's channel in the SDK's store, and its
 * start makes the device id and keeps it locally (AnalyticsStore's id file); there is no server.
 */
public final class CloudSdk extends DeviceIdentifierBase {
    public static final CloudSdk instance = new CloudSdk();

    /** The SDK comes with its cloud props service, installed as the app's cloud config. */
    private CloudSdk() {
        AppHolder.cloudConfig = CloudProps.INSTANCE;
    }

    @Override
    public void prepare() {
        AnalyticsStore.setChannel(getChannel());
    }

    /**
     * Also runs the SDK's start-up work for this process (StartupInitTask, primary in the main
     * process, where the cloud hub's handler lives), after which the hub counts as started. The SDK's config store
     * (CacheDatabase's "cdb", with its tables) is there from the start; the sync that fills it has no server.
     */
    @Override
    public void start() {
        CacheDatabase.dbHelper = new AppDatabaseHelper(new java.util.ArrayList<>(java.util.Arrays.asList(new DatabaseUpgrader(0),
                new DatabaseUpgrader(1), new DatabaseUpgrader(2), new DatabaseUpgrader(3), new DatabaseUpgrader(4))));
        AnalyticsStore.resolveDeviceId("");
        new StartupInitTask(AppHolder.instance.isMainProcess()).run();
        handExperimentValues();
        MessageHub.started.set(true);
    }

    /**
     * The config sync's answer reaches every process as its group broadcast (ExperimentSyncTask's "gnbn.DVeOq": the
     * groups and their values by group), whose values the app's receiver makes ExperimentConfig's. With no server,
     * the values are those that this machine gives as the system property cloud.experiment[group][key].
     */
    private void handExperimentValues() {
        java.util.HashMap<String, java.util.ArrayList<ExperimentValue>> byGroup = new java.util.HashMap<>();
        java.util.regex.Matcher setting = java.util.regex.Pattern.compile("cloud\\.experiment\\[([^\\]]*)\\]\\[([^\\]]*)\\]").matcher("");
        for (String name : System.getProperties().stringPropertyNames()) {
            if (setting.reset(name).matches()) {
                byGroup.computeIfAbsent(setting.group(1), group -> new java.util.ArrayList<>())
                        .add(new ExperimentValue(setting.group(2), System.getProperty(name)));
            }
        }
        if (!byGroup.isEmpty()) {
            AppHolder.current.application.sendBroadcast(new android.content.Intent("gnbn.DVeOq")
                    .setPackage(AppHolder.current.application.getPackageName())
                    .putExtra("ens", byGroup.keySet().toArray(new String[0])).putExtra("evs", byGroup)
                    .putExtra("eut", System.currentTimeMillis()));
        }
    }
}
