package com.huawei.hms.framework.network.grs.c.b;

import android.os.Build;

import com.huawei.hms.framework.common.Logger;
import com.garrilia.story.android.StringDecoder;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public abstract class b {

    // Supported cipher suites on SDK 19 and below.
    private static final String[] a_4 = {
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
    };

    // Supported cipher suites above SDK 19.
    private static final String[] b = {
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
    };

    // Blocked cipher suites.
    private static final String[] c = {
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
    };

    // Blocked cipher suites for the extended filter on SDK 19 and below.
    private static final String[] d = {
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
    };

    // Blocked cipher suites for the extended filter above SDK 19.
    private static final String[] e = {
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
    };

    /**
     * Returns a new {@link SSLContext} whose protocol depends on the SDK level.
     *
     * @throws NoSuchAlgorithmException
     */
    public static SSLContext a() throws NoSuchAlgorithmException {
        return SSLContext.getInstance(
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? StringDecoder.decode("")
                : (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                    ? StringDecoder.decode("")
                    : StringDecoder.decode("")));
    }

    /**
     * Keeps only the supported cipher suites; if none of them is enabled, removes the blocked ones instead.
     */
    public static void a(SSLSocket socket) {
        if (socket == null) {
            return;
        }
        if (!b(socket)) {
            c(socket);
        }
    }

    /**
     * Removes the blocked cipher suites from the socket's enabled cipher suites.
     */
    private static boolean a(SSLSocket socket, boolean isModern) {
        if (socket == null) {
            return false;
        }
        String[] socketEnabledCipherSuites = socket.getEnabledCipherSuites();
        List<String> allowedCipherSuites = new ArrayList<>();
        String[] blockedCipherSuites = c;
        if (isModern) {
            blockedCipherSuites = (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) ? e
                : d;
        }

        for (String ecs : socketEnabledCipherSuites) {
            boolean addCurrentCipher = true;
            String ecsUpperCase = ecs.toUpperCase(Locale.ENGLISH);
            for (String blCs : blockedCipherSuites) {
                if (ecsUpperCase.contains(blCs.toUpperCase(Locale.ENGLISH))) {
                    addCurrentCipher = false;
                    break;
                }
            }
            if (addCurrentCipher) {
                allowedCipherSuites.add(ecs);
            }
        }
        if (allowedCipherSuites.isEmpty()) {
            return false;
        }
        socket.setEnabledCipherSuites(allowedCipherSuites.toArray(new String[allowedCipherSuites.size()]));
        return true;
    }

    /**
     * The way of keeping cipher suites that are supported.
     */
    public static boolean b(SSLSocket socket) {
        if (socket == null) {
            return false;
        }
        String[] socketEnabledCipherSuites = socket.getEnabledCipherSuites();
        Logger.v(StringDecoder.decode(""),
            StringDecoder.decode("")
                + Arrays.asList(socketEnabledCipherSuites));
        List<String> allowedCipherSuites = new ArrayList<>();
        List<String> supportedCipherSuites = Arrays.asList(b);
        List<String> legacysupportedCipherSuites = Arrays.asList(a_4);
        for (String ecs : socketEnabledCipherSuites) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                if (supportedCipherSuites.contains(ecs.toUpperCase(Locale.ENGLISH))) {
                    allowedCipherSuites.add(ecs);
                }
            } else {
                if (legacysupportedCipherSuites.contains(ecs.toUpperCase(Locale.ENGLISH))) {
                    allowedCipherSuites.add(ecs);
                }
            }

        }
        Logger.v(StringDecoder.decode(""),
            StringDecoder.decode("") + allowedCipherSuites);
        if (allowedCipherSuites.isEmpty()) {
            return false;
        }
        socket.setEnabledCipherSuites(allowedCipherSuites.toArray(new String[allowedCipherSuites.size()]));
        return true;
    }

    /**
     * The way of removing blocked cipher suites.
     */
    public static boolean c(SSLSocket socket) {
        return a(socket, false);
    }

    /**
     * Sets the enabled protocols depending on the SDK level.
     */
    public static void d(SSLSocket socket) {
        if (socket == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            socket.setEnabledProtocols(
                new String[]{StringDecoder.decode(""), StringDecoder.decode("")});
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
            && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            socket.setEnabledProtocols(new String[]{StringDecoder.decode("")});
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            socket.setEnabledProtocols(new String[]{StringDecoder.decode("")});
        }
    }

    /**
     * Sets protocols and cipher suites on the socket and logs the result.
     */
    public static void e(SSLSocket socket) {
        if (socket == null) {
            return;
        }
        d(socket);
        a(socket);
        Logger.v(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            Build.VERSION.SDK_INT, Arrays.toString(socket.getEnabledProtocols()),
            Arrays.toString(socket.getEnabledCipherSuites()));
    }
}
