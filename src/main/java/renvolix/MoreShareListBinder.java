package renvolix;

import android.view.View;

import com.garrilia.story.android.databinding.FramentAppMoreShareBinding;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference to FramentAppMoreShareBinding.bind, which ShareFragment's binding delegate
 * calls on its view.
 */
public final class MoreShareListBinder extends FunctionReferenceImpl implements ParamFunction {
    public static final MoreShareListBinder BIND_FUNCTION = new MoreShareListBinder(1, FramentAppMoreShareBinding.class, "bind",
            "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/FramentAppMoreShareBinding;", 0);

    @Override
    public final Object invoke(Object view) {
        return FramentAppMoreShareBinding.bind((View) view);
    }

    public MoreShareListBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
