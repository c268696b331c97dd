/*
 * Wraps one no-argument action on an AnimationPanel, picked by the kind given at construction.
 * Kind 0 looks up the panel's required child views and builds a LayoutAnimationViewBinding from
 * them, reporting the first absent one through ErrorReporter. Every other kind starts an
 * asynchronous resource load on the panel's stateHelper and returns kotlin.Unit. Both fields are
 * final, so each instance always runs the same branch.
 */
package renvolix;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.LayoutAnimationViewBinding;
import com.garrilia.story.widget.ExceptionLayout;

public final class AnimationPanelAction implements ZeroArgFunction {
   /**
    * Only 0 selects the binding branch; any other value, negative ones included, falls to the
    * default branch.
    */
   public final int kind;
   public final AnimationPanel view;

   public AnimationPanelAction(AnimationPanel view, int kind) {
      this.kind = kind;
      this.view = view;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            // Binds the panel's layout; the ID of the first missing required child is reported
            AnimationPanel root = this.view;
            // missingId is set before each lookup, so when a lookup returns null it still names
            // that child; for example, with iv_close absent the chain stops at that check and
            // missingId stays R.id.iv_close.
            int missingId = R.id.exception_view_ani;
            ExceptionLayout exceptionLayout = (ExceptionLayout)ViewBindings.findChildViewById(root, missingId);
            if (exceptionLayout != null) {
               missingId = R.id.iv_close;
               if ((ImageView)ViewBindings.findChildViewById(root, missingId) != null) {
                  missingId = R.id.iv_confirm;
                  if ((ImageView)ViewBindings.findChildViewById(root, missingId) != null) {
                     missingId = R.id.rl_ani_root;
                     // Only exceptionLayout, aniRoot and bottomLine are passed to the binding; the
                     // other children are checked for presence and then dropped.
                     RelativeLayout aniRoot = (RelativeLayout)ViewBindings.findChildViewById(root, missingId);
                     if (aniRoot != null) {
                        missingId = R.id.rv_animation_list;
                        if ((RecyclerView)ViewBindings.findChildViewById(root, missingId) != null) {
                           missingId = R.id.seek_bar;
                           if ((SeekBar)ViewBindings.findChildViewById(root, missingId) != null) {
                              missingId = R.id.tv_content;
                              if ((TextView)ViewBindings.findChildViewById(root, missingId) != null) {
                                 missingId = R.id.tv_duration;
                                 if ((TextView)ViewBindings.findChildViewById(root, missingId) != null) {
                                    missingId = R.id.tv_duration_hint;
                                    if ((TextView)ViewBindings.findChildViewById(root, missingId) != null) {
                                       missingId = R.id.v_bottom_line;
                                       View bottomLine = ViewBindings.findChildViewById(root, missingId);
                                       if (bottomLine != null) {
                                          return new LayoutAnimationViewBinding(root, exceptionLayout, aniRoot, bottomLine);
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

            // getResourceName turns the numeric ID into its resource name for the message; if fail
            // returns, invoke gives back null instead of a binding.
            ErrorReporter.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
            return null;
         }
         default: {
            ResourceRepository repository = this.view.stateHelper;
            // Without a stateHelper nothing is loaded, but Unit is still returned.
            if (repository != null) {
               repository.loadResourcesAsync(8, true, true);
            }

            return kotlin.Unit.INSTANCE;
         }
      }
   }
}
