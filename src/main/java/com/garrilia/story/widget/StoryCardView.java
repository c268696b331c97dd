package com.garrilia.story.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garrilia.story.android.R;
import com.garrilia.story.bean.Story;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One story of the recommend pager: its cover, name, a PRO badge while the story is paid, and a
 * collect button. A click on the card goes to the item listener, one on the collect button to the
 * child listener, each with the view and the position the card was last bound at.
 */
public final class StoryCardView {
    private final View view;
    private final ImageView coverView;
    private final TextView nameView;
    private final TextView proView;
    private final ImageView collectView;
    private int position = -1;
    private Function2<? super View, ? super Integer, Unit> onItemClickListener;
    private Function2<? super View, ? super Integer, Unit> onChildClickListener;

    public StoryCardView(LayoutInflater inflater, ViewGroup parent) {
        this.view = inflater.inflate(R.layout.layout_story_card, parent, false);
        this.coverView = view.findViewById(R.id.iv_cover);
        this.nameView = view.findViewById(R.id.tv_name);
        this.proView = view.findViewById(R.id.tv_pro);
        this.collectView = view.findViewById(R.id.iv_collect);
        view.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.invoke(v, position);
            }
        });
        collectView.setOnClickListener(v -> {
            if (onChildClickListener != null) {
                onChildClickListener.invoke(v, position);
            }
        });
    }

    public final View getView() {
        return view;
    }

    public final void setOnItemClickListener(Function2<? super View, ? super Integer, Unit> listener) {
        this.onItemClickListener = listener;
    }

    public final void setOnChildClickListener(Function2<? super View, ? super Integer, Unit> listener) {
        this.onChildClickListener = listener;
    }

    /** Binds the whole card for the story at that position. */
    public final void bindStory(Story story, int index) {
        this.position = index;
        nameView.setText(story.getName());
        Glide.with(view.getContext()).load(story.getStaticUrl()).into(coverView);
        bindStory(story);
        bindStory(story, false);
    }

    /** Shows the story's pay state again (after a purchase or a subscription change). */
    public final void bindStory(Story story) {
        proView.setVisibility(story.isPayed() == 1 ? View.VISIBLE : View.GONE);
    }

    /** Shows the story's collect state; animate pulses the button when the user just changed it. */
    public final void bindStory(Story story, boolean animate) {
        collectView.setSelected(story.getCollectStatus() == 1);
        if (animate) {
            collectView.setScaleX(1.3f);
            collectView.setScaleY(1.3f);
            collectView.animate().scaleX(1f).scaleY(1f).setDuration(200L).start();
        }
    }
}
