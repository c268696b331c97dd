/*
 * Binds a root view to FragmentVideoLocalBinding by finding three required children: the video
 * RecyclerView, the import-sound TextView and the bottom cover view. Children are checked in that
 * order, and id tracks the one being looked up, so a failure names the first missing child.
 */
package renvolix;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.databinding.FragmentVideoLocalBinding;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference to {@link FragmentVideoLocalBinding} bind(View).
 */
public final class VideoLocalBinder extends FunctionReferenceImpl implements ParamFunction {
    public static final VideoLocalBinder BIND = new VideoLocalBinder(1, FragmentVideoLocalBinding.class, "bind",
            "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/FragmentVideoLocalBinding;", 0);

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        // Example: with the RecyclerView and TextView present but no v_bottom_cover, id holds
        // v_bottom_cover when the error message is built.
        int id = com.garrilia.story.android.R.id.recycler_video;
        RecyclerView recyclerVideo = (RecyclerView) ViewBindings.findChildViewById(view,
                com.garrilia.story.android.R.id.recycler_video);
        if (recyclerVideo != null) {
            id = com.garrilia.story.android.R.id.tv_import_the_sound;
            TextView importSoundText = (TextView) ViewBindings.findChildViewById(view,
                    com.garrilia.story.android.R.id.tv_import_the_sound);
            if (importSoundText != null) {
                id = com.garrilia.story.android.R.id.v_bottom_cover;
                View bottomCover = ViewBindings.findChildViewById(view, com.garrilia.story.android.R.id.v_bottom_cover);
                if (bottomCover != null) {
                    // The root itself must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    return new FragmentVideoLocalBinding((ConstraintLayout) view, recyclerVideo, importSoundText,
                            bottomCover);
                }
            }
        }
        // Reached only when a required child is missing; if ErrorReporter.fail returns, the caller
        // gets null.
        ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    public VideoLocalBinder(int n, Class clazz, String s, String s2, int n2) {
        super(n, clazz, s, s2, n2);
    }
}
