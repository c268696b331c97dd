/*
 * Kotlin function reference to LayoutWelcomeBackBinding.bind, exposed as one shared BINDER
 * instance. Invoking it casts the argument to View and returns the binding for that view.
 */
package renvolix;

import android.view.View;

import com.garrilia.story.android.databinding.LayoutWelcomeBackBinding;

public final class WelcomeBackBindingFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements ParamFunction {
    /**
     * Arity 1, the owner class, the method name and the JVM signature together describe the
     * referenced bind method.
     */
    public static final WelcomeBackBindingFunction BINDER = new WelcomeBackBindingFunction(1, LayoutWelcomeBackBinding.class, "bind",
            "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/LayoutWelcomeBackBinding;", 0);

    public WelcomeBackBindingFunction(int i, Class owner, String name, String signature, int i1) {
        super(i, owner, name, signature, i1);
    }

    @Override
    public final Object invoke(Object p1) {
        return LayoutWelcomeBackBinding.bind((View) p1);
    }
}
