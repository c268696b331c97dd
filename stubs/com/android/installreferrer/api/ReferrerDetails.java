// Stand-in for the Play Install Referrer library's referrer answer (see InstallReferrerClient): the
// referrer text and its click and install-begin times, as the service hands them over in a Bundle.
package com.android.installreferrer.api;

import android.os.Bundle;

public final class ReferrerDetails {
    private final Bundle details;

    public ReferrerDetails(Bundle details) {
        this.details = details;
    }

    public String getInstallReferrer() {
        return this.details.getString("install_referrer");
    }

    public long getReferrerClickTimestampSeconds() {
        return this.details.getLong("referrer_click_timestamp_seconds");
    }

    public long getInstallBeginTimestampSeconds() {
        return this.details.getLong("install_begin_timestamp_seconds");
    }
}
