package org.galvalor.stark.mintegral.error;

import android.text.TextUtils;

import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.AdErrorCode;

import java.util.Locale;

/** Turns a Mintegral load failure, which the SDK reports as a message, into the mediation's ad error. */
public final class MintegralErrors {

    private MintegralErrors() {
    }

    public static AdError2 fromMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            return AdError2.of(AdErrorCode.UNSPECIFIED);
        }
        String text = message.toLowerCase(Locale.ENGLISH);
        if (text.contains("not initialized")) {
            return AdError2.of(AdErrorCode.NETWORK_NOT_INITIALIZED);
        }
        if (text.contains("no fill") || text.contains("empty")) {
            return AdError2.of(AdErrorCode.NETWORK_NO_FILL);
        }
        if (text.contains("timeout") || text.contains("network")) {
            return AdError2.of(AdErrorCode.NETWORK_ERROR);
        }
        return AdError2.of(AdErrorCode.UNSPECIFIED);
    }
}
