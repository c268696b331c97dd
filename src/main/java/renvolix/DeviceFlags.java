package renvolix;

/**
 * The new-comer flags of this install: built once (ResultSupplier kind 10) with openAppNever, the
 * "open_app_never" value read just before it is built (a first open), and fromTemplate, whether
 * the page that the user comes back from was a template's (home reads and clears it on resume).
 */
public final class DeviceFlags {
    /** Whether the app was never opened before; ResultSupplier kind 10 sets it before building. */
    public static boolean openAppNever = true;
    /** The device flag that home's recommend paging and the new style test; nothing sets it. */
    public static boolean enabled;
    public static final kotlin.Lazy<DeviceFlags> lazyInstance =
            kotlin.LazyKt.lazy(() -> (DeviceFlags) new ResultSupplier(10).invoke());

    /** openAppNever as it was when these flags were built. */
    public final boolean firstOpen;
    public boolean fromTemplate;
    /** Set when the template list opens (TemplateListActivity.onCreate); nothing reads it back yet. */
    public boolean splashPermission;

    public DeviceFlags() {
        this.firstOpen = openAppNever;
    }

    /** Whether the new-comer guides apply: the flags were built on a first open. */
    public static boolean isEligible(DeviceFlags flags) {
        return flags.firstOpen;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
