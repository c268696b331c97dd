package renvolix;

/**
 * Values that DeviceInfoRequest reads once per process and keeps: the kernel's boot id and the
 * system build time in milliseconds (0 until it has been read).
 */
public final class EditDefaults {
    public static String bootId;
    public static long buildTime;

    private EditDefaults() {
    }
}
