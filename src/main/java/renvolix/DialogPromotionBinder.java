package renvolix;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.databinding.DialogPromotionBinding;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class DialogPromotionBinder extends FunctionReferenceImpl implements ParamFunction {
    public static final DialogPromotionBinder FACTORY = new DialogPromotionBinder(1, DialogPromotionBinding.class, "bind", "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/DialogPromotionBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        int id = com.garrilia.story.android.R.id.img_dialog_content;
        ImageView childAt = ViewBindings.findChildViewById(view, com.garrilia.story.android.R.id.img_dialog_content);
        if (childAt != null) {
            id = com.garrilia.story.android.R.id.view_close;
            View childAt2 = ViewBindings.findChildViewById(view, com.garrilia.story.android.R.id.view_close);
            if (childAt2 != null) {
                return new DialogPromotionBinding((ConstraintLayout) view, childAt, childAt2);
            }
        }
        ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    public DialogPromotionBinder(int arity, Class type, String name, String signature, int flags) {
        super(arity, type, name, signature, flags);
    }

}
