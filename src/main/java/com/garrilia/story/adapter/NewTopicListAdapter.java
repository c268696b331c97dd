/*
 * Binds StorySubject entries as topic cells. Each cell shows the subject's name and its banner
 * image. Clicks go to a ClickListener built with type 10, this adapter and the subject. The
 * leading margin of an inner child view changes with position. Holders look up their three child
 * views once at construction.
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

import renvolix.CommonUtils8;
import renvolix.UrlImageLoader;
import renvolix.NewMainClickHandler;
import renvolix.ClickListener;

public final class NewTopicListAdapter extends BaseAdapter<StorySubject, NewTopicListAdapter.TopicHolder> {
    public NewMainClickHandler topicClickListener;

    @Override
    public final void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
        TopicHolder holder = (TopicHolder) viewHolder;
        Object item = this.getItem(position);
        item.getClass();
        StorySubject subject = (StorySubject) item;
        // Title and image come straight from the subject; no placeholder or options are passed to
        // the loader.
        holder.titleView.setText(subject.getSubjectName());
        UrlImageLoader.load(subject.getBannerUrl(), holder.coverView, null, null, null, 0.0D, 60);
        holder.itemView.setOnClickListener(new ClickListener(10, this, subject));
        // The margin goes on routeView rather than itemView, so the spacing depends on how that
        // child sits inside the cell layout.
        View view = holder.routeView;
        ViewGroup.LayoutParams params;
        // Example: position 0 gets an 18 dp start margin and every later position 6 dp; no end
        // margin is set, so the last cell has none added.
        if (position == 0) {
            params = view.getLayoutParams();
            params.getClass();
            ((ViewGroup.MarginLayoutParams) params).setMarginStart(CommonUtils8.dpToPx(18.0F));
        } else {
            params = view.getLayoutParams();
            params.getClass();
            ((ViewGroup.MarginLayoutParams) params).setMarginStart(CommonUtils8.dpToPx(6.0F));
        }
    }

    @Override
    public final RecyclerView.ViewHolder createItem(ViewGroup parent, int viewType) {
        return new NewTopicListAdapter.TopicHolder(this.inflater.inflate(R.layout.item_new_topic_part, parent, false));
    }

    public NewTopicListAdapter(Context context) {
        super(context);
    }

    public final class TopicHolder extends RecyclerView.ViewHolder {
        public final ImageView coverView;
        public final TextView titleView;
        public final View routeView;

        public TopicHolder(View view) {
            super(view);
            coverView = (ImageView) view.findViewById(R.id.iv_topic);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            routeView = view.findViewById(R.id.route_view);
        }
    }
}
