package app.remote.client;

/**
 * A client of the remote id service: it tells whether the bound service can answer.
 */
public interface ServiceClient {

    boolean isServiceReady();
}
