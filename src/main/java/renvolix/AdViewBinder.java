package renvolix;

import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class AdViewBinder extends AppUtils {
   public final FrameLayout container;
   public final AdEventListener2 adListener;
   public final AdManager adLoader;
   public final LifecycleOwner lifecycleOwner;
   public final String placementId;

   public AdViewBinder(String placementId, LifecycleOwner lifecycleOwner, AdManager adLoader, FrameLayout container, AdEventListener2 adListener) {
      this.placementId = placementId;
      this.lifecycleOwner = lifecycleOwner;
      this.adLoader = adLoader;
      this.container = container;
      this.adListener = adListener;
   }

   @Override
   public final void onPrepare() {
      AdEventListener2 listener = this.adListener;
      if (listener != null) {
         listener.onReady();
      }

   }

   @Override
   public final void onRelease() {
      LifecycleOwner owner = this.lifecycleOwner;
      Lifecycle.State state = null;
      Lifecycle lifecycle;
      if (owner != null) {
         lifecycle = owner.getLifecycle();
      } else {
         lifecycle = null;
      }

      if (lifecycle != null) {
         state = lifecycle.getCurrentState();
      }

      if (state != Lifecycle.State.DESTROYED) {
         this.adLoader.bindAd(this.placementId, this.container, this.adListener, this.lifecycleOwner);
      }
   }
}
