package renvolix;

import android.view.View;

import com.garrilia.story.android.databinding.LayoutVipTipDialogBinding;

/**
 * Function reference to LayoutVipTipDialogBinding.bind(View), shared through BINDER.
 */
public final class VipTipDialogBinder extends kotlin.jvm.internal.FunctionReferenceImpl implements ParamFunction {
    public static final VipTipDialogBinder BINDER = new VipTipDialogBinder(1, LayoutVipTipDialogBinding.class, "bind", "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/LayoutVipTipDialogBinding;", 0);

    public VipTipDialogBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // renvolix.ParamFunction
    public final Object invoke(Object obj) {
        return LayoutVipTipDialogBinding.bind((View) obj);
    }
}
