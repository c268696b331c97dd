/*
 * Draggable thumbnail strip for the editor timeline. Position 0 is a blank spacer of itemWidth,
 * and every later position shows one ThumbnailSequenceDesc image. When the touch handler moves an
 * item, the adapter first reorders the main track clips in the timeline data, including clip
 * order, transition indices and in and out points. It then swaps its own list, so the strip and
 * the data move together. Every image load shares one set of options built in the constructor with
 * center crop, a placeholder and no animation.
 */
package com.veltatix.myvideo.view;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltatix.base.view.dragview.CustomItemTouchHandler;
import com.veltatix.engine.bean.ClipInfo;
import com.veltatix.engine.bean.MeicamTransition;
import com.veltatix.engine.bean.MeicamVideoClip;
import com.veltatix.engine.bean.TimelineData;
import com.veltatix.engine.bean.TimelineDataUtil;
import com.garrilia.story.android.R;
import com.garrilia.story.base.common.AppConfig;

import com.veltatix.base.utils.ImageLoader;
import renvolix.EqualityBase;
import renvolix.ImageViewHolder;
import renvolix.LogUtils;
import renvolix.MultiRoleAdapter;
import renvolix.SpaceViewHolder;
import renvolix.ThumbnailSequenceDesc;
import renvolix.TimelineItemMoveListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RvItemTouchAdapter extends CustomItemTouchHandler.ItemTouchAdapterImpl {
    public final LayoutInflater inflater;
    /**
     * Backing list in which index 0 is the spacer slot, so item i maps to clip i - 1, or i - 2
     * when a title theme is present.
     */
    public ArrayList items;
    /**
     * Spacer width, applied when the spacer is created and again on each bind, so a change needs a
     * rebind to show.
     */
    public int itemWidth = 0;
    public final Context context;
    public final MultiRoleAdapter imageOptions;
    /**
     * Link back to the timeline; while it is null, moves only swap this list and leave the clip
     * data untouched.
     */
    public TimelineItemMoveListener timeLine;

    public RvItemTouchAdapter(Context context, ArrayList items) {
        super();
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);

        // Options are built once here and reused for every thumbnail load.
        MultiRoleAdapter roleConfig = new MultiRoleAdapter(11);
        ((EqualityBase) roleConfig.payload).centerCrop();
        ((EqualityBase) roleConfig.payload).placeholder(R.mipmap.icon_feed_back_pic);
        ((EqualityBase) roleConfig.payload).dontAnimate();
        imageOptions = roleConfig;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Called by the touch listener for one adjacent step at a time, so each call swaps neighbours
     * in both the data and the list.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        if (timeLine != null) {
            // Adapter positions are shifted by one for the spacer, so a drag from 3 to 4 means
            // clips 2 and 3.
            int videoFrom = fromPosition - 1;
            int videoTo = toPosition - 1;
            MYEditorTimeLine editorTimeLine = timeLine.editorTimeLine;
            if (editorTimeLine.timeline != null) {
                if (AppConfig.DEBUG) {
                    LogUtils.logPair(videoFrom, "\u4ea4\u6362\u89c6\u9891\u7247\u6bb5===from===", videoTo, "===to===", "DraftEditActivity");
                }
                // The steps below run only if the track accepts the move; if it refuses, only the
                // visible list is swapped at the end.
                if (TimelineDataUtil.getMainTrack().getObject().moveClip(videoFrom, videoTo)) {
                    List mainTrackVideoClip = TimelineDataUtil.getMainTrackVideoClip();
                    // 有片头主题时，片段下标再减一
                    if (TimelineData.getInstance().isAddTitleTheme()) {
                        videoFrom = fromPosition - 2;
                        videoTo = toPosition - 2;
                    }
                    // Indices outside the clip list skip the local reorder, which keeps the swap
                    // within range.
                    if (mainTrackVideoClip != null && !mainTrackVideoClip.isEmpty() && videoFrom >= 0 && videoTo >= 0
                            && videoFrom < mainTrackVideoClip.size() && videoTo < mainTrackVideoClip.size()) {
                        Collections.swap(mainTrackVideoClip, videoFrom, videoTo);
                        // Transitions carry clip indices, so they follow their clips: the one at
                        // from takes to and the one at to takes from. The to transition is looked
                        // up before the from one is renumbered, so the lookup still finds the
                        // original; either side may be missing.
                        MeicamTransition fromTransition = TimelineDataUtil.getMainTrackTransitionByIndex(videoFrom);
                        if (fromTransition != null) {
                            MeicamTransition toTransition = TimelineDataUtil.getMainTrackTransitionByIndex(videoTo);
                            if (toTransition != null) {
                                toTransition.setIndex(videoFrom);
                            }
                            fromTransition.setIndex(videoTo);
                        } else {
                            MeicamTransition toTransition = TimelineDataUtil.getMainTrackTransitionByIndex(videoTo);
                            if (toTransition != null) {
                                toTransition.setIndex(videoFrom);
                            }
                        }
                        // 重新计算各片段的下标和入出点
                        for (int index = 0; index < mainTrackVideoClip.size(); index++) {
                            MeicamVideoClip clip = (MeicamVideoClip) mainTrackVideoClip.get(index);
                            clip.setIndex(index);
                            ClipInfo previous;
                            if (index != 0) {
                                previous = (MeicamVideoClip) mainTrackVideoClip.get(index - 1);
                            } else {
                                previous = null;
                            }
                            if (previous == null) {
                                clip.setInPoint(0L);
                            } else {
                                clip.setInPoint(previous.getOutPoint());
                            }
                            long inPoint = clip.getInPoint();
                            // The out point is the in point plus the trimmed length; for example,
                            // trimIn 1000, trimOut 4000 and in point 2000 give 5000.
                            clip.setOutPoint(clip.getTrimOut() + inPoint - clip.getTrimIn());
                        }
                    }
                }
            }
        }
        Log.e("DRAG", "onItemMove 1111111111111 " + (fromPosition - 1) + "---- " + (toPosition - 1));
        // The visible swap happens on every call, whether or not the clip data was reordered
        // above.
        Collections.swap(this.items, fromPosition, toPosition);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the spacer at position 0 and type 1 is every thumbnail, matching
        // onCreateViewHolder.
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof SpaceViewHolder) {
            // The spacer width is applied again here, so a changed itemWidth takes effect on
            // rebind.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            holder.itemView.setLayoutParams(params);
        } else if (holder instanceof ImageViewHolder) {
            // Thumbnail items must be ThumbnailSequenceDesc; their file path is loaded with the
            // shared options.
            String imageUrl = ((ThumbnailSequenceDesc) items.get(position)).mediaFilePath;
            ImageView imageView = ((ImageViewHolder) holder).imageView;
            ImageLoader.loadImage(context, imageUrl, imageView, (EqualityBase) imageOptions.payload);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = new View(context);
        if (viewType == 0) {
            view.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            return new SpaceViewHolder(view);
        } else if (viewType == 1) {
            view = inflater.inflate(R.layout.item_rv_linear2, parent, false);
            ImageViewHolder holder = new ImageViewHolder(view);
            holder.imageView = (ImageView) view.findViewById(R.id.image_item_rv_linear);
            return holder;
        }
        // Reached only for view types other than 0 and 1, which getItemViewType never returns.
        return null;
    }
}
