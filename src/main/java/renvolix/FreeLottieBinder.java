/*
 * Kotlin function reference that turns an inflated root view into a FragmentFreeLottieBinding. It
 * requires the lottie child view, and when that child is absent it reports an error naming the
 * missing resource.
 */
package renvolix;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.databinding.FragmentFreeLottieBinding;
import com.garrilia.story.widget.LifecycleLottieView;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class FreeLottieBinder extends FunctionReferenceImpl implements ParamFunction {

    public static final FreeLottieBinder INSTANCE;

    static {
        // One shared instance. The arguments give arity 1 and the owner, name and JVM signature of
        // the bind method for Kotlin's reference metadata.
        FreeLottieBinder binder = new FreeLottieBinder(1, FragmentFreeLottieBinding.class,
                "bind", "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/FragmentFreeLottieBinding;", 0);
        INSTANCE = binder;
    }

    @Override
    public final Object invoke(Object obj) {
        View p0 = (View) obj;
        // The root must be a ConstraintLayout and the child a LifecycleLottieView, or the casts
        // below throw ClassCastException.
        View childViewById = ViewBindings.findChildViewById(p0, com.garrilia.story.android.R.id.lottie);
        if (childViewById != null) {
            return new FragmentFreeLottieBinding((ConstraintLayout) p0, (LifecycleLottieView) childViewById);
        }
        // If throwNullPointer returns normally, the method returns null.
        ErrorReporter.throwNullPointer("Missing required view with ID: "
                .concat(p0.getResources().getResourceName(com.garrilia.story.android.R.id.lottie)));
        return null;
    }

    public FreeLottieBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
