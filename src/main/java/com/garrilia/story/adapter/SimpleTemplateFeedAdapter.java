/*
 * Feeds template story cards through BaseAdapter while keeping seenStoryIds, the set of every
 * story id handed to it. setItems records ids without filtering and then passes the full list on.
 * addItems drops stories whose id is already recorded, including repeats within the same batch,
 * before passing the rest on. Each bound card gets the fragment as its pause observer, plus click
 * and playback callbacks built with this adapter.
 */
package com.garrilia.story.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.adapter.holder.TemplateViewHolder;
import com.garrilia.story.android.R;
import com.garrilia.story.base.adapter.BaseAdapter;
import com.garrilia.story.base.fragment.BaseMVPFragment;
import com.garrilia.story.bean.Story;

import renvolix.CallbackDispatcher;
import renvolix.ExposureListener;
import renvolix.StoryItemClickListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class SimpleTemplateFeedAdapter extends BaseAdapter<Story, TemplateViewHolder> {
    public BaseMVPFragment fragment;
    /**
     * Never cleared, so ids from an earlier setItems or addItems still block the same stories
     * later.
     */
    public final HashSet seenStoryIds = new HashSet();
    public ExposureListener exposureListener;

    @Override
    public final void setItems(List list) {
        Iterator iterator = list.iterator();

        while (iterator.hasNext()) {
            this.seenStoryIds.add(((Story) iterator.next()).getId());
        }

        super.setItems(list);
    }

    @Override
    public final void addItems(ArrayList list) {
        ArrayList filteredList = new ArrayList();
        Iterator iterator = list.iterator();

        while (iterator.hasNext()) {
            Story story = (Story) iterator.next();
            if (!this.seenStoryIds.contains(story.getId())) {
                this.seenStoryIds.add(story.getId());
                filteredList.add(story);
            }
        }

        super.addItems(filteredList);
    }

    @Override
    public final void bindItem(RecyclerView.ViewHolder holder, int position) {
        TemplateViewHolder viewHolder = (TemplateViewHolder) holder;
        // Positions outside items are ignored, as is any item that is not a Story.
        if (position >= 0 && position < this.items.size()) {
            Object item = this.getItem(position);

            Story story = null;
            if (item instanceof Story) {
                story = (Story) item;
            }

            if (story != null) {
                viewHolder.pauseObserver = this.fragment;
                viewHolder.bindStory(story);
                // The click listener is rebuilt on each bind so a recycled holder reports its
                // current position and story.
                viewHolder.itemView.setOnClickListener(new StoryItemClickListener(this, position, story, 4));
                viewHolder.playbackCallback = new CallbackDispatcher(this, 6);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder createItem(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.adapter_item_template_feed_simple, parent, false);
        return new TemplateViewHolder(view);
    }

    public SimpleTemplateFeedAdapter(Context context) {
        super(context);
    }
}
