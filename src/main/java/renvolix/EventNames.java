package renvolix;

/** The activation scheduler's event names (TaskRunner4 kind 9) that are kept as constants. */
public final class EventNames {
    /** Starts the "device" registration, as "adid_poll_bn" starts the "adid" one. */
    public static final String DEVICE = "device_bn";
}
