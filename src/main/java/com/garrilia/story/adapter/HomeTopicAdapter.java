/*
 * Renders story subjects as horizontal topic cards through the BaseAdapter hooks createItem and
 * bindItem. createItem inflates a card and caches its cover, title, route view and count badge on
 * a TopicHolder. bindItem fills these from the subject at that position, loads the banner image
 * with a shared placeholder and attaches the click listener to the route view. Only the first card
 * gets a 165dp start margin.
 */
package com.garrilia.story.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.android.R;
import com.garrilia.story.base.adapter.BaseAdapter;
import com.garrilia.story.bean.StorySubject;

import renvolix.AdapterClickListener2;
import renvolix.CommonUtils;
import renvolix.CommonUtils8;
import renvolix.EqualityBase;
import renvolix.UrlImageLoader;

import java.util.ArrayList;

public final class HomeTopicAdapter extends BaseAdapter<StorySubject, RecyclerView.ViewHolder> {
    /**
     * Built once and reused for every banner load, so all cards share the same placeholder
     * drawable.
     */
    public final EqualityBase placeholderOptions = (EqualityBase) CommonUtils.buildFromId(R.drawable.bg_corner14_color_ff3f3f3f);

    public HomeTopicAdapter(Context context) {
        super(context);
    }

    @Override
    public final void bindItem(RecyclerView.ViewHolder holder, int i) {
        TopicHolder topicHolder = (TopicHolder) holder;
        View view = topicHolder.routeView;
        ArrayList arrayList = this.items;
        StorySubject storySubject = (StorySubject) arrayList.get(i);
        topicHolder.titleView.setText(storySubject.getSubjectName());
        UrlImageLoader.load(storySubject.getBannerUrl(), topicHolder.coverView, this.placeholderOptions, null, null, 0.0d, 56);
        // The badge shows the change count. A count of 0 hides it, counts up to 99 show the
        // number, and anything above, such as 150, shows "99+".
        if (((StorySubject) arrayList.get(i)).getNumberOfChanges() == 0) {
            topicHolder.hintCountView.setVisibility(View.GONE);
        } else {
            topicHolder.hintCountView.setVisibility(View.VISIBLE);
            TextView textView = topicHolder.hintCountView;
            String str;
            if (((StorySubject) arrayList.get(i)).getNumberOfChanges() <= 99) {
                str = String.valueOf(((StorySubject) arrayList.get(i)).getNumberOfChanges());
            } else {
                str = "99+";
            }
            textView.setText(str);
        }
        view.setOnClickListener(new AdapterClickListener2(this, topicHolder, i, 5));
        // Both branches set the margin because holders are recycled. A holder first bound at
        // position 0 would otherwise keep its 165dp offset at later positions.
        if (i == 0) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMarginStart(CommonUtils8.dpToPx(165.0f));
        } else {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMarginStart(CommonUtils8.dpToPx(0.0f));
        }
    }

    @Override
    public final RecyclerView.ViewHolder createItem(ViewGroup viewGroup, int i) {
        View inflate = this.inflater.inflate(R.layout.item_home_topic, viewGroup, false);
        TopicHolder topicHolder = new TopicHolder(inflate);
        topicHolder.coverView = (ImageView) inflate.findViewById(R.id.iv_topic);
        topicHolder.titleView = (TextView) inflate.findViewById(R.id.tv_title);
        topicHolder.routeView = inflate.findViewById(R.id.route_view);
        topicHolder.hintCountView = (TextView) inflate.findViewById(R.id.tv_hint_count);
        return topicHolder;
    }

    public final class TopicHolder extends RecyclerView.ViewHolder {
        public ImageView coverView;
        public TextView hintCountView;
        public TextView titleView;
        public View routeView;

        public TopicHolder(View view) {
            super(view);
        }
    }
}
