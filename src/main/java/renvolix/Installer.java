package renvolix;

import android.content.Context;

public interface Installer {
    void install(Context context, String str, InstallCallback callback);

    public interface InstallerProvider {
        Installer getInstaller();
    }

    public interface InstallCallback {
        void onResult(boolean success, int code, Object object);
    }
}
