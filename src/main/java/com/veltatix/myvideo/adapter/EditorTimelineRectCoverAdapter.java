/*
 * Lays out one rectangle per video clip on the editor timeline, with a spacer at the start and the
 * end. buildRectItems converts each clip's in and out points into pixel widths using scale, and
 * stores them in itemWidths with the spacer widths at both ends. itemWidths drives the item count
 * and every bound width, and until buildRectItems runs it holds no clip widths. Position p between
 * the spacers maps to index p - 1 in both clips and meicamClips. On bind, each clip cell is
 * clamped to minWidth, gets a border and an inner effect highlight depending on selectedPosition
 * and highlightFlags, and shows a speed or curve-speed label.
 */
package com.veltatix.myvideo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meicam.sdk.NvsFx;
import com.meicam.sdk.NvsVideoClip;
import com.veltatix.engine.bean.MeicamVideoClip;
import com.garrilia.story.android.R;

import renvolix.AppLogger;
import renvolix.CollectionUtils2;
import renvolix.ItemViewHolder;
import renvolix.ItemViewHolder2;
import renvolix.RectEndViewHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class EditorTimelineRectCoverAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList itemWidths;
    public ArrayList clips;
    public int minWidth;
    // default 0
    public int selectedPosition;
    /**
     * Bit 1 draws the white border on the selected cell. Bit 2 draws the selected clip's
     * package-effect range and hides the speed labels in every clip cell.
     */
    public int highlightFlags;

    public List meicamClips;
    public int startPaddingWidth;
    public int endPaddingWidth;
    /**
     * Pixels per unit of the clips' in and out points.
     */
    public double scale;

    public final void buildRectItems() {
        ArrayList rw = this.itemWidths;
        rw.clear();
        rw.add(this.startPaddingWidth);
        int clipCount = this.clips.size();

        for (int lin = 0; lin < clipCount; ++lin) {
            NvsVideoClip clip = (NvsVideoClip) this.clips.get(lin);
            // Each edge is rounded on its own and the width is their difference, so a clip whose
            // in point equals the previous out point starts on the same pixel. Example: scale
            // 0.0001, in 0, out 1,000,000 gives start 0, end floor(99.9999 + 0.5) = 100, width
            // 100; a next clip starting at 1,000,000 also starts at pixel 100.
            int start = (int) Math.floor(((double) clip.getInPoint()) * this.scale + 0.5D);
            int len = (int) Math.floor(((double) (clip.getOutPoint() - 1L)) * this.scale + 0.5D) - start;
            rw.add(len);
        }

        rw.add(this.endPaddingWidth);
    }

    @Override
    public final int getItemCount() {
        return this.itemWidths == null ? 0 : this.itemWidths.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return position == 0 ? 0 : position == getItemCount() - 1 ? 2 : 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = new View(this.context);
        RecyclerView.ViewHolder viewHolder = null;
        ItemViewHolder2 viewHolder2;
        switch (viewType) {
            case 1: {
                View itemView = LayoutInflater.from(this.context).inflate(R.layout.timeline_editor_cover_layout, parent, false);
                viewHolder2 = new ItemViewHolder2(itemView);
                viewHolder2.container = (LinearLayout) itemView.findViewById(R.id.layout_cover_timeline_speed);
                viewHolder2.title = (TextView) itemView.findViewById(R.id.tv_cover_timeline_speed_text);
                viewHolder2.icon = (ImageView) itemView.findViewById(R.id.inner_view);
                viewHolder2.badge = (ImageView) itemView.findViewById(R.id.rect_view);
                viewHolder = viewHolder2;
                break;
            }
            case 2: {
                view.setLayoutParams(new ViewGroup.LayoutParams(this.endPaddingWidth
                        , ViewGroup.LayoutParams.MATCH_PARENT));
                viewHolder = new RectEndViewHolder(view);
                break;
            }
            case 0: {
                view.setLayoutParams(new ViewGroup.LayoutParams(this.startPaddingWidth
                        , ViewGroup.LayoutParams.MATCH_PARENT));
                // This is the start spacer, and the only spacer that is rebound, taking its width
                // from itemWidths[0].
                viewHolder = new ItemViewHolder(view);
                break;
            }
        }

        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        List mc = this.meicamClips;
        ArrayList rw = this.itemWidths;
        if ((holder instanceof ItemViewHolder)) {
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(((Integer) rw.get(position)).intValue()
                    , ViewGroup.LayoutParams.MATCH_PARENT);
            holder.itemView.setLayoutParams(layoutParams);
        } else if ((holder instanceof ItemViewHolder2)) {
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(((Integer) rw.get(position)).intValue()
                    , ViewGroup.LayoutParams.MATCH_PARENT);
            // Very short clips still get minWidth pixels, so a cell can be wider than its stored
            // width.
            if (lp.width < this.minWidth) {
                lp.width = this.minWidth;
            }

            holder.itemView.setLayoutParams(lp);
            // render the cover view
            if (this.selectedPosition == position && (this.highlightFlags & 1) == 1) {
                ((ItemViewHolder2) holder).badge.setBackgroundResource(R.drawable.editor_drawable_corner_white);
            } else {
                ((ItemViewHolder2) holder).badge.setBackgroundResource(R.drawable.editor_drawable_rect_black_black);
            }

            // The clip index is position - 1 because position 0 is the start spacer.
            if (this.selectedPosition == position && (this.highlightFlags & 2) == 2) {
                NvsVideoClip clip = (NvsVideoClip) this.clips.get(position - 1);
                NvsFx fx = clip.getPropertyVideoFx();
                if (fx != null) {
                    // An empty package id means no package effect, so the inner highlight stays
                    // hidden.
                    String packageId = fx.getStringVal("Post Package Id");
                    if (TextUtils.isEmpty(packageId)) {
                        ((ItemViewHolder2) holder).icon.setVisibility(View.INVISIBLE);
                    } else {
                        double packageTrimIn = fx.getFloatVal("Package Effect In");
                        double packageTrimOut = fx.getFloatVal("Package Effect Out");
                        double lenUs = ((double) (clip.getOutPoint() - clip.getInPoint()));
                        // The margins map the effect's in and out times to pixels within the cell.
                        // Example: clip length 2,000,000, width 200, effect from 500,000 to
                        // 1,500,000 gives a left margin of 50 and a right margin of 200 - 150 =
                        // 50.
                        int lenL = (int) (packageTrimIn * 1.0D / lenUs * ((double) lp.width));
                        int lenR = (int) ((double) lp.width - packageTrimOut * 1.0D / lenUs * lp.width);
                        RelativeLayout.LayoutParams params
                                = new RelativeLayout.LayoutParams(((Integer) rw.get(position)).intValue()
                                , RelativeLayout.LayoutParams.MATCH_PARENT);
                        if (lp.width < this.minWidth) {
                            lp.width = this.minWidth;
                        }

                        // The width is replaced by the clamped cell width, so the width and the
                        // margins share the same pixel basis.
                        params.width = lp.width;
                        params.leftMargin = lenL;
                        params.rightMargin = lenR;
                        ImageView background = ((ItemViewHolder2) holder).icon;
                        background.setLayoutParams(params);
                        background.setVisibility(View.VISIBLE);
                        background.setBackgroundResource(R.drawable.editor_drawable_inner_corner_white_black);
                    }
                } else {
                    ((ItemViewHolder2) holder).icon.setVisibility(View.INVISIBLE);
                }
            } else {
                ((ItemViewHolder2) holder).icon.setVisibility(View.INVISIBLE);
            }
            // The raw speed comes from the engine clip, and the curve name comes from the
            // MeicamVideoClip at the same index.
            NvsVideoClip videoClip = (NvsVideoClip) this.clips.get(position - 1);
            // display curve
            if (!CollectionUtils2.isValidIndex(position - 1, mc)) {
                // A missing MeicamVideoClip only logs, leaving the speed label as the recycled
                // view last had it.
                AppLogger.log("无法获取到视频片段");
            } else {
                MeicamVideoClip meicamVideoClip = (MeicamVideoClip) mc.get(position - 1);
                double speed = videoClip.getSpeed();
                //non curve
                if (TextUtils.isEmpty(meicamVideoClip.getCurveSpeedName())) {
                    // A speed of exactly 1 hides the label; any other value shows one decimal, for
                    // example 2 gives "2.0x" and 0.5 gives "0.5x".
                    if (speed == 1) {
                        ((ItemViewHolder2) holder).container.setVisibility(View.GONE);
                    } else {
                        ((ItemViewHolder2) holder).container.setVisibility(View.VISIBLE);
                        DecimalFormat decimalFormat = new DecimalFormat("#0.0");
                        String text = decimalFormat.format(speed) + "x";
                        ((ItemViewHolder2) holder).title.setText(text);
                    }
                } else {  // curve
                    ((ItemViewHolder2) holder).container.setVisibility(View.VISIBLE);
                    // A named speed curve shows its name whatever the numeric speed is.
                    String text = meicamVideoClip.getCurveSpeedName();
                    ((ItemViewHolder2) holder).title.setText(text);
                }


                // This applies to every clip cell, not only the selected one, so labels stay
                // hidden while bit 2 is set.
                if ((this.highlightFlags & 2) == 2) {
                    ((ItemViewHolder2) holder).container.setVisibility(View.INVISIBLE);
                }


            }
        }
    }
}
