package renvolix;

import com.garrilia.story.base.adapter.BaseAdapter;
import com.garrilia.story.bean.Story;
import com.garrilia.story.fragment.TTFragment;

public final class ItemClickListener implements BaseAdapter.OnItemClickListener {
    public final TTFragment fragment;

    public ItemClickListener(TTFragment tTFragment) {
        this.fragment = tTFragment;
    }

    /**
     * The click is ignored when there is no adapter, the position has no story, or the click
     * throttle's 1000 ms window has not elapsed.
     */
    @Override
    public final void onItemClick(int i) {
        TTFragment tTFragment = this.fragment;
        BaseAdapter baseAdapter = tTFragment.getAdapter();
        if (baseAdapter != null) {
            Story story = (Story) baseAdapter.getItem(i);
            if (story != null && ClickThrottle.canTriggerAfter(1000)) {
                tTFragment.useTemplate(story);
            }
        }
    }
}
