package com.facebook.internal;

import android.content.Context;

/**
 * Stand-in for the Facebook SDK's check that an installed Facebook app is signed by Facebook (a
 * sign-in and reporting host). No Facebook signing certificate is known here, so no package passes.
 */
public final class FacebookSignatureValidator {
    private FacebookSignatureValidator() {
    }

    public static boolean validateSignature(Context context, String packageName) {
        return false;
    }
}
