package renvolix;

/**
 * Stand-in for the cloud SDK's entry class: the one concrete DeviceIdentifierBase, whose instance
 * the application initializes (init) and keeps in AppHolder.identifier. The base does the SDK's
 * work that the app reads (application, version, channel, id state); the SDK's own setup and its
 * start against the cloud server are not part of the program, so prepare and start have nothing to
 * do here.
 */
public final class CloudSdk extends DeviceIdentifierBase {
    public static final CloudSdk instance = new CloudSdk();

    @Override
    public void prepare() {
    }

    @Override
    public void start() {
    }
}
