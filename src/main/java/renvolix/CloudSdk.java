package renvolix;

/**
 * The cloud SDK that the application initializes at start (version, channel, process, status and
 * flags): the one concrete DeviceIdentifierBase, whose instance AppUtils.initPackageConfig and the
 * application put into AppHolder.identifier.
 */
public final class CloudSdk extends DeviceIdentifierBase {
    public static final CloudSdk instance = new CloudSdk();

    private CloudSdk() {
    }
}
