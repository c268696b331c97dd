package renvolix;

/**
 * Holds the one shared ClientParams; AccountBridge makes it under this class's lock on first use.
 */
public final class ClientParamsStore {
    public static ClientParams instance;

    private ClientParamsStore() {
    }
}
