/*
 * Kotlin function reference for LayoutWelcomeBackBinding.bind(View), letting the binding factory
 * be passed as a one-argument function; INSTANCE is the shared object.
 */
package renvolix;

import android.view.View;

import com.garrilia.story.android.databinding.LayoutWelcomeBackBinding;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class WelcomeBackBindingFunction2 extends FunctionReferenceImpl implements ParamFunction {
    public static final WelcomeBackBindingFunction2 INSTANCE = new WelcomeBackBindingFunction2(1, LayoutWelcomeBackBinding.class, "bind",
            "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/LayoutWelcomeBackBinding;", 0);

    @Override
    public final Object invoke(Object view) {
        // An argument that is not a View throws ClassCastException.
        return LayoutWelcomeBackBinding.bind((View) view);
    }

    public WelcomeBackBindingFunction2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
