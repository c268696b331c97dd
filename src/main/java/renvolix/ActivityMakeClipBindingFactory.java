/*
 * Turns an inflated root View into an ActivityMakeClipBinding by looking up four required children
 * by ID in a fixed order: the clip time view, the expert view, the top bar and the video window.
 * The top bar is wrapped through LayoutMakeStoryTopBinding.bind, and the other three are cast to
 * their widget types. The first lookup that returns null stops the chain, and the error message
 * names that ID.
 */
package renvolix;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.databinding.ActivityMakeClipBinding;
import com.garrilia.story.android.databinding.LayoutMakeStoryTopBinding;
import com.garrilia.story.zennovik.widget.MakeClipVideoWindow;
import com.garrilia.story.zennovik.widget.StoryExpertView;
import com.garrilia.story.zennovik.widget.StoryMakeClipTimeView;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ActivityMakeClipBindingFactory extends FunctionReferenceImpl implements ParamFunction {
    /**
     * Shared instance. The arity 1 and the JVM descriptor describe it as a reference to the
     * one-argument ActivityMakeClipBinding.bind(View).
     */
    public static final ActivityMakeClipBindingFactory BINDER = new ActivityMakeClipBindingFactory(1, ActivityMakeClipBinding.class, "bind", "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/ActivityMakeClipBinding;", 0);

    public ActivityMakeClipBindingFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // i2 always holds the ID currently being looked up, so when a lookup fails and control
        // falls to the error, the message names that ID. For example, a missing expert_view leaves
        // i2 at R.id.expert_view.
        int i2 = com.garrilia.story.android.R.id.editor_video_clip;
        StoryMakeClipTimeView story_make_clip_time_view = (StoryMakeClipTimeView) ViewBindings.findChildViewById(view, i2);
        if (story_make_clip_time_view != null) {
            i2 = com.garrilia.story.android.R.id.expert_view;
            StoryExpertView story_expert_view = (StoryExpertView) ViewBindings.findChildViewById(view, i2);
            if (story_expert_view != null) {
                i2 = com.garrilia.story.android.R.id.rl_story_top;
                View viewFindChildViewById = ViewBindings.findChildViewById(view, i2);
                if (viewFindChildViewById != null) {
                    LayoutMakeStoryTopBinding layoutMakeStoryTopBindingBind = LayoutMakeStoryTopBinding.bind(viewFindChildViewById);
                    i2 = com.garrilia.story.android.R.id.story_video_window;
                    MakeClipVideoWindow make_clip_video_window = (MakeClipVideoWindow) ViewBindings.findChildViewById(view, i2);
                    if (make_clip_video_window != null) {
                        // The root itself must be a RelativeLayout, or this cast throws
                        // ClassCastException.
                        return new ActivityMakeClipBinding((RelativeLayout) view, story_make_clip_time_view, story_expert_view, layoutMakeStoryTopBindingBind, make_clip_video_window);
                    }
                }
            }
        }
        ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
        return null;
    }
}
