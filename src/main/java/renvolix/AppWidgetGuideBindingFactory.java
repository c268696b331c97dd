package renvolix;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.databinding.DialogAppWidgetGuideBinding;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** Binds the widget guide dialog's layout for AppWidgetGuideDialog's binding delegate. */
public final class AppWidgetGuideBindingFactory extends FunctionReferenceImpl implements ParamFunction {

    public static final AppWidgetGuideBindingFactory INSTANCE = new AppWidgetGuideBindingFactory(1, DialogAppWidgetGuideBinding.class, "bind",
            "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/DialogAppWidgetGuideBinding;", 0);

    public @Override final Object invoke(Object p) {
        View p0 = (View) p;
        int id = com.garrilia.story.android.R.id.first_text;
        TextView firstText = (TextView) ViewBindings.findChildViewById(p0, id);
        if (firstText != null) {
            id = com.garrilia.story.android.R.id.second_text;
            TextView secondText = (TextView) ViewBindings.findChildViewById(p0, id);
            if (secondText != null) {
                return new DialogAppWidgetGuideBinding((ConstraintLayout) p0, firstText, secondText);
            }
        }
        ErrorReporter.fail("Missing required view with ID: ".concat(p0.getResources().getResourceName(id)));
        return null;
    }

    public AppWidgetGuideBindingFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
