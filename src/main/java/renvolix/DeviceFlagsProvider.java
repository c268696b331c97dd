package renvolix;

/** The device flag's holder as home's presenter asks for it: isEnabled reads DeviceFlags. */
public final class DeviceFlagsProvider {
    private static final DeviceFlagsProvider instance = new DeviceFlagsProvider();

    public static DeviceFlagsProvider getInstance() {
        return instance;
    }

    public boolean isEnabled() {
        return DeviceFlags.isEnabled();
    }
}
