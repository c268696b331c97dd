package com.vungle.ads.internal.task;

import android.os.Bundle;

import renvolix.EmptyCollections;

import java.util.ArrayList;
import java.util.List;

/**
 * Pass bit 0 to use a null ad id, and bit 1 to use an empty stale directory list.
 */
public final class a {
    /**
     * Builds the cleanup job. Bits of {@code defaultsMask} select the default
     * value for the ad id (bit 0) and the stale directory list (bit 1).
     */
    public static e a(String adId, List staleDirs, int defaultsMask) {
        if ((defaultsMask & 1) != 0) {
            adId = null;
        }
        if ((defaultsMask & 2) != 0) {
            staleDirs = EmptyCollections.INSTANCE;
        }
        e job = new e("CleanupJob").h();
        Bundle bundle = new Bundle();
        if (adId != null) {
            bundle.putString("AD_ID_KEY", adId);
        }
        // The bundle holds either the ad id or a copy of the stale directory list, never both.
        if (adId == null) {
            bundle.putStringArrayList("STALE_DIRS_KEY", new ArrayList<>(staleDirs));
        }
        // The flag is true only when no ad id was given.
        return job.a(bundle).a(adId == null);
    }
}
