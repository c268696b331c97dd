package com.garrilia.story.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.garrilia.story.android.R;
import renvolix.ClickThrottle;
import com.garrilia.story.bean.Story;
import com.garrilia.story.android.StringCodec;
import com.garrilia.story.stats.EventReporter;
import com.garrilia.story.zennovik.util.AncestralBean;

import detail.StoryDetailActivity;

import e.f.b.n;

import java.io.Serializable;
import java.util.ArrayList;

public final class RecommendStoryAdapter extends RecyclerView.Adapter {
    public Context context;
    private ArrayList<Story> stories;

    public RecommendStoryAdapter(ArrayList<Story> arrayList) {
        n.c(arrayList, StringCodec.decode(""));
        this.stories = arrayList;
    }

    public final class Holder extends RecyclerView.ViewHolder {
        private ImageView image;

        private final class StoryClickListener implements View.OnClickListener {
            final Story story;
            final int position;
            final Holder holder;

            StoryClickListener(Holder holder, Story story, int i) {
                this.holder = holder;
                this.story = story;
                this.position = i;
            }

            public void onClick(View view) {
                if (ClickThrottle.canTrigger()) {
                    String eventName = StringCodec.decode("");
                    String storyId = String.valueOf(this.story.getId());
                    EventReporter.report(eventName, null, null, null, storyId, null, null, null, null, null, null, null, null, null, null, 32750, null);
                    this.holder.openStory(this.story, this.position);
                }
            }
        }

        public Holder(View view) {
            super(view);
            n.c(view, StringCodec.decode(""));
            View findViewById = view.findViewById(R.id.s8);
            n.a(findViewById, StringCodec.decode(""));
            this.image = (ImageView) findViewById;
        }

        public final ImageView getImage() {
            return this.image;
        }

        public final void bind(Story story, int i) {
            n.c(story, StringCodec.decode(""));
            this.itemView.setOnClickListener(new StoryClickListener(this, story, i));
        }

        private final void openStory(Story story, int i) {
            AncestralBean ancestralBean = new AncestralBean();
            ancestralBean.setType(StringCodec.decode(""));
            ancestralBean.setId(String.valueOf(story.getId()));
            ancestralBean.setPosition(Integer.valueOf(i));
            ancestralBean.setPage(StringCodec.decode(""));
            ancestralBean.setFrom(StringCodec.decode(""));
            Intent intent = new Intent(RecommendStoryAdapter.this.getContext(), StoryDetailActivity.class);
            intent.putExtra(StringCodec.decode(""), i);
            intent.putExtra(StringCodec.decode(""), story.getId());
            intent.putExtra(StringCodec.decode(""), (Parcelable) ancestralBean);
            intent.putExtra(StringCodec.decode(""), (Serializable) RecommendStoryAdapter.this.getStoryList());
            StoryDetailActivity.Companion.start(RecommendStoryAdapter.this.getContext(), intent);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        n.c(viewGroup, StringCodec.decode(""));
        Context context = viewGroup.getContext();
        n.a(context, StringCodec.decode(""));
        this.context = context;
        if (context == null) {
            n.b(StringCodec.decode(""));
        }
        View inflate = LayoutInflater.from(context).inflate(R.layout.fc, viewGroup, false);
        n.a(inflate, StringCodec.decode(""));
        return new Holder(inflate);
    }

    public final Context getContext() {
        Context context = this.context;
        if (context == null) {
            n.b(StringCodec.decode(""));
        }
        return context;
    }

    public final void setStories(ArrayList<Story> arrayList) {
        n.c(arrayList, StringCodec.decode(""));
        this.stories = arrayList;
        notifyDataSetChanged();
    }

    public final ArrayList<Story> getStories() {
        return this.stories;
    }

    public void bindHolder(Holder holder, int i) {
        n.c(holder, StringCodec.decode(""));
        Object obj = this.stories.get(i);
        n.a(obj, StringCodec.decode(""));
        Story story = (Story) obj;
        Context context = this.context;
        if (context == null) {
            n.b(StringCodec.decode(""));
        }
        ((RequestBuilder) Glide.with(context).load(story.getStaticUrl()).a(R.drawable.a1r)).into(holder.getImage());
        holder.bind(story, i);
    }

    public final ArrayList<Story> getStoryList() {
        return this.stories;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.stories.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder((Holder) viewHolder, i);
    }
}
