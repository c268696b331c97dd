/*
 * Builds an ActivityTextEditBinding from a root view by finding three required children, an
 * EditText and two ImageViews, and wrapping them together with the root cast to LinearLayout. The
 * shared BIND_FACTORY instance serves as a one-argument function. If any child lookup returns
 * null, it raises an exception that names the resource of the first ID it could not find.
 */
package renvolix;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.ActivityTextEditBinding;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityTextEditBindingFactory extends FunctionReferenceImpl implements ParamFunction {
    /**
     * The arity of 1 and the bind signature describe the reference this function object
     * represents, while invoke performs the binding itself.
     */
    public static final ActivityTextEditBindingFactory BIND_FACTORY = new ActivityTextEditBindingFactory(1, ActivityTextEditBinding.class, "bind", "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/ActivityTextEditBinding;", 0);

    @Override
    public final Object invoke(Object arg) {
        View p1 = (View) arg;
        // i2 holds the ID currently being looked up and is reassigned before each lookup, so after
        // a failed lookup it names the missing view.
        int i2 = R.id.edit_text;
        EditText itemTextbox = (EditText) ViewBindings.findChildViewById(p1, R.id.edit_text);
        if (itemTextbox != null) {
            i2 = R.id.img_close;
            ImageView imageClear = (ImageView) ViewBindings.findChildViewById(p1, R.id.img_close);
            if (imageClear != null) {
                i2 = R.id.img_done;
                ImageView imageDone = (ImageView) ViewBindings.findChildViewById(p1, R.id.img_done);
                if (imageDone != null) {
                    // The root is cast to LinearLayout, so a root view of any other type fails
                    // here with ClassCastException.
                    return new ActivityTextEditBinding((LinearLayout) p1, itemTextbox, imageClear, imageDone);
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName turns the ID left in i2 into a
        // readable name for the message.
        Intrinsics.throwNpe("Missing required view with ID: ".concat(p1.getResources().getResourceName(i2)));
        // throwNpe throws, so this null is never actually returned.
        return null;
    }

    public ActivityTextEditBindingFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
