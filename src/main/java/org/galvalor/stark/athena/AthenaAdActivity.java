package org.galvalor.stark.athena;

import android.app.Activity;

/**
 * The own network's ad screen, as its adapters register it under their source tag
 * (core.registry.AdapterRegistry); the interstitial itself shows in AthenaInterstitialAdActivity.
 */
public class AthenaAdActivity extends Activity {
}
