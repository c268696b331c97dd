/*
 * Binds a list of Story objects to cover-image cards in a RecyclerView, with the card size set by
 * a mode fixed at construction. onCreateViewHolder stores the parent's Context, inflates a card
 * and resizes it and its cover before building the holder. onBindViewHolder loads each story's
 * cover URL behind a placeholder drawable shared by all rows and attaches a
 * RecommendItemClickListener carrying the adapter, story, holder and position.
 */
package com.garrilia.story.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.android.R;
import com.garrilia.story.bean.Story;

import renvolix.CommonUtils;
import renvolix.CommonUtils8;
import renvolix.EqualityBase;
import renvolix.UrlImageLoader;
import renvolix.StringUtils3;
import renvolix.SwitchCallable;

import java.util.ArrayList;

public final class StoryDetailRecommendAdapter extends RecyclerView.Adapter<StoryDetailRecommendAdapter.Holder> {

    public Context context;
    /**
     * Held as passed to the constructor; getItemCount and binding read it directly, so callers
     * that change it must notify the adapter.
     */
    public ArrayList<Story> stories;
    public final int mode;
    public final EqualityBase placeholder;
    public SwitchCallable listener;

    public StoryDetailRecommendAdapter(int mode, ArrayList<Story> stories) {
        this.stories = stories;
        this.mode = mode;
        // Built once here and reused for every bound row while its cover loads.
        this.placeholder = (EqualityBase) CommonUtils.buildFromId(R.drawable.placeholder_recommend_story);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.stories.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(Holder holder, int position) {
        Holder holder2 = holder;
        // position must be inside stories, or ArrayList.get throws IndexOutOfBoundsException.
        Story story = this.stories.get(position);
        EqualityBase equalityBase = this.placeholder;

        UrlImageLoader.load(story.getStaticUrl(), holder2.cover, equalityBase, null, null, 0.0d, 56);
        // A new listener replaces the earlier one on a recycled item view, so a click reports the
        // story and position of the latest bind.
        holder2.itemView.setOnClickListener(new RecommendItemClickListener(this, story, holder2, position));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final Holder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        this.context = context;
        if (context != null) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_pause_recommend_story, viewGroup, false);
            View findViewById = inflate.findViewById(R.id.cl);
            View findViewById2 = inflate.findViewById(R.id.iv_cover);
            // These are the inflated views' own params, edited in place, so the new sizes apply
            // when the views are first laid out. In both modes the cover is 8 dp smaller than the
            // card each way, for example 84 - 76 and 108 - 100.
            ViewGroup.LayoutParams layoutParams = findViewById.getLayoutParams();
            ViewGroup.LayoutParams layoutParams2 = findViewById2.getLayoutParams();
            // Mode 1 uses the small card size, everything else the large one
            if (this.mode == 1) {
                layoutParams.width = CommonUtils8.dpToPx(84.0f);
                layoutParams.height = CommonUtils8.dpToPx(108.0f);
                layoutParams2.width = CommonUtils8.dpToPx(76.0f);
                layoutParams2.height = CommonUtils8.dpToPx(100.0f);
            } else {
                layoutParams.width = CommonUtils8.dpToPx(132.0f);
                layoutParams.height = CommonUtils8.dpToPx(228.0f);
                layoutParams2.width = CommonUtils8.dpToPx(124.0f);
                layoutParams2.height = CommonUtils8.dpToPx(220.0f);
            }
            return new Holder(inflate);
        }
        // Kotlin's lateinit helper throws UninitializedPropertyAccessException, so the next line
        // never runs.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }

    public final class Holder extends RecyclerView.ViewHolder {

        public final ImageView cover;
        public static final int typeTag = 0;

        public Holder(View view) {
            super(view);
            this.cover = (ImageView) view.findViewById(R.id.iv_cover);
        }
    }
}
