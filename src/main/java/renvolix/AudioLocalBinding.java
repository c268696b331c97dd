/*
 * Binds an inflated root view to a FragmentAudioLocalBinding, exposed as a function object that
 * takes the View and returns the binding. It looks up the exception layout first, then the audio
 * RecyclerView. The first one missing ends the lookup, and its resource name goes into the thrown
 * error.
 */
package renvolix;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.FragmentAudioLocalBinding;
import com.garrilia.story.widget.ExceptionLayout;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class AudioLocalBinding extends FunctionReferenceImpl implements ParamFunction {
    /**
     * Shared single instance whose constructor arguments describe the static bind(View) method,
     * which takes one argument.
     */
    public static final AudioLocalBinding BINDING_FACTORY = new AudioLocalBinding(1, FragmentAudioLocalBinding.class, "bind", "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/FragmentAudioLocalBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // id always names the view currently being looked up, so the error reports whichever one
        // was absent.
        int id = R.id.exception_layout;
        ExceptionLayout exceptionLayout = ViewBindings.findChildViewById(view, R.id.exception_layout);
        if (exceptionLayout != null) {
            id = R.id.recycler_audio;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recycler_audio);
            if (recyclerView != null) {
                // The root must be a ConstraintLayout or the cast fails. The exception layout is
                // only checked for presence here and is not handed to the binding.
                return new FragmentAudioLocalBinding((ConstraintLayout) view, recyclerView);
            }
        }
        Intrinsics.throwNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    public AudioLocalBinding(int i2, Class cls, String str, String str2, int i3)
    {
        super(i2, cls,str,str2,i3);
    }
}
