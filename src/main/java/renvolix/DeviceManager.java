package renvolix;

/** The device flags' manager that ExportTask fetches before it reads DeviceFlags.isEnabled. */
public final class DeviceManager {
    private static final DeviceManager instance = new DeviceManager();

    public static DeviceManager getInstance() {
        return instance;
    }
}
