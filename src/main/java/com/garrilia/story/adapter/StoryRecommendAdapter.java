package com.garrilia.story.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.bean.Story;
import com.garrilia.story.widget.StoryCardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class StoryRecommendAdapter extends RecyclerView.Adapter {

    private Function3<? super View, ? super Story, ? super Integer, Unit> itemClickListener;
    private Function2<? super View, ? super Integer, Unit> childClickListener;
    private WeakReference<RecyclerView> recyclerViewRef;
    private final HashSet<Long> seenIds = new HashSet<>();
    private ArrayList<Story> stories;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((StoryRecommendHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        bindHolderWithPayloads((StoryRecommendHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public final Function3<View, Story, Integer, Unit> getItemClickListener() {
        return (Function3<View, Story, Integer, Unit>) this.itemClickListener;
    }

    public final Function2<View, Integer, Unit> getChildClickListener() {
        return (Function2<View, Integer, Unit>) this.childClickListener;
    }

    public final void setOnItemClickListener(Function3<? super View, ? super Story, ? super Integer, Unit> listener) {
        this.itemClickListener = listener;
    }

    public final void setOnCollectClickListener(Function2<? super View, ? super Integer, Unit> listener) {
        this.childClickListener = listener;
    }

    public final void setStories(ArrayList<Story> arrayList) {
        this.stories = arrayList;
        this.seenIds.clear();
        for (Story story : arrayList) {
            this.seenIds.add(story.getId());
        }
        notifyDataSetChanged();
    }

    /** Appends a further page; a story already in the list is skipped. */
    public final void addStories(List<Story> list) {
        if (this.stories == null) {
            this.stories = new ArrayList<>();
        }
        int start = this.stories.size();
        for (Story story : list) {
            if (this.seenIds.add(story.getId())) {
                this.stories.add(story);
            }
        }
        notifyItemRangeInserted(start, this.stories.size() - start);
    }

    public final Story getStory(Integer position) {
        if (position == null || position.intValue() < 0) {
            return null;
        }
        ArrayList<Story> arrayList = this.stories;
        if (arrayList != null && position.intValue() >= arrayList.size()) {
            return null;
        }
        ArrayList<Story> arrayList2 = this.stories;
        if (arrayList2 != null) {
            return arrayList2.get(position.intValue());
        }
        return null;
    }

    public StoryRecommendHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        StoryCardView card = new StoryCardView(from, parent);
        StoryRecommendHolder holder = new com.garrilia.story.adapter.StoryRecommendHolder(card);
        holder.getCard().setOnItemClickListener(new Function2() {
            @Override 
            public Object invoke(final Object view, final Object i) {
                final View childView = (View) view;
                final int adapterPosition = ((Number) i).intValue();
                Story story = getStory((Integer) adapterPosition);
                if (story != null) {
                    Function3 function3 = StoryRecommendAdapter.this.getItemClickListener();
                    if (function3 != null) {
                        function3.invoke(childView, story, adapterPosition);
                    }
                }
                return Unit.INSTANCE;
            }
        });
        holder.getCard().setOnChildClickListener(new Function2() {
            @Override 
            public Object invoke(final Object view, final Object i) {
                final View childView = (View) view;
                final int adapterPosition = ((Number) i).intValue();
                Function2 function2 = StoryRecommendAdapter.this.getChildClickListener();
                if (function2 != null) {
                    function2.invoke(childView, adapterPosition);
                }
                return Unit.INSTANCE;
            }
        });
        return holder;
    }

    public void bindHolder(StoryRecommendHolder holder, int position) {
        ArrayList<Story> arrayList2 = this.stories;
        Story story = arrayList2 != null ? arrayList2.get(position) : null;
        if (story == null) {
            return;
        }
        holder.bindStoryAt(story, position);
    }

    public void bindHolderWithPayloads(StoryRecommendHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            bindHolder(holder, position);
            return;
        }
        Object payload = payloads.get(0);
        Integer num = payload instanceof Integer ? (Integer) payload : null;
        if (num != null) {
            switch (num) {
                case 1:
                    ArrayList<Story> arrayList3 = this.stories;
                    Story bindStory = arrayList3 != null ? arrayList3.get(position) : null;
                    if (bindStory == null) {
                        return;
                    }
                    holder.bindStory(bindStory);
                    return;
                case 2:
                    ArrayList<Story> arrayList4 = this.stories;
                    Story bindStory2 = arrayList4 != null ? arrayList4.get(position) : null;
                    if (bindStory2 == null) {
                        return;
                    }
                    holder.bindStoryFlag(bindStory2, true);
                    return;
                case 3:
                    ArrayList<Story> arrayList5 = this.stories;
                    Story bindStory3 = arrayList5 != null ? arrayList5.get(position) : null;
                    if (bindStory3 == null) {
                        return;
                    }
                    StoryRecommendHolder.bindStoryDefault(holder, bindStory3, false, 2, null);
                    return;
                default:
                    return;
            }
        }
    }

    @Override 
    public int getItemCount() {
        ArrayList<Story> arrayList = this.stories;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    @Override 
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerViewRef = new WeakReference<>(recyclerView);
    }
}
