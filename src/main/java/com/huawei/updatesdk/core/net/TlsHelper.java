package com.huawei.updatesdk.core.net;

import android.os.Build;

import com.garrilia.story.android.StringDecoder;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public abstract class TlsHelper {
    private static final String[] modernCiphers = new String[]{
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
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode("")
    };
    private static final String[] legacyCiphers = new String[]{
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
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode("")
    };
    private static final String[] preferredCiphers = new String[]{
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode("")
    };

    public static SSLContext newSslContext() throws NoSuchAlgorithmException {
        String decode;
        if (Build.VERSION.SDK_INT >= 29) {
            decode = StringDecoder.decode("");
        } else {
            decode = Build.VERSION.SDK_INT >= 16 ? StringDecoder.decode("") : StringDecoder.decode("");
        }
        return SSLContext.getInstance(decode);
    }

    public static void enableTlsProtocols(SSLSocket socket) {
        if (socket == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 29) {
            socket.setEnabledProtocols(new String[]{StringDecoder.decode(""), StringDecoder.decode("")});
        }
        if (Build.VERSION.SDK_INT >= 16 && Build.VERSION.SDK_INT < 29) {
            socket.setEnabledProtocols(new String[]{StringDecoder.decode("")});
        } else if (Build.VERSION.SDK_INT < 16) {
            socket.setEnabledProtocols(new String[]{StringDecoder.decode("")});
        }
    }

    // Keeps only the enabled suites whose upper-case name is in the list; returns false if none matched.
    private static boolean retainExactCiphers(SSLSocket socket, ArrayList<String> allowed) {
        if (socket == null || allowed == null) {
            return false;
        }
        String[] enabledCipherSuites = socket.getEnabledCipherSuites();
        List selected = new ArrayList();
        for (String suite : enabledCipherSuites) {
            String upperCase = suite.toUpperCase(Locale.ENGLISH);
            Iterator<String> it = allowed.iterator();
            while (true) {
                if (it.hasNext()) {
                    if (upperCase.equals(it.next())) {
                        selected.add(suite);
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        if (selected.isEmpty()) {
            return false;
        }
        socket.setEnabledCipherSuites((String[]) selected.toArray(new String[selected.size()]));
        return true;
    }

    public static void applySecureSettings(SSLSocket socket) {
        if (socket == null) {
            return;
        }
        enableTlsProtocols(socket);
        configureCipherSuites(socket);
    }

    // Drops every enabled suite whose name contains one of the given fragments.
    private static void excludeCiphersContaining(SSLSocket socket, ArrayList<String> excludedParts) {
        if (socket == null || excludedParts == null) {
            return;
        }
        String[] enabledCipherSuites = socket.getEnabledCipherSuites();
        List remaining = new ArrayList();
        for (String suite : enabledCipherSuites) {
            String upperCase = suite.toUpperCase(Locale.ENGLISH);
            boolean excluded = false;
            Iterator<String> it = excludedParts.iterator();
            while (true) {
                if (it.hasNext()) {
                    if (upperCase.contains(it.next().toUpperCase(Locale.ENGLISH))) {
                        excluded = true;
                        break;
                    }
                } else {
                    break;
                }
            }
            if (!excluded) {
                remaining.add(suite);
            }
        }
        if (remaining.isEmpty()) {
            return;
        }
        socket.setEnabledCipherSuites((String[]) remaining.toArray(new String[remaining.size()]));
    }

    private static void configureCipherSuites(SSLSocket socket) {
        if (socket == null) {
            return;
        }
        ArrayList allowed = new ArrayList();
        ArrayList excludedParts = new ArrayList();
        if (Build.VERSION.SDK_INT >= 20) {
            allowed.addAll(Arrays.asList(preferredCiphers));
            excludedParts.addAll(Arrays.asList(legacyCiphers));
            excludedParts.addAll(Arrays.asList(modernCiphers));
        } else {
            allowed.addAll(Arrays.asList(preferredCiphers));
            excludedParts.addAll(Arrays.asList(legacyCiphers));
            allowed.addAll(Arrays.asList(modernCiphers));
        }
        // Fall back to filtering out unwanted suites when no allowed suite is enabled.
        if (retainExactCiphers(socket, allowed)) {
            return;
        }
        excludeCiphersContaining(socket, excludedParts);
    }
}
