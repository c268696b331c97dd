package renvolix;

import android.content.Context;

import com.garrilia.story.MainActivity;
import com.garrilia.story.bean.Story;
import com.garrilia.story.bean.StoryTemplate;
import com.garrilia.story.fragment.story_detail.BaseStoryDetailFragment;

/**
 * The answer to the story detail page's paywall request for a loaded template (applyTemplate):
 * kind 1 keeps the answer in MainActivity.firstLaunch, as the story path's callback
 * (DispatchCallback 2) does, then opens the template behind its ad, as applyTemplate does
 * without a request.
 */
public final class TemplatePaywallAction implements ParamFunction<Boolean, kotlin.Unit> {
    public final BaseStoryDetailFragment fragment;
    public final Story story;
    public final Context context;
    public final StoryTemplate template;
    public final int kind;

    public TemplatePaywallAction(BaseStoryDetailFragment fragment, Story story, Context context,
                                 StoryTemplate template, int kind) {
        this.fragment = fragment;
        this.story = story;
        this.context = context;
        this.template = template;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke(Boolean value) {
        if (kind == 1) {
            MainActivity.firstLaunch = value;
            fragment.openTemplateWithAd(story, context, template);
        }
        return kotlin.Unit.INSTANCE;
    }
}
