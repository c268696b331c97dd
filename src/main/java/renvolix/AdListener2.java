package renvolix;

import android.util.Log;

public final class AdListener2 implements AdCallback {

   /**
    * The backup H5 interstitial's show listener: holder is TaskDispatcher kind 11, whose target is the
    * caller's AdCallbackAdapter, told as InterstitialAdListener tells it for the placement's own ad.
    */
   public final TaskDispatcher holder;

   public AdListener2(TaskDispatcher holder) {
      this.holder = holder;
   }

   /**
    * As InterstitialAdListener.onAdShown falls back to this backup H5 ad, the backup's own onAdShown
    * ends the ad for the caller (its helper, CallbackWrapper's role, hears onExit), as the log says.
    */
   @Override
   public final void onAdShown() {
      Log.d("Nova-FOR-TEST", "interstitial close");
      ((AdCallbackAdapter)this.holder.target).onExit();
   }

   @Override
   public final void onAdOpened() {
      ((AdCallbackAdapter)this.holder.target).onEnter();
   }

   @Override
   public final void onAdClicked() {
      ((AdCallbackAdapter)this.holder.target).onPrepare();
   }

   @Override
   public final void onAdClosed() {
      Log.d("Nova-FOR-TEST", "interstitial close");
      ((AdCallbackAdapter)this.holder.target).onExit();
   }

   /** A show that failed ends the ad for the caller, as its close does. */
   @Override
   public final void onShowFailed() {
      ((AdCallbackAdapter)this.holder.target).onExit();
   }

   @Override
   public final void onAdClosed2() {
      AdCallbackAdapter wrapper = (AdCallbackAdapter)this.holder.target;
      // The toast is cancelled before finished listeners are notified.
      ToastUtils.cancelToast();
      wrapper.onRelease();
   }
}
