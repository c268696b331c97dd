/*
 * Declares ten callbacks that follow the lifecycle of an AudienceNetworkNativesActivity, and each
 * one receives that activity. The save, restore and result-state callbacks also carry a Bundle,
 * and onNewIntent carries the new Intent.
 */
package renvolix;

import android.content.Intent;
import android.os.Bundle;

import com.fb.ads.AudienceNetworkNativesActivity;

public interface ActivityLifecycleListener {
    void onActivityResultState(Bundle bundle, AudienceNetworkNativesActivity activity);

    void onBackPressed(AudienceNetworkNativesActivity activity);

    void onCreate(AudienceNetworkNativesActivity activity);

    void onDestroy(AudienceNetworkNativesActivity activity);

    void onNewIntent(Intent intent, AudienceNetworkNativesActivity activity);

    void onPause(AudienceNetworkNativesActivity activity);

    void onRestoreState(Bundle bundle, AudienceNetworkNativesActivity activity);

    void onResume(AudienceNetworkNativesActivity activity);

    void onSaveState(Bundle bundle, AudienceNetworkNativesActivity activity);

    void onStop(AudienceNetworkNativesActivity activity);
}
