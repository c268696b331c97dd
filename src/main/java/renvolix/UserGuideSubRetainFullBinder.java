/*
 * Binds an inflated view tree to LayoutUserGuideSubRetainFullBinding, acting as a Kotlin function
 * reference to that class's bind(View) method so it can be passed where a one-argument function is
 * expected. invoke looks up seventeen child views in a fixed order, recording each id in missingId
 * before its lookup, and stops at the first that is absent. If all are found, it builds the
 * binding from the root and twelve of them; otherwise it reports the resource name of the missing
 * id.
 */
package renvolix;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.LayoutUserGuideSubRetainFullBinding;
import com.garrilia.story.widget.LifecycleLottieView;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class UserGuideSubRetainFullBinder extends FunctionReferenceImpl implements ParamFunction {
   /**
    * Shared singleton. The arguments give arity 1, the owning class, the name bind and its JVM
    * signature, which FunctionReferenceImpl keeps for reflection and equality checks.
    */
   public static final UserGuideSubRetainFullBinder BINDER = new UserGuideSubRetainFullBinder(1, LayoutUserGuideSubRetainFullBinding.class, "bind", "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/LayoutUserGuideSubRetainFullBinding;", 0);

   public UserGuideSubRetainFullBinder(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object obj) {
      // A non-View argument throws ClassCastException here.
      View root = (View) obj;
      // missingId holds the id of the view being checked, reported if it is absent
      int missingId = R.id.bg_head;
      // findChildViewById searches the root's descendants but not the root itself, and finds
      // nothing when the root is not a ViewGroup; in that case bg_head, the first id, is the one
      // reported.
      if ((ImageView) ViewBindings.findChildViewById(root, R.id.bg_head) != null) {
         // For example, if btn_full_goon is absent, missingId already holds its id, so the report
         // names btn_full_goon and the later ids are never looked up.
         missingId = R.id.btn_full_goon;
         TextView btnFullGoon = (TextView) ViewBindings.findChildViewById(root, R.id.btn_full_goon);
         if (btnFullGoon != null) {
            missingId = R.id.cl_guide_sub;
            if ((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.cl_guide_sub) != null) {
               missingId = R.id.iv_full_cancel;
               ImageView ivFullCancel = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_full_cancel);
               if (ivFullCancel != null) {
                  missingId = R.id.iv_ic;
                  if ((ImageView) ViewBindings.findChildViewById(root, R.id.iv_ic) != null) {
                     missingId = R.id.ll_guide_privacy;
                     if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.ll_guide_privacy) != null) {
                        missingId = R.id.lottie_sub;
                        LifecycleLottieView lottieSub = (LifecycleLottieView) ViewBindings.findChildViewById(root, R.id.lottie_sub);
                        if (lottieSub != null) {
                           missingId = R.id.shadow_view;
                           View shadowView = ViewBindings.findChildViewById(root, R.id.shadow_view);
                           if (shadowView != null) {
                              missingId = R.id.tv_coupon;
                              TextView tvCoupon = (TextView) ViewBindings.findChildViewById(root, R.id.tv_coupon);
                              if (tvCoupon != null) {
                                 missingId = R.id.tv_give_up;
                                 TextView tvGiveUp = (TextView) ViewBindings.findChildViewById(root, R.id.tv_give_up);
                                 if (tvGiveUp != null) {
                                    missingId = R.id.tv_guide_price_desc;
                                    TextView tvGuidePriceDesc = (TextView) ViewBindings.findChildViewById(root, R.id.tv_guide_price_desc);
                                    if (tvGuidePriceDesc != null) {
                                       missingId = R.id.tv_guide_privacy;
                                       TextView tvGuidePrivacy = (TextView) ViewBindings.findChildViewById(root, R.id.tv_guide_privacy);
                                       if (tvGuidePrivacy != null) {
                                          missingId = R.id.tv_guide_terms;
                                          TextView tvGuideTerms = (TextView) ViewBindings.findChildViewById(root, R.id.tv_guide_terms);
                                          if (tvGuideTerms != null) {
                                             missingId = R.id.tv_restore;
                                             TextView tvRestore = (TextView) ViewBindings.findChildViewById(root, R.id.tv_restore);
                                             if (tvRestore != null) {
                                                missingId = R.id.tv_sub_desc;
                                                TextView tvSubDesc = (TextView) ViewBindings.findChildViewById(root, R.id.tv_sub_desc);
                                                if (tvSubDesc != null) {
                                                   missingId = R.id.tv_sub_desc2;
                                                   TextView tvSubDesc2 = (TextView) ViewBindings.findChildViewById(root, R.id.tv_sub_desc2);
                                                   if (tvSubDesc2 != null) {
                                                      missingId = R.id.tv_title_head;
                                                      // tv_title_head, like bg_head, cl_guide_sub, iv_ic
                                                      // and ll_guide_privacy, must exist but is not passed
                                                      // to the binding.
                                                      if ((TextView) ViewBindings.findChildViewById(root, R.id.tv_title_head) != null) {
                                                         // The root is cast to ConstraintLayout, so any other
                                                         // root type throws ClassCastException even after
                                                         // every child was found.
                                                         return new LayoutUserGuideSubRetainFullBinding((ConstraintLayout) root, btnFullGoon, ivFullCancel, lottieSub, shadowView, tvCoupon, tvGiveUp, tvGuidePriceDesc, tvGuidePrivacy, tvGuideTerms, tvRestore, tvSubDesc, tvSubDesc2);
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Builds the message from the full resource name of missingId, the first absent view.
      ErrorReporter.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
      // Reached only if throwNullPointer returns, in which case the caller gets null.
      return null;
   }
}
