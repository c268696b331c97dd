package renvolix;

/**
 * Values that DeviceInfoRequest reads once per process and keeps: the kernel's boot id and the
 * system build time in milliseconds (0 until it has been read); and the editing settings shared by
 * every story container, which StoryContainer.reset sets back to their defaults.
 */
public final class EditDefaults {
    public static String bootId;
    public static long buildTime;
    public static float timeScale;
    public static float from;
    public static float to;
    public static boolean fromTail;
    public static Object rangeMode;

    private EditDefaults() {
    }
}
