/*
 * Builds the TLS pieces its callers use: an SSLSocketFactory made from a keystore bundled in the
 * app assets, and one shared HostnameVerifier instance.
 */
package com.huawei.hms.framework.network.grs.h.g;

import android.content.Context;

import com.huawei.hms.framework.network.grs.GrsApp;

import renvolix.HostVerifier;
import renvolix.KeyStoreHolder;
import renvolix.LogUtil;
import renvolix.PinnedSocketFactory;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

public class a {

    private static final HostnameVerifier a = new HostVerifier(2);
    public static SSLSocketFactory a(Context context) {
        try {
            // The asset name is the brand prefix from GrsApp, with "/" as its argument, followed
            // by grs_sp.bks; a missing asset throws IOException and ends in the null return below.
            InputStream in = context.getAssets().open(GrsApp.getInstance().getBrand("/") + "grs_sp.bks");
            KeyStoreHolder keyStore = new KeyStoreHolder(in);
            return new PinnedSocketFactory(keyStore);
        } catch (IOException | KeyManagementException | NoSuchAlgorithmException e) {
            LogUtil.logException(e);
            // Callers get null instead of an exception when the asset can't be read or the TLS
            // setup fails, so they must check for it.
            return null;
        }
    }

    public static HostnameVerifier a() {
        // Returns the same verifier object on every call.
        return a;
    }
}
