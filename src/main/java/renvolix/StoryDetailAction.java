/*
 * Zero-argument callbacks bound to a story detail fragment and chosen by kind. Kind 0 sets
 * actionTriggered, kind 1 sets guideShown, and any other kind makes the for-you guide root
 * visible. Each one returns Unit.
 */
package renvolix;

import android.view.View;

import com.garrilia.story.android.databinding.ViewForYouGuideBinding;
import com.garrilia.story.fragment.story_detail.NormalStoryDetailFragment;

public final class StoryDetailAction implements ZeroArgFunction {
    public final int kind;
    public final NormalStoryDetailFragment fragment;

    public StoryDetailAction(NormalStoryDetailFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }


    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.fragment.actionTriggered = true;
                return kotlin.Unit.INSTANCE;
            case 1:
                this.fragment.guideShown = true;
                return kotlin.Unit.INSTANCE;
            default:
                ViewForYouGuideBinding llSlideHintBinding = this.fragment.forYouGuideBinding;
                // When the guide binding is null, the visibility change is skipped.
                if (llSlideHintBinding != null) {
                    llSlideHintBinding.root.setVisibility(View.VISIBLE);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
