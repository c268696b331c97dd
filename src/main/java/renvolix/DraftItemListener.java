package renvolix;

import com.garrilia.story.adapter.TemplateDraftAdapter;
import com.garrilia.story.bean.MyStoryData;
import com.garrilia.story.base.adapter.BaseAdapter;
import com.garrilia.story.fragment.DraftTemplateFragment;

/**
 * A tap on a draft row: the draft opens in the editor through the presenter. Nothing happens when
 * the adapter or the item is missing.
 */
public final class DraftItemListener implements BaseAdapter.OnItemClickListener {

    public final DraftTemplateFragment fragment;

    public DraftItemListener(DraftTemplateFragment draftTemplateFragment) {
        this.fragment = draftTemplateFragment;
    }

    @Override
    public final void onItemClick(int position) {
        TemplateDraftAdapter adapter = fragment.adapter;
        if (adapter == null) {
            return;
        }
        MyStoryData item = (MyStoryData) adapter.getItem(position);
        if (item == null) {
            return;
        }
        MyStoryDraftPresenter presenter = fragment.presenter;
        if (presenter != null) {
            presenter.editStory(item);
        }
    }
}
