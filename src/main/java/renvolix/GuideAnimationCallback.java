/*
 * Drives a one-time guide that points at a target view. When the guide shows, it starts a bouncing
 * arrow animation and logs a show statistic, and a tap on the highlight clicks the real target
 * view. On dismiss it saves a seen flag to MMKV, stops the animation and runs the finish callback.
 * The animator is kept on the shared GuideViewHolder so the dismiss step can reach it.
 */
package renvolix;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;

import com.garrilia.story.statistics.CommonStatistickKt;
import com.tencent.mmkv.MMKV;

public final class GuideAnimationCallback extends GuideCallbackAdapter {
   public final GuideViewHolder holder;
   public final GuideFinishCallback onFinish;
   public final View targetView;

   public GuideAnimationCallback(GuideViewHolder holder, GuideFinishCallback onFinish, View targetView) {
      this.holder = holder;
      this.onFinish = onFinish;
      this.targetView = targetView;
   }

   @Override
   public final void onShown() {
      GuideViewHolder holder = this.holder;
      ImageView arrow = holder.arrow;
      if (arrow != null) {
         // The arrow moves 15 px down and back every 600 ms. The huge repeat count keeps it going
         // until onDismiss cancels it.
         ObjectAnimator animator = ObjectAnimator.ofFloat(arrow, View.TRANSLATION_Y, new float[]{0.0F, 15.0F, 0.0F});
         animator.setDuration(600L);
         animator.setRepeatCount(100000000);
         // Kept on the holder so onDismiss can cancel it. With no arrow, holder.animator is left
         // as it was.
         holder.animator = animator;
         animator.start();
      }

      CommonStatistickKt.logNewGuide("template_edit_guide", "show");
   }

   @Override
   public final void onTargetViewClick(GuideController controller) {
      // Forwards the tap so the underlying view reacts as if clicked directly. The controller is
      // not used.
      this.targetView.performClick();
   }

   @Override
   public final void onDismiss(int reason) {
      MMKV store = MmkvStore.store;
      // Written before the finish callback runs, so the flag is saved even if that callback
      // throws.
      MmkvStore.putValue(Boolean.TRUE, "new_user_export_video_guide");
      Animator animator = this.holder.animator;
      if (animator != null) {
         animator.cancel();
      }

      this.onFinish.invoke();
   }
}
