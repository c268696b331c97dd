package org.syvato.billing.base;

import android.content.Context;

import renvolix.DownloadEvents;
import renvolix.Encryptor;

public final class BillingSettings extends PreferenceStore {
    public static final String CONFIG_KEY = Encryptor.buildKey (DownloadEvents.toBytes (""),
            DownloadEvents.toBytes (""));
    // the key of the billing page's click count
    public static final String CLICK = Encryptor.buildKey (DownloadEvents.toBytes (""),
            DownloadEvents.toBytes (""));

    public BillingSettings(Context context) {
        super (context);
    }

}
