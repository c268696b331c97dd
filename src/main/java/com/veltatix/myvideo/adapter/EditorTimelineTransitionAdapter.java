/*
 * Places transition markers between clip cells on the editor timeline. Each entry of items is an
 * ItemState whose end value sets that cell's width. The first entry sizes the start spacer, the
 * last becomes the end spacer with endPaddingWidth, and the cells between them are clip cells
 * whose marker sits in viewParent. A marker shows only when its state is enabled and
 * showTransitions is true, and the state's visible flag picks its icon. Touches on a marker go to
 * a TransitionTouchListener built from this adapter and the holder.
 */
package com.veltatix.myvideo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.android.R;

import renvolix.CardViewHolder;
import renvolix.ItemState;
import renvolix.TimelineThumbnailListener;
import renvolix.TransitionEndViewHolder;
import renvolix.TransitionTouchListener;
import renvolix.TransitionViewHolder;

import java.util.ArrayList;

public class EditorTimelineTransitionAdapter extends RecyclerView.Adapter {
    public boolean interactive;
    public ArrayList items;
    public Context context;
    public TimelineThumbnailListener listener;
    public int startPaddingWidth;
    public int endPaddingWidth;
    public int lastIndex;

    public float pxPerUnit;
    public boolean showTransitions;
    public int gapWidth;
    public long durationUs;

    @Override
    public final int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return position == 0 ? 0 : position == getItemCount() - 1 ? 2 : 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = new View(this.context);
        TransitionViewHolder viewHolder;
        switch (viewType) {
            case 1: {
                View itemView = LayoutInflater.from(this.context).inflate(R.layout.timeline_editor_trans_layout, parent, false);
                viewHolder = new TransitionViewHolder(itemView);
                viewHolder.rootLayout = (RelativeLayout) itemView.findViewById(R.id.editor_thumbnail_trans_root_layout);
                viewHolder.viewParent = (RelativeLayout) itemView.findViewById(R.id.editor_thumbnail_trans_view_parent);
                viewHolder.transitionView = (ImageView) itemView.findViewById(R.id.editor_thumbnail_trans_view);
                return viewHolder;
            }
            case 2: {
                view.setLayoutParams(new ViewGroup.LayoutParams(this.endPaddingWidth, ViewGroup.LayoutParams.MATCH_PARENT));
                return new TransitionEndViewHolder(view);
            }
            case 0: {
                view.setLayoutParams(new ViewGroup.LayoutParams(this.startPaddingWidth, ViewGroup.LayoutParams.MATCH_PARENT));
                return new CardViewHolder(view);
            }
        }
        return null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArrayList items = this.items;
        if ((holder instanceof CardViewHolder)) {
            // The start spacer's width is rebound from items[0].end, while the end spacer keeps
            // the width set at creation.
            ViewGroup.LayoutParams cardLp = new ViewGroup.LayoutParams(((ItemState) items.get(position)).end, ViewGroup.LayoutParams.MATCH_PARENT);
            holder.itemView.setLayoutParams(cardLp);
        } else if ((holder instanceof TransitionViewHolder)) {
            ViewGroup.LayoutParams transLp = new ViewGroup.LayoutParams(((ItemState) items.get(position)).end, ViewGroup.LayoutParams.MATCH_PARENT);
            ImageView icon = ((TransitionViewHolder) holder).transitionView;
            RelativeLayout viewParent = ((TransitionViewHolder) holder).viewParent;
            ((TransitionViewHolder) holder).rootLayout.setLayoutParams(transLp);
            // The last clip cell, just before the end spacer, never shows a marker.
            if (position == items.size() - 2) {
                viewParent.setVisibility(View.GONE);
            } else {
                // transition viewParent horizontal slide event
                viewParent.requestDisallowInterceptTouchEvent(true);
                // A new listener is set on every bind, replacing any listener left from an earlier
                // binding of this recycled holder.
                viewParent.setOnTouchListener(new TransitionTouchListener(this, ((TransitionViewHolder) holder)));

                ItemState itemState = (ItemState) items.get(position);
                if (itemState.enabled && this.showTransitions) {
                    // The background and both image forms are cleared first, so a recycled marker
                    // does not keep an earlier drawable.
                    icon.setBackgroundResource(0);
                    icon.setImageDrawable(null);
                    icon.setImageBitmap(null);
                    viewParent.setVisibility(View.VISIBLE);

                    // A true visible flag picks ic_time_line_tran, and false picks
                    // icon_transtion_default.
                    if (itemState.visible) {
                        icon.setBackgroundResource(R.drawable.ic_time_line_tran);
                    } else {
                        icon.setBackgroundResource(R.drawable.icon_transtion_default);
                    }
                } else {
                    // INVISIBLE rather than GONE, so hidden markers keep their space.
                    viewParent.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
