/*
 * Reads the device's network state from Android system services. getNetworkClass returns -1 when
 * no network is active and 9 for Wi-Fi. Otherwise it maps a mobile type code through
 * networkGeneration to 2, 3, 4 or 5, or to -2 when the code is unknown. getConnectionType applies
 * the same codes to whichever network owns a given local address. getPhysicalInterfaces and
 * getUserAgent compute their results once, keep them in the static fields cachedInterfaces and
 * userAgent, and return those on later calls. The remaining methods check for VPN transport, a
 * Wi-Fi connection and the connected Wi-Fi's identifiers.
 */
package renvolix;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.ServiceState;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;

public abstract class NetworkUtils {
    public static volatile String userAgent = null;
    public static final ArrayList cachedInterfaces = new ArrayList();

    /**
     * Maps a TelephonyManager network-type code to a generation byte. Codes 1, 2, 4, 11 and 16
     * give 2. Codes 3, 5 to 12, 14, 15, 17 and 18 give 3. Code 13 gives 4 or 5, code 19 gives 4
     * and code 20 gives 5. Any other code gives -2.
     */
    public static byte networkGeneration(Context context, int networkType) {
        switch (networkType) {
            case 1:
            case 2:
            case 4:
            case 11:
            case 16:
                return (byte) 2;
            case 3:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 12:
            case 14:
            case 15:
            case 17:
            case 18:
                return (byte) 3;
            case 13:
                // LTE counts as 5G when the service state reports an NR connection
                if (Build.VERSION.SDK_INT >= 29 && context.checkSelfPermission("android.permission.READ_PHONE_STATE") == 0) {
                    ServiceState serviceState = null;
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                        int defaultDataSubscriptionId = SubscriptionManager.getDefaultDataSubscriptionId();
                        Class<Integer> cls = int.class;
                        ServiceState state = null;
                        // A subscription id of -1 means there is no default data subscription, so
                        // the telephony manager's default service state is used.
                        if (defaultDataSubscriptionId == -1) {
                            if (telephonyManager != null) {
                                serviceState = telephonyManager.getServiceState();
                            }
                            state = serviceState;
                        } else {
                            // Apps targeting above 28 look up the per-subscriber method through
                            // the reflective forName and getDeclaredMethod in ReflectionMethods.
                            // If any of the three helpers is null, lookup stays null, state stays
                            // null and the fallback below applies.
                            if (context.getApplicationInfo().targetSdkVersion > 28) {
                                try {
                                    Method lookup = null;
                                    Method forName = ReflectionMethods.FOR_NAME;
                                    if (forName != null) {
                                        Method getDeclaredMethod = ReflectionMethods.GET_DECLARED_METHOD;
                                        if (getDeclaredMethod != null) {
                                            if (ReflectionMethods.GET_DECLARED_FIELD != null) {
                                                try {
                                                    lookup = (Method) getDeclaredMethod.invoke((Class) forName.invoke(null, "android.telephony.TelephonyManager"), "getServiceStateForSubscriber", new Class[]{cls});
                                                    lookup.setAccessible(true);
                                                } catch (Throwable e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }
                                    Object found = null;
                                    if (lookup != null) {
                                        found = lookup.invoke(telephonyManager, Integer.valueOf(defaultDataSubscriptionId));
                                    }
                                    if (found instanceof ServiceState) {
                                        serviceState = (ServiceState) found;
                                    }
                                    state = serviceState;
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // Lower targets call getDeclaredMethod directly. A failure here
                                // reaches the outer catch and yields 4.
                                Method method = TelephonyManager.class.getDeclaredMethod("getServiceStateForSubscriber", cls);
                                method.setAccessible(true);
                                state = (ServiceState) method.invoke(telephonyManager, Integer.valueOf(defaultDataSubscriptionId));
                            }
                            // A missing per-subscriber state falls back to the default service
                            // state when a telephony manager exists.
                            if (state == null && telephonyManager != null) {
                                state = telephonyManager.getServiceState();
                            }
                        }
                        if (state != null) {
                            String description = state.toString();
                            if (!TextUtils.isEmpty(description)) {
                                // The state is matched only through its toString text. Either
                                // nrState marker gives 5; text without them, or an empty string,
                                // gives 4.
                                if (description.contains("nrState=NOT_RESTRICTED")) {
                                    return (byte) 5;
                                }
                                if (description.contains("nrState=CONNECTED")) {
                                    return (byte) 5;
                                }
                            }
                        }
                        return (byte) 4;
                    } catch (Throwable ignored) {
                        return (byte) 4;
                    }
                }
                return (byte) 4;
            case 19:
                return (byte) 4;
            case 20:
                return (byte) 5;
            default:
                return (byte) -2;
        }
    }

    public static String escapeNonAscii(String in) {
        StringBuffer stringBuffer = new StringBuffer();
        int length = in.length();
        for (int i = 0; i < length; i++) {
            char ch = in.charAt(i);
            if (ch <= 31 || ch >= 127) {
                stringBuffer.append(String.format("\\u%04x", Integer.valueOf(ch)));
            } else {
                stringBuffer.append(ch);
            }
        }
        return stringBuffer.toString();
    }

    /**
     * The class of the network that holds the given local address, in getNetworkClass's codes: 9
     * for Wi-Fi, a generation from networkGeneration for mobile, and 0 when no network holds it.
     */
    public static byte getConnectionType(Context context, java.net.InetAddress address) {
        // Returns 0 without a ConnectivityManager or an address.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        if (connectivityManager == null || address == null) {
            return (byte) 0;
        }
        // Every network's link addresses are scanned, and the first network owning an equal
        // address decides the result. Networks without link properties are skipped.
        for (Network network : connectivityManager.getAllNetworks()) {
            android.net.LinkProperties linkProperties = connectivityManager.getLinkProperties(network);
            if (linkProperties == null) {
                continue;
            }
            for (android.net.LinkAddress linkAddress : linkProperties.getLinkAddresses()) {
                if (!address.equals(linkAddress.getAddress())) {
                    continue;
                }
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                // The Wi-Fi transport is tested before the mobile subtype, so a Wi-Fi network
                // reports 9 whatever its subtype. Missing NetworkInfo gives 0.
                if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return (byte) 9;
                }
                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                return networkInfo != null ? networkGeneration(context, networkInfo.getSubtype()) : (byte) 0;
            }
        }
        return (byte) 0;
    }

    public static byte getNetworkClass(Context context) {
        // The checks run in order: no active network gives -1, then Wi-Fi gives 9, and only after
        // that is a mobile generation worked out.
        if (!isNetworkAvailable(context)) {
            return (byte) -1;
        }
        if (isWifiConnected(context)) {
            return (byte) 9;
        }
        // On API 29 and above, the type comes from the active NetworkInfo's subtype. Below that,
        // it comes from TelephonyManager.getNetworkType.
        if (Build.VERSION.SDK_INT >= 29) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            if (connectivityManager != null) {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null) {
                    return networkGeneration(context, activeNetworkInfo.getSubtype());
                }
            }
            // A missing ConnectivityManager or active NetworkInfo gives 0.
            return (byte) 0;
        }
        TelephonyManager telephonyManager = (TelephonyManager) SystemServices.getSystemService2(context, "phone");
        return telephonyManager != null ? networkGeneration(context, telephonyManager.getNetworkType()) : (byte) 0;
    }

    public static ArrayList getPhysicalInterfaces() {
        // ensures SharedState is initialized first
        HashMap sharedMap = LookupTable.table;
        // Once any interface has been recorded, the same list is returned without enumerating
        // again. If none matched earlier, the list is still empty and enumeration repeats.
        if (!cachedInterfaces.isEmpty()) {
            return cachedInterfaces;
        }
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            // Only these five names are kept, compared after lowercasing the display name.
            // Interfaces without a hardware address are skipped, and each entry records the name,
            // the address bytes and whether the interface is up.
            HashSet knownNames = new HashSet(7);
            knownNames.add("wlan0");
            knownNames.add("eth0");
            knownNames.add("seth_w0");
            knownNames.add("ccmni0");
            knownNames.add("rmnet0");
            while (networkInterfaces.hasMoreElements()) {
                NetworkInterface networkInterface = networkInterfaces.nextElement();
                String displayName = networkInterface.getDisplayName();
                if (!TextUtils.isEmpty(displayName)) {
                    String name = displayName.toLowerCase();
                    if (knownNames.contains(name)) {
                        byte[] hardwareAddress = networkInterface.getHardwareAddress();
                        if (hardwareAddress != null) {
                            NetworkInterfaceInfo networkInterfaceInfo = new NetworkInterfaceInfo();
                            networkInterfaceInfo.name = name;
                            networkInterfaceInfo.hardwareAddress = hardwareAddress;
                            networkInterfaceInfo.up = networkInterface.isUp();
                            cachedInterfaces.add(networkInterfaceInfo);
                        }
                    }
                }
            }
        } catch (SocketException ignored) {
        }
        return cachedInterfaces;
    }

    public static String getUserAgent(Context context) {
        // ensures SharedState is initialized first
        HashMap sharedMap = LookupTable.table;
        // Double-checked locking on the volatile field means the property is read and
        // WorkerThread2 is started only once, even when callers race.
        if (userAgent == null) {
            synchronized (NetworkUtils.class) {
                if (userAgent == null) {
                    String property = System.getProperty("http.agent");
                    // A null or empty http.agent property becomes an empty string before it is
                    // escaped.
                    if (TextUtils.isEmpty(property)) {
                        property = "";
                    }
                    userAgent = escapeNonAscii(property);
                    // A WorkerThread2 is started with the context and 0 after the field is set, so
                    // this call returns the escaped property without waiting for it.
                    new WorkerThread2(context, 0).start();
                }
            }
        }
        return userAgent;
    }

    public static boolean isNetworkAvailable(Context context) {
        // Any Throwable, including a NullPointerException from a missing service, reports false.
        try {
            return ((ConnectivityManager) SystemServices.getSystemService2(context, "connectivity")).getActiveNetworkInfo() != null;
        } catch (Throwable ignored) {
            return false;
        }
    }

    public static boolean isNetworkConnected(Context context) {
        // Same check as isNetworkAvailable: true when any network is active.
        return isNetworkAvailable(context);
    }

    public static boolean isVpnActive(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) SystemServices.getSystemService2(context, "connectivity");
        // With no active network the answer is false.
        Network activeNetwork = connectivityManager.getActiveNetwork();
        if (activeNetwork == null) {
            return false;
        }
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
        // Transport 4 is NetworkCapabilities.TRANSPORT_VPN.
        return networkCapabilities != null && networkCapabilities.hasTransport(4);
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) SystemServices.getSystemService2(context, "connectivity");
        NetworkInfo networkInfo = null;
        try {
            // Type 1 is ConnectivityManager.TYPE_WIFI. An exception, such as one from a missing
            // manager, leaves networkInfo null, so the result is false.
            networkInfo = connectivityManager.getNetworkInfo(1);
        } catch (Exception ignored) {
        }
        if (networkInfo != null) {
            return networkInfo.isConnected();
        }
        return false;
    }

    /** The connected Wi-Fi's SSID and BSSID, in the form of the scan results' ids. */
    public static String getWifiInfo(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager != null ? wifiManager.getConnectionInfo() : null;
        // Returns null when there is no WifiManager or no connection info. Otherwise getSSID and
        // getBSSID are joined by the string StringDecoder returns.
        return info != null ? info.getSSID() + StringDecoder.decode("") + info.getBSSID() : null;
    }
}
