/*
 * Receives session changes and reports its subscriber type and data-collection flag.
 */
package renvolix;

public interface SessionListener {

    MonitorType getSessionSubscriberName();

    void onSessionChanged(SessionDetails details);

    boolean isDataCollectionEnabled();
}
