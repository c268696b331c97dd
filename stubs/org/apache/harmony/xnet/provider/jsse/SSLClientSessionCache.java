package org.apache.harmony.xnet.provider.jsse;

import javax.net.ssl.SSLSession;

/**
 * Stand-in for the client SSL session cache interface of Android's platform before 4.4 (not in the
 * SDK that Robolectric runs): the app's persistent session cache for those versions implements it.
 */
public interface SSLClientSessionCache {

    byte[] getSessionData(String host, int port);

    void putSessionData(SSLSession session, byte[] sessionData);
}
