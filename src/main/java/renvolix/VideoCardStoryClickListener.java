package renvolix;

import android.view.View;

import com.garrilia.story.activity.SameTypeTemplateActivity;
import com.garrilia.story.bean.Story;
import com.garrilia.story.widget.VideoCardBottomLayout;

/**
 * The story card's clip-count and duration labels: each opens the templates of the same kind as
 * the card's story, kind 0 by clip count (search type 1) and kind 1 by duration (search type 2),
 * as the author label opens them by author (type 3).
 */
public final class VideoCardStoryClickListener implements View.OnClickListener {
    public final VideoCardBottomLayout layout;
    public final Story story;
    public final int kind;

    public VideoCardStoryClickListener(VideoCardBottomLayout layout, Story story, int kind) {
        this.layout = layout;
        this.story = story;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        SameTypeTemplateActivity.start(layout.getContext(), kind == 0 ? 1 : 2, story);
    }
}
