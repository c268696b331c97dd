/*
 * Reward listener that, once the reward is granted, has the presenter execute a UseStoryTask for
 * the stored story. The task is built with a null third argument and 24 as the last.
 */
package renvolix;

import com.garrilia.story.bean.Story;
import com.garrilia.story.dialog.RewardVideoForExportDialog;

public final class RewardExportCallback implements RewardVideoForExportDialog.RewardListener {

    public final StoryUsePresenter presenter;

    public final Story story;

    public RewardExportCallback(StoryUsePresenter storyUsePresenter, Story story) {
        this.presenter = storyUsePresenter;
        this.story = story;
    }

    @Override
    public final void onReward() {
        BaseUsePresenter baseUsePresenter = this.presenter;
        Story story = this.story;
        baseUsePresenter.execute(new UseStoryTask(baseUsePresenter, story, null, 24));
    }
}
