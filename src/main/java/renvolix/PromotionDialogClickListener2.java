/*
 * Handles taps on a PromotionDialog's buttons. Action 0 runs the dialog's pending task, any other
 * action runs its dismiss callback, and both then close the dialog. A null callback is skipped and
 * the dialog still closes.
 */
package renvolix;

import android.view.View;

import com.garrilia.story.dialog.PromotionDialog;

public final class PromotionDialogClickListener2 implements View.OnClickListener {
   public final int action;
   public final PromotionDialog dialog;

   public PromotionDialogClickListener2(PromotionDialog dialog, int action) {
      this.action = action;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      switch (this.action) {
         case 0: {
            PromotionDialog dialog = this.dialog;
            kotlin.jvm.functions.Function0 pendingTask = dialog.pendingTask;
            if (pendingTask != null) {
               pendingTask.invoke();
            }

            // dismissAllowingStateLoss still closes the dialog after the host has saved its state,
            // where a plain dismiss would throw.
            dialog.dismissAllowingStateLoss();
            break;
         }
         default: {
            PromotionDialog dialog = this.dialog;
            kotlin.jvm.functions.Function0 onDismissCallback = dialog.onDismissCallback;
            if (onDismissCallback != null) {
               onDismissCallback.invoke();
            }

            dialog.dismissAllowingStateLoss();
         }
      }

   }
}
