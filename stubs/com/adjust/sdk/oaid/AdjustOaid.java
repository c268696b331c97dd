// Stand-in for the Adjust SDK's OAID plug-in (reads the device's advertising id on devices with OAID, not rebuilt): there is no OAID provider here.
package com.adjust.sdk.oaid;

import android.content.Context;

public final class AdjustOaid {
    private AdjustOaid() {}

    public static void readOaid(Context context) {}
}
