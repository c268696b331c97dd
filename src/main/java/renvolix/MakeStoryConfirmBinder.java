package renvolix;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.LayoutMakeStoryConfirmDialogBinding;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Binds MakeStoryConfirmDialog's layout, as RetainCompileDialogBinder binds its sibling dialog.
 */
public final class MakeStoryConfirmBinder extends FunctionReferenceImpl implements ParamFunction {
   public static final MakeStoryConfirmBinder BINDER = new MakeStoryConfirmBinder(1, LayoutMakeStoryConfirmDialogBinding.class, "bind", "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/LayoutMakeStoryConfirmDialogBinding;", 0);

   public MakeStoryConfirmBinder(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object o) {
      View view = (View) o;
      int id = R.id.iv_close;
      ImageView close = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_close);
      if (close != null) {
         id = R.id.layout_content;
         LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_content);
         if (content != null) {
            id = R.id.tv_cancel;
            TextView cancel = (TextView) ViewBindings.findChildViewById(view, R.id.tv_cancel);
            if (cancel != null) {
               id = R.id.tv_confirm;
               TextView confirm = (TextView) ViewBindings.findChildViewById(view, R.id.tv_confirm);
               if (confirm != null) {
                  id = R.id.tv_content;
                  TextView message = (TextView) ViewBindings.findChildViewById(view, R.id.tv_content);
                  if (message != null) {
                     id = R.id.tv_title;
                     TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                     if (title != null) {
                        return new LayoutMakeStoryConfirmDialogBinding((RelativeLayout) view, close, content, cancel, confirm, message, title);
                     }
                  }
               }
            }
         }
      }
      ErrorReporter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      return null;
   }
}
