package renvolix;

import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.LayoutMakeStoryTopBinding;
import com.garrilia.story.zennovik.BaseMakeStoryActivity;

/**
 * Lazy initializer of a story-making screen's top bar binding (BaseMakeStoryActivity's): it binds
 * the bar that each of those screens' layouts includes as rl_story_top.
 */
public final class TopBindingProvider implements ZeroArgFunction {
    public final BaseMakeStoryActivity activity;
    public final int kind;

    public TopBindingProvider(BaseMakeStoryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return LayoutMakeStoryTopBinding.bind(this.activity.findViewById(R.id.rl_story_top));
    }
}
