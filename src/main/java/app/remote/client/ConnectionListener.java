package app.remote.client;

/**
 * Told by {@link RemoteConnector} when its service connection is made.
 */
public interface ConnectionListener {

    void connectSuccess(boolean success);
}
