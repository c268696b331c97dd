package org.galvalor.stark.core.ad;

import android.content.Context;

import com.selnovel.mobileads.model.tracing.TrackingRequest;

import java.util.List;

/** Reports an own-network ad's show to the server: it calls each report address of the shown order. */
public final class AdReporter {
    private static final AdReporter INSTANCE = new AdReporter();

    private AdReporter() {
    }

    public static AdReporter getInstance() {
        return INSTANCE;
    }

    public void report(Context context, String positionId, List<String> reportData) {
        if (reportData == null || reportData.isEmpty()) {
            return;
        }
        TrackingRequest.INSTANCE.request(context, reportData, null, TrackingRequest.INSTANCE.getTRACKING_IMPRESSION_TYPE());
    }
}
