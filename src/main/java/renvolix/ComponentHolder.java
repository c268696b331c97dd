/*
 * Bundles a ClientConfig, a PlayerEventForwarder and an InsCtx into one object whose final fields
 * are set once in the constructor.
 */
package renvolix;

public final class ComponentHolder {
    public final ClientConfig clientConfig;
    public final PlayerEventForwarder eventSink;
    public final InsCtx logger;

    public ComponentHolder(ClientConfig clientConfig, PlayerEventForwarder eventSink, InsCtx logger) {
        this.clientConfig = clientConfig;
        this.eventSink = eventSink;
        this.logger = logger;
    }
}
