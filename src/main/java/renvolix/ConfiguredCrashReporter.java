package renvolix;

import android.app.Application;

import com.garrilia.story.android.StringDecoder;

import org.hera.crash.CrashListener;
import org.hera.crash.collector.CollectorType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

class ConfiguredCrashReporter extends BaseCrashReporter {

    private final CrashSettings crashSettings;

    private final AppEnvironment environment;

    private final List<CrashListener> defaultHandlers;

    private List<CrashListener> cachedHandlers;

    ConfiguredCrashReporter(CrashSettings crashSettings, AppEnvironment environment) {
        this.crashSettings = crashSettings;
        this.environment = environment;
        Application application = environment.getAppContext().getApplication();
        List<CrashListener> list = Arrays.asList(
                new DelegateCrashHandler(),
                new ActivityRecorder(application),
                new ActivityTracker2(application)
        );
        defaultHandlers = Collections.unmodifiableList(list);
    }

    private static List<CrashListener> buildHandlers(Application application, CrashSettings crashSettings, DeviceInfoCollector.InfoProvider infoProvider, List<CrashListener> defaultHandlers) {
        List<CrashListener> list = new ArrayList<>(defaultHandlers);
        list.add(new DeviceInfoCollector(application, infoProvider));
        for (CollectorType handlerType : crashSettings.getHandlerTypes()) {
            try {
                list.add(createHandler(application, handlerType));
            } catch (Throwable ignore) {
            }
        }
        list.addAll(crashSettings.getExtraListeners());
        return Collections.unmodifiableList(list);
    }

    private static CrashListener createHandler(Application application, CollectorType handlerType) {
        switch (handlerType) {
            case LOGCAT:
                return new LogcatReporter();
            case STORED_FILE:
                return new StoredFileCollector();
            case CONFIGURATION:
                return new ConfigurationCollector(application);
            case DISPLAY:
                return new DisplayInfoReporter(application);
            case MEMORY:
                return new MemoryInfoReporter();
            case RESERVED:
                throw new IllegalArgumentException(StringDecoder.decode(""));
            case STORAGE:
                return new StorageInfoReporter();
            case CRASH_LOG:
                return new CrashLogCollector(application);
            default:
                return null;
        }
    }

    @Override
    public String getDeviceUuid() {
        return crashSettings.encodeUuid(environment.getAppContext().getDeviceUuid());
    }

    @Override
    public String getSessionId() {
        return environment.getAppContext().getSessionId();
    }

    @Override
    public String getUserId() {
        return environment.getAppContext().getUserId();
    }

    @Override
    public String getChannel() {
        return environment.getAppContext().getChannel();
    }

    @Override
    public String getLaunchTime() {
        return String.valueOf(System.currentTimeMillis() / 1000L);
    }

    @Override
    public Application getApplication() {
        return environment.getAppContext().getApplication();
    }

    @Override
    public String getAppName() {
        Application application = environment.getAppContext().getApplication();
        return application.getResources().getString(application.getApplicationInfo().labelRes);
    }

    @Override
    public String getPackageName2() {
        return getApplication().getPackageName();
    }

    @Override
    public int getVersionCode() {
        return environment.getAppContext().getVersionCode();
    }

    @Override
    public boolean isUploadEnabled() {
        return crashSettings.isUploadEnabled();
    }

    @Override
    public boolean isLogEnabled() {
        return crashSettings.isLogEnabled();
    }

    @Override
    public boolean isNativeEnabled() {
        return crashSettings.isNativeEnabled();
    }

    @Override
    public String getCustomData() {
        throw new UnsupportedOperationException(StringDecoder.decode(""));
    }

    @Override
    public List<CrashListener> getCrashHandlers() {
        if (cachedHandlers == null) {
            cachedHandlers = buildHandlers(getApplication(), crashSettings, this, defaultHandlers);
        }
        return cachedHandlers;
    }

}
