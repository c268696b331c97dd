/*
 * Declares a Binder-style remote interface, since it extends IInterface, for sending events, user
 * properties, conditional properties, current-screen changes and app foreground/background
 * signals. Most calls are keyed by an AppMetadata that describes the calling app. All but
 * getAppInstanceId and setDefaultEventParameters declare RemoteException, so callers must handle a
 * failing remote side. Results come back as raw Lists, a SafeBundleParcelable or a byte array.
 */
package renvolix;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface AppMeasurementService extends IInterface {
    void logUserProperty(UserProperty property, AppMetadata metadata) throws RemoteException;

    SafeBundleParcelable getAppInstanceInfo(AppMetadata metadata) throws RemoteException;

    String getAppInstanceId(AppMetadata metadata);

    void setCurrentScreen(long time, String screenName, String screenClass, String appId) throws RemoteException;

    /**
     * Takes an AppMetadata, while getConditionalUserPropertiesNamed below takes an explicit appId
     * instead.
     */
    List getConditionalUserProperties(String origin, String name, AppMetadata metadata) throws RemoteException;

    void setConditionalUserProperty(ConditionalProperty property, AppMetadata metadata) throws RemoteException;

    void setDefaultEventParameters(Bundle params, AppMetadata metadata);

    void logEvent(EventParams event, AppMetadata metadata) throws RemoteException;

    List listConditionalProperties(Bundle params, AppMetadata metadata) throws RemoteException;

    void onAppBackground(AppMetadata metadata) throws RemoteException;

    List getConditionalUserPropertiesNamed(String appId, String origin, String name) throws RemoteException;

    List getUserPropertiesNamed(String appId, String origin, String name, boolean includeInternal) throws RemoteException;

    void unregisterListener(AppMetadata metadata) throws RemoteException;

    byte[] getEventBytes(EventParams event, String appId) throws RemoteException;

    List getUserPropertiesFiltered(String origin, String name, boolean includeInternal, AppMetadata metadata) throws RemoteException;

    void onAppForeground(AppMetadata metadata) throws RemoteException;

    void syncMetadata(AppMetadata metadata) throws RemoteException;

    void reportMetadata(AppMetadata metadata) throws RemoteException;

    void refreshMetadata(AppMetadata metadata) throws RemoteException;
}
