/*
 * Shows the user's stories in a RecyclerView and updates them through DiffUtil with integer
 * payloads. submitList copies the current and incoming lists into a shared MyStoryDiffCallback,
 * dispatches the computed changes and then replaces the stored list. The callback pairs items by
 * position and returns payload 1 when a story's time or path changed, or 2 when neither did. The
 * payload overload of onBindViewHolder then does a full bind for 1 and only refreshes the click
 * listeners for 2. Every item view is clipped to the outline of one shared RoundOutlineProvider.
 */
package com.garrilia.story.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.android.R;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.bean.MyStoryData;

import renvolix.CommonUtils;
import renvolix.CommonUtils8;
import renvolix.DispatcherHolder;
import renvolix.EqualityBase;
import renvolix.ExecutorPool;
import renvolix.UrlImageLoader;
import renvolix.MultiActionFunction;
import renvolix.RoundOutlineProvider;
import renvolix.StringFormatUtils;
import renvolix.StringUtils3;
import renvolix.StoryItemClickListener2;
import renvolix.UtilityHub;

import java.util.ArrayList;
import java.util.List;

public final class MyStoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ArrayList stories;
    /**
     * Reused across submitList calls; its two lists are cleared and refilled on each call.
     */
    public final MyStoryDiffCallback diffCallback;
    public final float cornerRadius;
    public final RoundOutlineProvider outlineProvider;
    /**
     * Each holder reads this through its adapter reference at bind time, so a change shows only on
     * rows that are bound again.
     */
    public boolean showMoreButton;
    public MultiActionFunction listener;

    public MyStoryAdapter(Context context) {
        this.context = context;
        this.stories = new ArrayList();
        this.diffCallback = new MyStoryDiffCallback();
        this.showMoreButton = true;
        this.cornerRadius = CommonUtils8.dpToPx(5.0f);
        this.outlineProvider = new RoundOutlineProvider(this, 3);
    }

    /**
     * The old list is copied from stories before stories is replaced, so the diff compares what
     * was shown with what is coming. Because every pair counts as the same item, replacing 3
     * stories with 5 gives three change notifications and two insertions.
     */
    public final void submitList(List list) {
        MyStoryDiffCallback myStoryDiffCallback = this.diffCallback;
        myStoryDiffCallback.newList.clear();
        myStoryDiffCallback.newList.addAll(list);
        myStoryDiffCallback.oldList.clear();
        myStoryDiffCallback.oldList.addAll(this.stories);
        DiffUtil.calculateDiff(myStoryDiffCallback).dispatchUpdatesTo(this);
        // The list is replaced after dispatch, so later binds read the new entries.
        this.stories.clear();
        this.stories.addAll(list);
        this.stories.size();
    }

    public final int getItemCount() {
        return this.stories.size();
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ConstraintLayout.LayoutParams layoutParams;
        MyStoryData myStoryData = (MyStoryData) this.stories.get(i);
        MyStoryHolder myStoryHolder = (MyStoryHolder) viewHolder;
        TextView textView = myStoryHolder.durationView;
        ImageView imageView = myStoryHolder.coverView;
        myStoryHolder.nameView.setText(myStoryData.getName());
        ImageView moreView = myStoryHolder.moreView;
        moreView.setVisibility(myStoryHolder.adapter.showMoreButton ? View.VISIBLE : View.GONE);
        // A story without a positive duration hides the duration label, but the label's text is
        // still set.
        textView.setVisibility(myStoryData.getDuration() > 0 ? View.VISIBLE : View.GONE);
        ExecutorPool executorPool = DispatcherHolder.executor;
        // The duration is scaled by 1000 before formatting, so a duration of 12 is passed as
        // 12000.
        textView.setText(UtilityHub.formatDuration((long) (myStoryData.getDuration() * 1000)));
        ViewGroup.LayoutParams currentParams = imageView.getLayoutParams();
        if (currentParams instanceof ConstraintLayout.LayoutParams) {
            layoutParams = (ConstraintLayout.LayoutParams) currentParams;
        } else {
            layoutParams = null;
        }
        // Only ConstraintLayout parameters carry a dimension ratio; with other parameter types the
        // cover keeps its layout's shape. A ratio value r becomes "r:1", read as width to height,
        // and requestLayout applies it.
        if (layoutParams != null) {
            StringBuilder ratio = new StringBuilder();
            ratio.append(myStoryData.getRatio());
            ratio.append(":1");
            layoutParams.dimensionRatio = ratio.toString();
            imageView.requestLayout();
        }
        // Clearing first stops a recycled holder from showing the previous story's thumbnail while
        // the new one loads.
        imageView.setImageDrawable(null);
        UrlImageLoader.load(myStoryData.getThumb(), myStoryHolder.coverView, myStoryHolder.thumbOptions, null, null, 0.0d, 56);
        // The row gets listener mode 0 and the more button mode 1, each carrying the holder and
        // the current position.
        myStoryHolder.itemView.setOnClickListener(new StoryItemClickListener2(myStoryHolder, i, 0));
        moreView.setOnClickListener(new StoryItemClickListener2(myStoryHolder, i, 1));
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.layout_my_story_item, viewGroup, false);
        MyStoryHolder myStoryHolder = new MyStoryHolder(this, view);
        // All rows share one outline provider, and clipping trims each view's content to that
        // outline.
        view.setOutlineProvider(this.outlineProvider);
        view.setClipToOutline(true);
        return myStoryHolder;
    }

    /**
     * Only the first payload is read. A null or empty list, or the Integer 1, triggers the full
     * bind. A non-Integer payload, or a number other than 1 or 2, leaves the row untouched.
     */
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, List list) {
        if (list != null && !list.isEmpty()) {
            Object obj = list.get(0);
            if (obj instanceof Integer) {
                int intValue = ((Number) obj).intValue();
                if (intValue != 1) {
                    // Payload 2: only the click listeners need the new position.
                    if (intValue == 2) {
                        MyStoryHolder myStoryHolder = (MyStoryHolder) viewHolder;
                        myStoryHolder.itemView.setOnClickListener(new StoryItemClickListener2(myStoryHolder, i, 0));
                        myStoryHolder.moreView.setOnClickListener(new StoryItemClickListener2(myStoryHolder, i, 1));
                    }
                } else {
                    onBindViewHolder(viewHolder, i);
                }
            }
        } else {
            onBindViewHolder(viewHolder, i);
        }
    }

    public final class MyStoryHolder extends RecyclerView.ViewHolder {
        public final MyStoryAdapter adapter;
        public final ImageView coverView;
        public final ImageView moreView;
        public final TextView nameView;
        public final TextView durationView;
        public final EqualityBase thumbOptions;
        public static final int defaultIndex = 0;

        public MyStoryHolder(MyStoryAdapter myStoryAdapter, View view) {
            super(view);
            this.adapter = myStoryAdapter;
            this.coverView = view.findViewById(R.id.iv_thumb);
            this.moreView = view.findViewById(R.id.iv_more);
            this.nameView = view.findViewById(R.id.tv_story_name);
            this.durationView = view.findViewById(R.id.tv_story_duration);
            this.thumbOptions = (EqualityBase) ((EqualityBase) CommonUtils.buildFromId(R.drawable.shape_template_feed_content)).error(R.drawable.shape_template_feed_content);
        }
    }

    public static final class MyStoryDiffCallback extends DiffUtil.Callback {
        public final ArrayList newList = new ArrayList();
        public final ArrayList oldList = new ArrayList();

        /**
         * Every pair is treated as the same item with changed contents, so DiffUtil asks
         * getChangePayload for each matched pair.
         */
        public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return false;
        }

        public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return true;
        }

        public final int getNewListSize() {
            return this.newList.size();
        }

        public final int getOldListSize() {
            return this.oldList.size();
        }

        public final Object getChangePayload(int oldItemPosition, int newItemPosition) {
            boolean contentSame;
            String str = "MyStoryAdapter";
            MyStoryData oldData = (MyStoryData) this.oldList.get(oldItemPosition);
            MyStoryData newData = (MyStoryData) this.newList.get(newItemPosition);
            int payload = 1;
            // Time and absolute path decide the payload. If both match, as for a story that only
            // shifted position, the payload is 2. If either differs, it is 1 and the row is fully
            // rebound.
            if (oldData.getTime() != newData.getTime() || !kotlin.jvm.internal.Intrinsics.areEqual(oldData.getAbsolutePath(), newData.getAbsolutePath())) {
                contentSame = false;
            } else {
                contentSame = true;
            }
            // Debug builds log both hash codes, both positions and the comparison result under the
            // "MyStoryAdapter" tag.
            if (AppConfig.DEBUG) {
                StringBuilder hashText = new StringBuilder();
                hashText.append("getChangePayload oldData.hashCode:");
                hashText.append(oldData.hashCode());
                hashText.append(",newData.hashCode:");
                hashText.append(newData.hashCode());
                Log.d(str, hashText.toString());
                Log.d(str, StringFormatUtils.logAndConcatInt(oldItemPosition, "getChangePayload oldItemPosition:", newItemPosition, str, "getChangePayload newItemPosition:"));
                StringBuilder sameText = new StringBuilder();
                sameText.append("getChangePayload isContentSame:");
                sameText.append(contentSame);
                Log.d(str, sameText.toString());
            }
            if (contentSame) {
                payload = 2;
            }
            return Integer.valueOf(payload);
        }
    }
}
