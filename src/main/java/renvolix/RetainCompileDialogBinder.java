/*
 * Kotlin function reference that binds an inflated view to
 * LayoutMakeStoryRetainCompileDialogBinding, shared through the single BINDER instance. invoke
 * looks up five child views in a fixed order and builds the binding from the root view, ll_root
 * and the two button texts; tv_summary and tv_title are only checked for presence.
 */
package renvolix;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.LayoutMakeStoryRetainCompileDialogBinding;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RetainCompileDialogBinder extends FunctionReferenceImpl implements ParamFunction {
   /**
    * Arity 1 and the signature string describe the bind(View) method this reference stands for.
    */
   public static final RetainCompileDialogBinder BINDER = new RetainCompileDialogBinder(1, LayoutMakeStoryRetainCompileDialogBinding.class, "bind", "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/LayoutMakeStoryRetainCompileDialogBinding;", 0);

   public RetainCompileDialogBinder(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object o) {
      View view = (View) o;
      // id always holds the view being looked up, so a failure message names the first missing
      // view; if tv_positive is absent, id is still R.id.tv_positive.
      int id = R.id.ll_root;
      LinearLayout root = (LinearLayout)ViewBindings.findChildViewById(view, R.id.ll_root);
      if (root != null) {
         id = R.id.tv_negative;
         TextView negative = (TextView)ViewBindings.findChildViewById(view, R.id.tv_negative);
         if (negative != null) {
            id = R.id.tv_positive;
            TextView positive = (TextView)ViewBindings.findChildViewById(view, R.id.tv_positive);
            if (positive != null) {
               id = R.id.tv_summary;
               if ((TextView)ViewBindings.findChildViewById(view, R.id.tv_summary) != null) {
                  id = R.id.tv_title;
                  if ((TextView)ViewBindings.findChildViewById(view, R.id.tv_title) != null) {
                     // The passed view must be a RelativeLayout, or this cast throws.
                     return new LayoutMakeStoryRetainCompileDialogBinding((RelativeLayout)view, root, negative, positive);
                  }
               }
            }
         }
      }

      // Reached only when some lookup returned null.
      ErrorReporter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      return null;
   }
}
