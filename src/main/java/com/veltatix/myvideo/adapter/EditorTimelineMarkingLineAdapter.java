/*
 * Supplies the tick and time labels shown along the editor timeline. buildMarkingLines fills
 * labels with one padding entry at each end and, between them, one entry per whole unit of
 * duration, alternating formatted times and dots. getItemViewType maps the first slot to a blank
 * start spacer, the last slot to a blank end spacer, and every other slot to a label cell. Spacer
 * widths are fixed when the holder is created, from startPaddingWidth, spacing and
 * endPaddingWidth, while label cells get itemWidth on every bind.
 */
package com.veltatix.myvideo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.android.R;

import renvolix.CommonUtils2;
import renvolix.MarkingEndViewHolder;
import renvolix.AppLogger;
import renvolix.MarkingLineViewHolder;
import renvolix.MarkingStartViewHolder;

import java.util.ArrayList;

public class EditorTimelineMarkingLineAdapter extends RecyclerView.Adapter {
    public ArrayList labels;
    public Context context;
    public float spacing;
    public int startPaddingWidth;
    public int endPaddingWidth;
    public int itemWidth;
    public int spareCount;

    public final void buildMarkingLines(long duration) {
        ArrayList mMarkingLines = this.labels;
        // A negative duration leaves the previous labels untouched.
        if (duration < 0) {
            AppLogger.log("clipPointList.size() != clipList.size()");
            return;
        }

        mMarkingLines.clear();
        mMarkingLines.add(".");
        // Example: duration 4 gives five entries, for 0 through 4, so the list becomes ".", time
        // 0, "  .", time 2, "  .", time 4, "." for seven slots in all.
        int length = (int) Math.floor((duration + 1));

        for (int lin = 0; lin < length; ++lin) {
            // Even indexes get a time label and odd ones a dot, so a time appears every second
            // unit.
            if (lin % 2 == 0) {
                mMarkingLines.add(CommonUtils2.formatSeconds(lin));
            } else {
                mMarkingLines.add("  .");
            }
        }

        mMarkingLines.add(".");
    }

    @Override
    public final int getItemCount() {
        return labels == null ? 0 : labels.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return position == 0 ? 0 : position == getItemCount() - 1 ? 2 : 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = new View(context);
        switch (viewType) {
            case 1: {
                View itemView = LayoutInflater.from(context).inflate(R.layout.timeline_editor_marking_line_layout, parent, false);
                MarkingLineViewHolder viewHolder = new MarkingLineViewHolder(itemView);
                viewHolder.markingLayout = (RelativeLayout) itemView.findViewById(R.id.editor_thumbnail_marking_layout);
                viewHolder.timeText = (TextView) itemView.findViewById(R.id.tv_time_marking_line);

                return viewHolder;
            }
            case 0: {

                // The start spacer is narrowed by half the spacing, for example 300 - 20 / 2 = 290
                // px.
                view.setLayoutParams(new ViewGroup.LayoutParams((int) (startPaddingWidth - spacing / 2)
                        , ViewGroup.LayoutParams.MATCH_PARENT));
                return new MarkingStartViewHolder(view);
            }
            case 2: {

                view.setLayoutParams(new ViewGroup.LayoutParams(endPaddingWidth, ViewGroup.LayoutParams.MATCH_PARENT));
                return new MarkingEndViewHolder(view);
            }
        }
        return null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Spacers are not rebound; only label cells get a width and text. The "." entries at both
        // ends only reserve the spacer slots, and their text is never shown.
        if (holder instanceof MarkingLineViewHolder) {
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            ((MarkingLineViewHolder) holder).markingLayout.setLayoutParams(layoutParams);
            String name = (String) labels.get(position);
            ((MarkingLineViewHolder) holder).timeText.setText(name);
        }
    }
}
