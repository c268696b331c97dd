/*
 * Builds the view binding for the intellect story-making screen from an inflated root view, and
 * exposes it as a one-argument Kotlin function reference through the shared INSTANCE. invoke looks
 * up each required child in a fixed order. It constructs the binding only once all of them are
 * found, and the first miss aborts with an exception naming that child's resource ID.
 */
package renvolix;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.databinding.ActivityMakeStoryIntellectBinding;
import com.garrilia.story.android.databinding.LayoutMakeStoryTopBinding;
import com.garrilia.story.zennovik.widget.StoryExpertView;
import com.garrilia.story.zennovik.widget.StoryVideoIntellectWindow;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityMakeStoryIntellectBindingFactory extends FunctionReferenceImpl implements ParamFunction {
    /**
     * The constructor arguments describe the referenced function: arity 1, owner
     * ActivityMakeStoryIntellectBinding, the name bind and its JVM signature, with no flags.
     */
    public static final ActivityMakeStoryIntellectBindingFactory INSTANCE = new ActivityMakeStoryIntellectBindingFactory(1, ActivityMakeStoryIntellectBinding.class, "bind", "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/ActivityMakeStoryIntellectBinding;", 0);

    public ActivityMakeStoryIntellectBindingFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // id always holds the ID currently being looked up, so after a miss it names the absent
        // child. For example, if expert_view is not found, id is still expert_view when the
        // message is built.
        int id = com.garrilia.story.android.R.id.cl_template_root;
        // The template root is only checked for presence and is not passed to the binding. The
        // binding's root is the argument view itself, cast to ConstraintLayout.
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, com.garrilia.story.android.R.id.cl_template_root) != null) {
            id = com.garrilia.story.android.R.id.expert_view;
            StoryExpertView expertView = (StoryExpertView) ViewBindings.findChildViewById(view, com.garrilia.story.android.R.id.expert_view);
            if (expertView != null) {
                id = com.garrilia.story.android.R.id.recycler_template;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, com.garrilia.story.android.R.id.recycler_template);
                if (recyclerView != null) {
                    id = com.garrilia.story.android.R.id.rl_story_top;
                    View topView = ViewBindings.findChildViewById(view, com.garrilia.story.android.R.id.rl_story_top);
                    if (topView != null) {
                        // The top area is wrapped in its own nested binding before the last
                        // lookup, so a missing video window still fails after that binding is
                        // made.
                        LayoutMakeStoryTopBinding topBinding = LayoutMakeStoryTopBinding.bind(topView);
                        id = com.garrilia.story.android.R.id.story_video_window;
                        StoryVideoIntellectWindow window = (StoryVideoIntellectWindow) ViewBindings.findChildViewById(view, com.garrilia.story.android.R.id.story_video_window);
                        if (window != null) {
                            return new ActivityMakeStoryIntellectBinding((ConstraintLayout) view, expertView, recyclerView, topBinding, window);
                        }
                    }
                }
            }
        }
        Intrinsics.throwNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }
}
