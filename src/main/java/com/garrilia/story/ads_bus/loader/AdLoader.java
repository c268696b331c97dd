package com.garrilia.story.ads_bus.loader;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.garrilia.story.ads_bus.AdEventListener;

/** An ad type's manager as the make-same screen uses it (AbsADManager): preload a placement, show it. */
public interface AdLoader {
    void preload(String placement, LifecycleOwner lifecycleOwner);

    /** Shows the placement in container, or on its own screen when there is none. */
    void show(Context context, String placement, FrameLayout container, AdEventListener listener,
              LifecycleOwner lifecycleOwner);

    /** The calls with defaults (mask and marker as Kotlin passes them; every default is null). */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void preload$default(AdLoader loader, String placement, LifecycleOwner lifecycleOwner, int mask,
                                           Object marker) {
            loader.preload(placement, (mask & 2) != 0 ? null : lifecycleOwner);
        }

        public static void show$default(AdLoader loader, Context context, String placement, FrameLayout container,
                                        AdEventListener listener, LifecycleOwner lifecycleOwner, int mask,
                                        Object marker) {
            loader.show(context, placement, (mask & 4) != 0 ? null : container, (mask & 8) != 0 ? null : listener,
                    (mask & 16) != 0 ? null : lifecycleOwner);
        }
    }
}
