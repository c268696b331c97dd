package nox.a;

import android.app.Activity;

/**
 * The update prompt's record of how the last install was launched: "web", "gp" (the store), "dp"
 * (a deep link) or "apk" (the downloaded package), as ApkInstallAction and MarketOrWebAction set it;
 * ApkInstallTask reads it before installing the package. It is the prompt's screen, the context its
 * UpdateDialog opens in.
 */
public abstract class BasePromptActivity extends Activity {
    public static volatile String lastChannel;
}
