/*
 * Binds an inflated make-story-memory layout to its generated binding, acting as a one-argument
 * function reference to the binding's static bind method. invoke looks up four required children
 * by ID in a fixed order. It tracks the ID being sought so that the first missing child can be
 * named in the error. The top-bar child is wrapped in its own nested binding before the next
 * lookup.
 */
package renvolix;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.databinding.FragmentMakeStoryMemoryBinding;
import com.garrilia.story.android.databinding.LayoutMakeStoryTopBinding;
import com.garrilia.story.zennovik.widget.StoryExpertView;
import com.garrilia.story.zennovik.widget.StoryMakeMemoryBottomView;
import com.garrilia.story.zennovik.widget.StoryVideoIntellectWindow;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class MakeStoryMemoryBinder extends FunctionReferenceImpl implements ParamFunction {
    /**
     * Shared instance, built with arity 1, the binding class as owner, the name and JVM signature
     * of bind, and flags 0.
     */
    public static final MakeStoryMemoryBinder FACTORY;

    static {
        FACTORY = new MakeStoryMemoryBinder(1, FragmentMakeStoryMemoryBinding.class, "bind", "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/FragmentMakeStoryMemoryBinding;", 0);
    }

    @Override
    public final Object invoke(Object root) {
        View view = (View) root;
        // id always holds the ID of the lookup in progress. When a check fails, it is the ID named
        // in the error at the end.
        int id = com.garrilia.story.android.R.id.expert_view;
        StoryExpertView expertView = (StoryExpertView) ViewBindings.findChildViewById(view,
                com.garrilia.story.android.R.id.expert_view);
        if (expertView != null) {
            id = com.garrilia.story.android.R.id.rl_story_top;
            View storyTop = ViewBindings.findChildViewById(view, com.garrilia.story.android.R.id.rl_story_top);
            if (storyTop != null) {
                // The nested binding is built as soon as the top child is found, before the later
                // children are checked.
                LayoutMakeStoryTopBinding storyTopBinding = LayoutMakeStoryTopBinding.bind(storyTop);
                id = com.garrilia.story.android.R.id.story_edit_memory;
                StoryMakeMemoryBottomView memoryBottomView = (StoryMakeMemoryBottomView) ViewBindings.findChildViewById(view,
                        com.garrilia.story.android.R.id.story_edit_memory);
                if (memoryBottomView != null) {
                    id = com.garrilia.story.android.R.id.window_video_memory;
                    StoryVideoIntellectWindow videoWindow = (StoryVideoIntellectWindow) ViewBindings.findChildViewById(view,
                            com.garrilia.story.android.R.id.window_video_memory);
                    if (videoWindow != null) {
                        // The root itself is cast to ConstraintLayout, so a root of any other type
                        // throws ClassCastException here.
                        return new FragmentMakeStoryMemoryBinding((ConstraintLayout) view, expertView, storyTopBinding,
                                memoryBottomView, videoWindow);
                    }
                }
            }
        }
        // Reached when any lookup returns null. The message carries the resource name of the first
        // missing ID, for example the name of story_edit_memory when the first two lookups
        // succeed.
        ErrorReporter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // Only reached if throwNullPointer returns normally.
        return null;
    }

    public MakeStoryMemoryBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
