package org.galvalor.stark.ironsource;

/**
 * Whether the adapters already started ironSource's demand-only interstitials in this process.
 */
final class IronSourceFlags {

    static boolean interstitialInitialized;

    private IronSourceFlags() {
    }
}
