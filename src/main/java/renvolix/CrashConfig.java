package renvolix;

import android.app.Application;

import org.hera.crash.CrashListener;

import java.util.List;

public interface CrashConfig extends DeviceInfoCollector.InfoProvider {
    Checker getChecker();

    Application getApplication();

    String getAppName();

    String getPackageName2();

    int getVersionCode();

    String getDeviceUuid();

    @Override
    String getSessionId();

    boolean isUploadEnabled();

    boolean isLogEnabled();

    boolean isNativeEnabled();

    String getCustomData();

    List<CrashListener> getCrashHandlers();
}
