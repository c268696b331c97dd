/*
 * Function object wrapping FragmentVideoShareBinding.bind: one shared instance turns a View into
 * its binding.
 */
package renvolix;

import android.view.View;

import com.garrilia.story.android.databinding.FragmentVideoShareBinding;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class VideoShareBinder extends FunctionReferenceImpl implements ParamFunction {
    /**
     * The arguments record arity 1, the owning class, the method name and its JVM signature for
     * the reference's metadata.
     */
    public static final VideoShareBinder INSTANCE = new VideoShareBinder(1, FragmentVideoShareBinding.class, "bind", "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/FragmentVideoShareBinding;", 0);

    public VideoShareBinder(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        return FragmentVideoShareBinding.bind((View) obj);
    }
}
