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

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;

public final class RecommendStoryAdapter extends RecyclerView.Adapter {
    public Context context;
    private ArrayList<Story> stories;

    public RecommendStoryAdapter(ArrayList<Story> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, StringCodec.decode(""));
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
            Intrinsics.checkNotNullParameter(view, StringCodec.decode(""));
            View findViewById = view.findViewById(R.id.s8);
            Intrinsics.checkNotNullExpressionValue(findViewById, StringCodec.decode(""));
            this.image = (ImageView) findViewById;
        }

        public final ImageView getImage() {
            return this.image;
        }

        public final void bind(Story story, int i) {
            Intrinsics.checkNotNullParameter(story, StringCodec.decode(""));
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
        Intrinsics.checkNotNullParameter(viewGroup, StringCodec.decode(""));
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, StringCodec.decode(""));
        this.context = context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringCodec.decode(""));
        }
        View inflate = LayoutInflater.from(context).inflate(R.layout.fc, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, StringCodec.decode(""));
        return new Holder(inflate);
    }

    public final Context getContext() {
        Context context = this.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringCodec.decode(""));
        }
        return context;
    }

    public final void setStories(ArrayList<Story> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, StringCodec.decode(""));
        this.stories = arrayList;
        notifyDataSetChanged();
    }

    public final ArrayList<Story> getStories() {
        return this.stories;
    }

    public void bindHolder(Holder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, StringCodec.decode(""));
        Object obj = this.stories.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, StringCodec.decode(""));
        Story story = (Story) obj;
        Context context = this.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringCodec.decode(""));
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
