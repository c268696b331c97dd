package renvolix;

import hera.cache.CrashHandler;
import androidx.startup.Initializer;

public class CrashInitializer implements Initializer {

    private final AppEnvironment appEnvironment;

    private final ServiceRegistry2 registry;

    public CrashInitializer(AppEnvironment appEnvironment, ServiceRegistry2 registry) {
        this.appEnvironment = appEnvironment;
        this.registry = registry;
    }

    @Override
    public void start() {
        CrashSettings crashSettings = registry.get(CrashSettings.class);
        if (crashSettings == null) {
            crashSettings = new DefaultCrashSettings();
        }

        CrashHandler.install(new ConfiguredCrashReporter(crashSettings, appEnvironment));
    }

}
