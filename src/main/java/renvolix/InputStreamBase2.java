package renvolix;

import android.app.Application;

/**
 * Process facts for the cloud SDK. readId is the name of the process that runs this code, which
 * DeviceIdentifierBase.checkIdState compares with the process the SDK was started for (the fifth
 * argument of its init, "<package>:core" in the application). Only the role its built callers use
 * is written here.
 */
public final class InputStreamBase2 {
    private InputStreamBase2() {
    }

    public static String readId() {
        return Application.getProcessName();
    }
}
