/*
 * View-binding factory used as a Kotlin function reference: given a root view, it looks up each
 * required child and returns a LayoutGaveupEditBinding. The lookups are nested in a fixed order.
 * Before each one, i2 is set to the ID being looked up, so when a child is missing control falls
 * through to a single error that names that ID.
 */
package renvolix;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.LayoutGaveupEditBinding;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class LayoutGaveupEditBinder extends FunctionReferenceImpl implements ParamFunction {
    /**
     * Shared singleton; the first argument is the arity, one View parameter, and the rest describe
     * the static bind method for Kotlin's function-reference machinery.
     */
    public static final LayoutGaveupEditBinder INSTANCE = new LayoutGaveupEditBinder(1, LayoutGaveupEditBinding.class, "bind", "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/LayoutGaveupEditBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        View p1 = (View) obj;
        int i2 = R.id.constraintLayout;
        // The constraint layout and the title view are only checked for presence; neither is
        // passed to the binding.
        if (((ConstraintLayout) ViewBindings.findChildViewById(p1, R.id.constraintLayout)) != null) {
            i2 = R.id.iv_cancel;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(p1, R.id.iv_cancel);
            if (imageView != null) {
                i2 = R.id.tv_ineffective;
                TextView textView = (TextView) ViewBindings.findChildViewById(p1, R.id.tv_ineffective);
                if (textView != null) {
                    i2 = R.id.tv_material;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(p1, R.id.tv_material);
                    if (textView2 != null) {
                        i2 = R.id.tv_music;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(p1, R.id.tv_music);
                        if (textView3 != null) {
                            i2 = R.id.tv_template;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(p1, R.id.tv_template);
                            if (textView4 != null) {
                                i2 = R.id.tv_title;
                                if (((TextView) ViewBindings.findChildViewById(p1, R.id.tv_title)) != null) {
                                    // The root itself is cast to ConstraintLayout, so a root of
                                    // any other type throws ClassCastException.
                                    return new LayoutGaveupEditBinding((ConstraintLayout) p1, imageView, textView, textView2, textView3, textView4);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns the failing numeric ID
        // into its resource name for the message.
        ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(p1.getResources().getResourceName(i2)));
        return null;
    }

    public LayoutGaveupEditBinder(int p1, Class p2, String p3, String p4, int p5) {
        super(p1, p2, p3, p4, p5);
    }
}
