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
     * The click is ignored when there is no adapter, the position has no story, or isFastClick
     * reports a repeat within its 1000 window.
     */
    @Override
    public final void onItemClick(int i) {
        TTFragment tTFragment = this.fragment;
        BaseAdapter baseAdapter = tTFragment.adapter;
        if (baseAdapter != null) {
            Story story = (Story) baseAdapter.getItem(i);
            if (story != null && !tTFragment.clickChecker.isFastClick(tTFragment, 1000)) {
                tTFragment.openStory(story);
            }
        }
    }
}
