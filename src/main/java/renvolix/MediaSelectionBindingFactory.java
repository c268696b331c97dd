package renvolix;

import android.view.View;

import com.garrilia.story.android.databinding.FragmentMediaSelectionBinding;

/**
 * Function reference to FragmentMediaSelectionBinding.bind(View), shared through INSTANCE.
 */
public final class MediaSelectionBindingFactory extends kotlin.jvm.internal.FunctionReferenceImpl implements ParamFunction {
    public static final MediaSelectionBindingFactory INSTANCE = new MediaSelectionBindingFactory(1, FragmentMediaSelectionBinding.class, "bind", "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/FragmentMediaSelectionBinding;", 0);

    public MediaSelectionBindingFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // renvolix.ParamFunction
    public final Object invoke(Object obj) {
        return FragmentMediaSelectionBinding.bind((View) obj);
    }
}
