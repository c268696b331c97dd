/*
 * Wraps FragmentVideoShareBinding.bind as a one-argument function object; BINDER is a ready
 * instance whose invoke turns a View into its binding.
 */
package renvolix;

import android.view.View;

import com.garrilia.story.android.databinding.FragmentVideoShareBinding;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class VideoShareBinder2 extends FunctionReferenceImpl implements ParamFunction {
    public static final VideoShareBinder2 BINDER = new VideoShareBinder2(1, FragmentVideoShareBinding.class, "bind", "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/FragmentVideoShareBinding;", 0);

    public VideoShareBinder2(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-View argument fails the cast with ClassCastException.
        return FragmentVideoShareBinding.bind((View) obj);
    }
}
