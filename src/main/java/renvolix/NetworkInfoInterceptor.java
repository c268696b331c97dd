/*
 * OkHttp interceptor that, before handing the chain to BaseRequest.intercept, records which local
 * network interface and network type the chain's connection uses. The interface is found by
 * matching the socket's local address against every interface's addresses. The type is 9 on Wi-Fi
 * and 8 on Wi-Fi with a hotspot-style IPv4 address; otherwise it is the value
 * NetworkUtils.networkGeneration derives from the telephony network type. Results land in shared
 * fields that each call overwrites.
 */
package renvolix;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.util.Enumeration;

public abstract class NetworkInfoInterceptor extends BaseRequest {
    public String interfaceName;
    public int networkType;
    public Context appContext;

    public NetworkInfoInterceptor(Context context, String str) {
        super(context, str);
    }

    @Override
    public final okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
        // These defaults stay when nothing is found or any step throws: a null name and type 0.
        String name = null;
        int networkType = 0;
        try {
            // With no connection yet, nothing is recorded.
            okhttp3.Connection connection = chain.connection();
            if (connection != null) {
                Socket socket = connection.socket();
                InetAddress localAddress = socket.getLocalAddress();
                if (localAddress != null) {
                    try {
                        Enumeration<NetworkInterface> e = NetworkInterface.getNetworkInterfaces();
                        // The labeled break stops at the first interface holding the address. An
                        // exception here only leaves the name null; the type is still worked out.
                        search:
                        while (e.hasMoreElements()) {
                            NetworkInterface nwInterface = e.nextElement();
                            Enumeration<InetAddress> en = nwInterface.getInetAddresses();
                            while (en.hasMoreElements()) {
                                if (localAddress.equals(en.nextElement())) {
                                    name = nwInterface.getDisplayName();
                                    break search;
                                }
                            }
                        }
                    } catch (Exception e2) {
                    }
                    Context context = this.appContext;
                    if (NetworkUtils.isWifiConnected(context)) {
                        networkType = 9;
                        if (localAddress instanceof Inet4Address) {
                            String hostAddress = ((Inet4Address) localAddress).getHostAddress();
                            // Typical address ranges of a phone's Wi-Fi hotspot
                            if (hostAddress.startsWith("192.168.43.") || hostAddress.startsWith("172.20.10.")) {
                                networkType = 8;
                            }
                        }
                    } else {
                        // With no TelephonyManager the type stays 0.
                        TelephonyManager tm = (TelephonyManager) CommonUtils5.getSystemService2(context, "phone");
                        if (tm != null) {
                            networkType = NetworkUtils.networkGeneration(context, tm.getNetworkType());
                        }
                    }
                }
            }
        } catch (Exception e4) {
        }
        // Both fields are written on every call, even after a failure, so they reflect only the
        // most recent request, and calls on several threads overwrite each other.
        this.interfaceName = name;
        this.networkType = networkType;
        return super.intercept(chain);
    }

    @Override
    public final Context getContext() {
        return this.appContext;
    }
}
