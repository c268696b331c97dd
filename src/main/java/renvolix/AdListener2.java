package renvolix;

import android.util.Log;

public final class AdListener2 implements AdCallback {

   /**
    * Every callback casts holder.target to CallbackWrapper, so it must hold one whenever ad events
    * arrive.
    */
   public final TaskDispatcher holder;

   public AdListener2(TaskDispatcher holder) {
      this.holder = holder;
   }

   @Override
   public final void onAdShown() {
      Log.d("Nova-FOR-TEST", "interstitial close");
      ((CallbackWrapper)this.holder.target).notifyShown();
   }

   @Override
   public final void onAdOpened() {
      ((CallbackWrapper)this.holder.target).notifyOpened();
   }

   @Override
   public final void onAdClicked() {
      ((CallbackWrapper)this.holder.target).notifyClicked();
   }

   @Override
   public final void onAdClosed() {
      Log.d("Nova-FOR-TEST", "interstitial close");
      ((CallbackWrapper)this.holder.target).notifyClosed();
   }

   @Override
   public final void onAdClosed2() {
      CallbackWrapper wrapper = (CallbackWrapper)this.holder.target;
      // The toast is cancelled before finished listeners are notified.
      ToastUtils.cancelToast();
      wrapper.notifyFinished();
   }
}
