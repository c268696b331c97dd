package renvolix;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ViewDrawListener implements ViewTreeObserver.OnDrawListener {
   public final FirstDrawTracker owner;
   public final View view;

   public ViewDrawListener(FirstDrawTracker owner, View view) {
      this.owner = owner;
      this.view = view;
   }

   @Override
   public final void onDraw() {
      // Work is posted to the handler because an OnDrawListener must not modify the view tree
      // inside onDraw.
      DispatchRunnable runnable = new DispatchRunnable(this, false, this, 15);
      ResourceLock.getHandler().post(runnable);
   }
}
