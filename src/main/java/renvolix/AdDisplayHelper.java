/*
 * Lets an ad manager load an ad or show one in a layout, using static helpers that take a bit mask
 * of arguments to leave at their defaults. showAdInLayout casts the helper to AbsADManager and
 * calls loadAndShowAd with mask 0. There, a disabled or already ready placement ends at the
 * listener's onComplete. Otherwise the listener is tied to the lifecycle and the ad renders.
 */
package renvolix;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.garrilia.story.ads_bus.factory.AbsADManager$loadAndShow$1$1;

public interface AdDisplayHelper {
    void loadAd(String placementId, AppUtils eventCallback);

    default void showAdInLayout(String str, FrameLayout frameLayout, AdEventListener2 adEventListener, LifecycleOwner lifecycleOwner) {
        // The feeds' native slot: loadAndShowAd with every argument given, behind its enabled/ready checks.
        loadAndShowAd((AbsADManager) this, null, str, frameLayout, adEventListener, lifecycleOwner, 0);
    }

    // Bits of i mark the arguments that are left at their defaults.
    static void loadAndShowAd(AbsADManager absADManager, Context context, String str, FrameLayout frameLayout, AdEventListener2 adEventListener, LifecycleOwner lifecycleOwner, int i) {
        // Bits 4 and 8 replace the layout and the listener with null, and bit 32 sets the flag
        // handed to doRender.
        FrameLayout frameLayout2 = (i & 4) != 0 ? null : frameLayout;
        AdEventListener2 adEventListener2 = (i & 8) != 0 ? null : adEventListener;
        boolean z6 = (i & 32) != 0;
        absADManager.getClass();
        // Holding the listener in a box lets the lifecycle observer built below share it.
        ObjectHolder objectHolder = new ObjectHolder(0);
        objectHolder.value = adEventListener2;
        if (!absADManager.isEnabled(str)) {
            AdEventListener2 adEventListener3 = (AdEventListener2) objectHolder.value;
            if (adEventListener3 != null) {
                adEventListener3.onComplete();
                return;
            }
            return;
        }
        if (!absADManager.isReady(str)) {
            if (lifecycleOwner != null) {
                // Skipped for a null owner, which still renders.
                lifecycleOwner.getLifecycle().addObserver(new AbsADManager$loadAndShow$1$1(objectHolder, lifecycleOwner));
            }
            absADManager.doRender(str, frameLayout2, (AdEventListener2) objectHolder.value, lifecycleOwner, z6);
            return;
        }
        AdEventListener2 adEventListener4 = (AdEventListener2) objectHolder.value;
        if (adEventListener4 != null) {
            adEventListener4.onComplete();
        }
    }

    static void showAd(InterstitialAdController controller, Context activity, String str, AdEventListener2 adEventListener, LifecycleOwner lifecycleOwner, int i) {
        // Only bit 8 matters here: it nulls the listener before the controller shows the ad.
        AdEventListener2 adEventListener2 = (i & 8) != 0 ? null : adEventListener;
        controller.showAdWithCallback(activity, str, adEventListener2, lifecycleOwner);
    }
}
