package renvolix;

import android.view.View;

import com.garrilia.story.android.databinding.LayoutSetMealDialogBinding;

import kotlin.jvm.functions.Function1;

/**
 * SetMealDialog's binding factory for ViewBindingDelegate: LayoutSetMealDialogBinding.bind on the
 * dialog's root view.
 */
public final class SetMealBinder implements Function1<View, LayoutSetMealDialogBinding> {

    public static final SetMealBinder INSTANCE = new SetMealBinder();

    @Override
    public LayoutSetMealDialogBinding invoke(View view) {
        return LayoutSetMealDialogBinding.bind(view);
    }
}
