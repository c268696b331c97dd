package nox.a;

/**
 * The update prompt's record of how the last install was launched: "web", "gp" (the store), "dp"
 * (a deep link) or "apk" (the downloaded package), as ApkInstallAction and MarketOrWebAction set it;
 * ApkInstallTask reads it before installing the package.
 */
public abstract class BasePromptActivity {
    public static volatile String lastChannel;
}
