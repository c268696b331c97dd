package org.galvalor.stark.core;

/**
 * Base of the listeners that a network adapter's loadAd reports to; each ad format's listener
 * extends it.
 */
public interface AdLoadCallback {

    void onFailed(AdError2 error);
}
