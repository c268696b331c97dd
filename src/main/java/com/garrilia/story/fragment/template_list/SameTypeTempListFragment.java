/*
 * Shows templates of the same type as a chosen story, and opens the full template viewer when one
 * is tapped. The three load methods share one guard: presenter, selectedIndex and story must all
 * be set, or nothing is requested. Each builds a LoadStoriesCoroutine on the presenter with a
 * different mode argument: 1 for the initial load, 2 for the next page and 0 for a refresh. Loaded
 * lists come back through onClipsUpdated, which fills the list and then forwards the result to
 * resultCallback.
 */
package com.garrilia.story.fragment.template_list;

import android.content.Intent;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.garrilia.story.BaseApplication;
import com.garrilia.story.activity.SameTypeTemplateActivity;
import com.garrilia.story.activity.TemplateListActivity;
import com.garrilia.story.base.adapter.BaseAdapter;
import com.garrilia.story.bean.Story;

import renvolix.ActionDispatcher;
import renvolix.LoadStoriesCoroutine;
import com.garrilia.story.zennovik.util.AncestralBean;
import renvolix.StoryTemplateRequester;

import java.util.ArrayList;

public final class SameTypeTempListFragment extends BaseTempListFragment {
    /**
     * Created in initPresenters; until then every load call is skipped.
     */
    public StoryTemplateRequester presenter;
    /**
     * Passed together with story into every load task; if either is still null, no load is
     * started.
     */
    public Integer selectedIndex;
    public Story story;
    /**
     * Optional listener that gets each loaded list with its offset, after the list view has been
     * updated.
     */
    public ActionDispatcher resultCallback;

    @Override
    public final void onClipsUpdated(ArrayList feedList, boolean hasAdConfig, Integer dataOffset) {
        // The list is set up before the callback runs, so a callback that reads the adapter sees
        // the new items.
        setupFeedList(feedList, hasAdConfig);
        ActionDispatcher callback = this.resultCallback;
        if (callback != null) {
            callback.invoke(feedList, dataOffset);
        }
    }

    @Override
    public final void initPresenters() {
        // Kept in a field so the load methods can launch tasks on it; attachPresenter registers it
        // with the base fragment.
        StoryTemplateRequester storyEditPresenter = new StoryTemplateRequester(0);
        this.presenter = storyEditPresenter;
        attachPresenter(storyEditPresenter);
    }

    /**
     * Finds the tapped story in the adapter by id with a linear search, then opens
     * TemplateListActivity at that position. For example, with ids [5, 9, 12] and a tapped id of 9
     * the position is 1; a tapped id of 7 gives -1 and nothing opens.
     */
    @Override
    public final void onItemClick(int index, Story clickedStory, boolean type) {
        Integer num;
        BaseAdapter baseAdapter = getAdapter();
        ArrayList list = baseAdapter != null ? baseAdapter.items : null;
        // The shared static list is replaced before the search runs, so it changes even when the
        // tap is then ignored.
        TemplateListActivity.templateList = list;
        if (list != null) {
            int size = list.size();
            int position = 0;
            while (true) {
                if (position >= size) {
                    position = -1;
                    break;
                } else if (((Story) list.get(position)).getId() == clickedStory.getId()) {
                    break;
                } else {
                    position++;
                }
            }
            num = Integer.valueOf(position);
        } else {
            num = null;
        }
        // A missing adapter gives a null index, and the viewer still opens with a null "index"
        // extra; only a failed search stops it.
        if (num == null || num.intValue() != -1) {
            AncestralBean engagement = new AncestralBean();
            engagement.setName("templates");
            engagement.setLabel("particulars_special");
            engagement.setPath(String.valueOf(clickedStory.getId()));
            engagement.setHeight(index);
            Intent intent = new Intent(getActivity(), TemplateListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("index", num);
            intent.putExtra("feed_index", index);
            intent.putExtra("type", type);
            intent.putExtra("content_id", clickedStory.getId());
            intent.putExtra("dont_show_feed_ad", true);
            intent.putExtra("ancestral", engagement);
            BaseApplication.startMode = 3;
            FragmentActivity activity = getActivity();
            // The cast assumes the host is a SameTypeTemplateActivity, and any other host throws
            // ClassCastException; the request code is 0.
            ActivityCompat.startActivityForResult((SameTypeTemplateActivity) activity, intent, 0, null);
        }
    }

    @Override
    public final void loadInitialData() {
        Integer num;
        StoryTemplateRequester storyEditPresenter;
        LoadStoriesCoroutine loadTask;
        Story story;
        // The presenter is assigned inside the condition, so it is only read after both other
        // fields are known to be non-null.
        if (!(this.selectedIndex == null || this.story == null || (storyEditPresenter = this.presenter) == null)) {
            num = this.selectedIndex;
            story = this.story;
            loadTask = new LoadStoriesCoroutine(storyEditPresenter, num, story, null, 1);
            storyEditPresenter.launch(loadTask);
        }
    }

    @Override
    public final void loadNextPage() {
        Integer num;
        StoryTemplateRequester storyEditPresenter;
        LoadStoriesCoroutine loadTask;
        Story story;
        if (!(this.selectedIndex == null || this.story == null || (storyEditPresenter = this.presenter) == null)) {
            num = this.selectedIndex;
            story = this.story;
            loadTask = new LoadStoriesCoroutine(storyEditPresenter, num, story, null, 2);
            storyEditPresenter.launch(loadTask);
        }
    }

    @Override
    public final void refreshData() {
        Integer num;
        StoryTemplateRequester storyEditPresenter;
        LoadStoriesCoroutine loadTask;
        Story story;
        if (!(this.selectedIndex == null || this.story == null || (storyEditPresenter = this.presenter) == null)) {
            num = this.selectedIndex;
            story = this.story;
            loadTask = new LoadStoriesCoroutine(storyEditPresenter, num, story, null, 0);
            storyEditPresenter.launch(loadTask);
        }
    }
}
