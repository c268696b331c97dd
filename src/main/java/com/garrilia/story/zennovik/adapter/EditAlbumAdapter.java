/*
 * Drives a grid of album media cells in two modes: normal, where the selected cell shows an edit
 * overlay and the others show their duration, and swap mode, where tapping one cell and then
 * another exchanges their contents. setEditState(1, …) enters swap mode and snapshots every item
 * into beforeBeans. setEditState with any other mode leaves it, compares original paths against
 * that snapshot, and then either keeps the new order or restores the old data. Partial rebinds use
 * Integer payloads: 0 redraws swap mode, 1 redraws normal mode, and 2 reloads the cover only if
 * its path differs from swapBeans. All of this reads the shared fields editMode, selectedPosition
 * and swapSourcePosition.
 */
package com.garrilia.story.zennovik.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilia.story.android.R;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.bean.AlbumEditBean;
import com.garrilia.story.bean.AlbumEditBeanKt;
import com.garrilia.story.bean.MediaResource;

import renvolix.CenterCropTransformation;
import renvolix.CommonUtils;
import renvolix.CommonUtils8;
import renvolix.EqualityBase;
import renvolix.UrlImageLoader;
import android.graphics.Bitmap;
import com.bumptech.glide.load.MultiTransformation;
import renvolix.LogUtils;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import renvolix.ResultProvider;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import renvolix.StringUtils3;
import kotlin.Triple;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EditAlbumAdapter extends BaseQuickAdapter<AlbumEditBean, BaseViewHolder> {
    /**
     * 进入交换模式前的数据备份
     */
    public final ArrayList<Triple<Boolean, String, MediaResource>> beforeBeans = new ArrayList<>();

    /**
     * 替换后且未交换位置时的数据备份
     */
    public final ArrayList<Triple<Boolean, String, MediaResource>> swapBeans = new ArrayList<>();

    /**
     * mode==0 正常状态,mode==1 交换状态
     */
    public int editMode;

    /**
     * 激活状态
     */
    public int selectedPosition = 0;

    /**
     * -1 means no source cell has been picked in swap mode. Otherwise it holds the adapter
     * position of the first tap, which applyEditState uses to mark the frame and to stop that
     * cell's hint animation.
     */
    public int swapSourcePosition = -1;
    /**
     * Lowest position involved in any swap since swap mode was entered; setEditState(1, …) resets
     * it to -1. For example, swapping 3 and 5 gives 3, then swapping 1 and 4 gives 1, then
     * swapping 2 and 6 leaves it at 1.
     */
    public int swapTargetPosition = -1;

    /**
     * 隐藏编辑图标
     */
    public boolean hideEditIcon = false;

    /**
     * Applied to every cover load in bindCover: center-crop first, then 6dp rounded corners, in
     * that order.
     */
    public final MultiTransformation<Bitmap> coverRequestOptions =
            new MultiTransformation<>(new CenterCropTransformation(), new RoundedCorners(CommonUtils8.dpToPx(6f)));

    /**
     * 占位图
     */
    public final EqualityBase placeholderOptions =
            CommonUtils.buildFromId(R.drawable.shape_album_cover_placeholder)
                    .error(R.drawable.shape_album_cover_placeholder);

    /**
     * 动画
     */
    public final AlphaAnimation swapAnimation;

    /**
     * Called when swap mode is left, with (useReplace, useSwitch); useSwitch is true only when no
     * position ended up with a different original path.
     */
    public Function2<Boolean, Boolean, Unit> onSelectionChanged;
    /**
     * Invoked after each completed two-tap swap, after the notifications for that swap have been
     * posted.
     */
    public ResultProvider onSwapComplete;

    public EditAlbumAdapter() {
        super(R.layout.layout_item_edit_album);

        // Fades alpha from 1 to 0.4 over 1000 ms and back, repeating forever; one instance is
        // shared by every cell that shows the swap hint.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0.4f);
        alphaAnimation.setRepeatCount(AlphaAnimation.INFINITE);
        alphaAnimation.setRepeatMode(AlphaAnimation.REVERSE);
        alphaAnimation.setDuration(1000);
        swapAnimation = alphaAnimation;

    }

    /**
     * Full bind: the mode chooses between the swap-mode and normal-state views, and the cover is
     * reloaded in both cases.
     */
    @Override
    public final void convert(BaseViewHolder baseViewHolder, AlbumEditBean item) {
        AlbumEditBean alb = item;
        if (editMode == 0) {
            bindNormalState(baseViewHolder, alb);
        } else {
            applyEditState(baseViewHolder);
        }
        bindCover(baseViewHolder, alb);
    }

    @Override
    public final void convert(BaseViewHolder helper,
                  AlbumEditBean item,
                  List<?> payloads) {
        AlbumEditBean bean = item;
        // With no payload this behaves exactly like the two-argument convert.
        if (payloads == null || payloads.isEmpty()) {
            if (editMode == 0) {
                bindNormalState(helper, bean);
            } else {
                applyEditState(helper);
            }
            bindCover(helper, bean);
        } else {
            // Only the first payload is read, and a payload that is not an Integer leaves the cell
            // untouched.
            Object payload = payloads.get(0);
            if (payload instanceof Integer) {
                int reload = (int) payload;
                switch (reload) {
                    case 0:
                        applyEditState(helper);
                        break;
                    case 1:
                        bindNormalState(helper, bean);
                        break;
                    case 2:
                        //更新特殊ui
                        if (helper.getAdapterPosition() >= 0 && helper.getAdapterPosition() < swapBeans.size()) {
                            if (AppConfig.DEBUG)
                                LogUtils.logValue(helper.getAdapterPosition(), "helper.adapterPosition:", "EditAlbumAdapter");
                            Triple<Boolean, String, MediaResource> triple = swapBeans.get(helper.getAdapterPosition());
                            MediaResource mediaResource = bean.getMediaResource();
                            if (!kotlin.jvm.internal.Intrinsics.areEqual(
                                    mediaResource != null ? mediaResource.getMediaPath() : null,
                                    ((MediaResource) triple.getThird()).getMediaPath())) {

                                if (AppConfig.DEBUG) Log.d("EditAlbumAdapter", "reloadCompareThumb convertLoadThumb=");
                                bindCover(helper, bean);
                            }
                        }
                        break;
                }
            }

        }

    }

    /**
     * 点击 更新编辑状态
     */
    @Override
    public final void setOnItemChildClick(View view, int position) {
        // The registered child-click listener always runs first, even outside swap mode.
        OnItemChildClickListener listener = getOnItemChildClickListener();
        if (listener != null) {
            listener.onItemChildClick(this, view, position);
        }
        if (editMode == 1) {
            if (swapSourcePosition == -1) {
                // First tap: records the source, then rebinds every cell with payload 0 so the
                // selected frame and the hint animations update.
                swapSourcePosition = position;
                notifyItemRangeChanged(0, getData().size(), 0);
            } else {
                // A second tap with either position out of range changes nothing and keeps the
                // source selected.
                if (position > -1 && position < getItemCount() && swapSourcePosition > -1 && swapSourcePosition < getItemCount()) {
                    if (position != swapSourcePosition) {
                        int sourcePosition = swapSourcePosition;
                        AlbumEditBean targetItem = getData().get(position);
                        AlbumEditBean sourceItem = getData().get(sourcePosition);
                        //交换数据
                        AlbumEditBeanKt.swapAlbumEditBean(sourceItem, targetItem);
                        //目标位置
                        int minPosition = sourcePosition > position ? position : sourcePosition;
                        // Keeps the minimum of the previous target and this swap's smaller
                        // position; for example, source 4 and tap 2 with no earlier target gives
                        // 2.
                        swapTargetPosition = swapTargetPosition == -1 ? minPosition : (swapTargetPosition > minPosition ? minPosition : swapTargetPosition);
                        swapSourcePosition = -1;
                        // The payload-0 pass redraws the frames only; the two full notifications
                        // that follow rebind the swapped cells so their covers change too.
                        notifyItemRangeChanged(0, getData().size(), 0);//清除选择框
                        notifyItemChanged(position);
                        notifyItemChanged(sourcePosition);
                        //通知交换完成
                        if (onSwapComplete != null) {
                            onSwapComplete.invoke();
                        }
                    } else {
                        // Tapping the source cell again cancels the pick without swapping.
                        swapSourcePosition = -1;
                        notifyItemRangeChanged(0, getData().size(), 0);
                    }
                }
            }
        }

    }

    /**
     * Moves the selection and rebinds both the old and the new cell, so the overlay leaves one and
     * appears on the other. Nothing happens when pos is out of range or already selected.
     */
    public final void updateSelect(int pos) {
        if (AppConfig.DEBUG)
            Log.d("EditAlbumAdapter",
                    LogUtils.joinMessage(pos, "updateSelect -> position = [", getItemCount(), "], itemCount = [", "]"));
        if (pos > -1 && pos < getItemCount()) {
            int preSelectIndex = selectedPosition;
            if (preSelectIndex != pos) {
                selectedPosition = pos;
                notifyItemChanged(preSelectIndex);
                notifyItemChanged(selectedPosition);
            }
        }
    }

    /**
     * Unlike updateSelect, this rebinds only the new cell; the previously selected cell is not
     * notified here.
     */
    public final void changeSelect(int pos) {
        if (AppConfig.DEBUG)
            Log.d("EditAlbumAdapter", "changeAlbumSelect -> position = [" + pos + "]");
        if (pos > -1 && pos < getItemCount()) {
            selectedPosition = pos;
            notifyItemChanged(selectedPosition);
        }
    }

    /**
     * source becomes swapSourcePosition in either mode, so a value other than -1 starts swap mode
     * with that cell already picked.
     */
    public final void setEditState(int mode, int source, boolean useReplace) {
        this.editMode = mode;
        this.swapSourcePosition = source;
        if (mode == 1) {
            // Snapshot before the first refresh so beforeBeans holds the order as it was when swap
            // mode began.
            swapTargetPosition = -1;
            //备份数据,然后刷新编辑状态
            backupBeans(beforeBeans);
            notifyItemRangeChanged(0, getData().size(), 0);
        } else {
            // Any mode other than 1 takes this exit path.
            boolean useSwitch = false;
            //长度相同且每个位置的原始路径都一致,说明没有交换过
            if (getData().size() == beforeBeans.size()) {
                useSwitch = true;
                Iterator<Triple<Boolean, String, MediaResource>> iterator = beforeBeans.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Triple<Boolean, String, MediaResource> triple = iterator.next();
                    // Indexes the live data with the snapshot's index; this is valid only because
                    // the sizes were just found equal.
                    AlbumEditBean albumEditBean = getData().get(index);
                    MediaResource mediaResource = albumEditBean.getMediaResource();
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(mediaResource != null ? mediaResource.getOriginalPath() : null, (((MediaResource) triple.getThird()).getOriginalPath()))) {
                        useSwitch = false;
                        break;
                    }
                    index++;
                }
            }
            if (onSelectionChanged != null) {
                onSelectionChanged.invoke(useReplace, useSwitch);
            }
            // A replace after real position changes snapshots the current state into swapBeans,
            // which payload 2 later compares against to decide which covers to reload.
            if (useReplace && !useSwitch) {
                backupBeans(swapBeans);
            }
            if (useSwitch || useReplace) {
                if (AppConfig.DEBUG)
                    Log.d("EditAlbumAdapter", "说明没有交换过位置");
                // Payload 1 returns every cell to the normal view and keeps the current data
                // order.
                notifyItemRangeChanged(0, getData().size(), 1);
            } else {
                // If the list length changed since the snapshot, nothing is restored and no cell
                // is refreshed here.
                if (getData().size() != beforeBeans.size()) return;
                Iterator<Triple<Boolean, String, MediaResource>> iterator1 = beforeBeans.iterator();
                int index = 0;
                while (iterator1.hasNext()) {
                    Triple<Boolean, String, MediaResource> triple = iterator1.next();
                    AlbumEditBean albumEditBean = getData().get(index);
                    MediaResource mediaResource = albumEditBean.getMediaResource();
                    // For each position whose original path no longer matches, the placeholder
                    // flag, crop path and media fields are copied back from the snapshot. That
                    // cell then gets a full rebind so its cover reloads, while matching cells get
                    // payload 1 only.
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(
                            mediaResource != null ? mediaResource.getOriginalPath() : null
                            , ((MediaResource) triple.getThird()).getOriginalPath())) {
                        //确实发生了交换,则更新数据
                        albumEditBean.setLostUsePlaceHold((Boolean) triple.getFirst());
                        albumEditBean.setCropPath((String) triple.getSecond());
                        MediaResource mediaResource2 = albumEditBean.getMediaResource();
                        // An item with no MediaResource gets only its flag and crop path restored.
                        if (mediaResource2 != null) {
                            mediaResource2.setMediaUri(((MediaResource) triple.getThird()).getMediaUri());
                            mediaResource2.setMediaPath(((MediaResource) triple.getThird()).getMediaPath());
                            mediaResource2.setItem(((MediaResource) triple.getThird()).getItem());
                            mediaResource2.setOriginalPath(((MediaResource) triple.getThird()).getOriginalPath());
                        }
                        notifyItemChanged(index);
                    } else {
                        notifyItemChanged(index, 1);
                    }
                    index++;
                }
                // The snapshot is discarded only on this restore path.
                beforeBeans.clear();
            }
        }
    }

    /**
     * 进入编辑模式
     */

    public final void applyEditState(BaseViewHolder vh) {
        // Swap-mode view: duration and edit overlay hidden, swap frame and hint shown, with the
        // frame selected only on the source cell.
        vh.setGone(R.id.tv_media_duration, true);

        vh.setGone(R.id.fl_edit, true);
        vh.setVisible(R.id.cons_swap, true);

        vh.setVisible(R.id.tv_media_swap, true);
        View root = vh.getViewOrNull(R.id.cons_swap);
        if (root != null) {
            root.setSelected(swapSourcePosition == vh.getAdapterPosition());
        }
        if (AppConfig.DEBUG)
            LogUtils.logValue(vh.getAdapterPosition(), "convertEditState pos:", "EditAlbumAdapter");

        // The hint stays still on the source cell and while no source is picked; every other cell
        // fades with the shared animation to invite a second tap.
        if ((swapSourcePosition == vh.getAdapterPosition()) || swapSourcePosition == -1) {
            View v = vh.getViewOrNull(R.id.tv_media_swap);
            if (v != null) {
                // INVISIBLE, not GONE, so the hint keeps its layout space.
                v.setVisibility(View.INVISIBLE);
                v.clearAnimation();
            }
        } else {
            View v = vh.getViewOrNull(R.id.tv_media_swap);
            if (v != null) {
                if (AppConfig.DEBUG)
                    LogUtils.logValue(vh.getAdapterPosition(), "startAnimation pos:", "EditAlbumAdapter");
                // Clearing first restarts the animation from full opacity on every rebind.
                v.clearAnimation();
                v.startAnimation(swapAnimation);
            }
        }
    }

    /**
     * 恢复正常
     */
    public final void bindNormalState(BaseViewHolder vh, AlbumEditBean bean) {

        vh.setGone(R.id.cons_swap, true);
        // The duration is visible on every cell except the selected one, where the edit overlay
        // takes its place.
        vh.setVisible(R.id.tv_media_duration, selectedPosition != vh.getAdapterPosition());

        Context context = getContext();
        if (context == null) {
            // The Kotlin helper throws, so a missing context fails here before any view is
            // changed.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        // The duration is passed to the string resource as a Float, so its format decides the
        // rounding.
        String durationStr = context.getResources().getString(R.string.album_media_duration, Float.valueOf(bean.getDuration()));
        TextView tv_media_duration = (TextView) vh.getView(R.id.tv_media_duration);
        tv_media_duration.setText(durationStr);

        LinearLayout flEdit = (LinearLayout) vh.getView(R.id.fl_edit);
        // INVISIBLE rather than GONE keeps the overlay's layout space on unselected cells.
        flEdit.setVisibility((selectedPosition == vh.getAdapterPosition()) ? View.VISIBLE : View.INVISIBLE);
        if ((selectedPosition == vh.getAdapterPosition())) {
            ImageView iconEdit = (ImageView) vh.getView(R.id.iv_video_icon);
            // With hideEditIcon set, the icon is removed and the overlay is marked selected.
            // Otherwise the icon shows an edit pencil or a lock, depending on isEditable.
            if (hideEditIcon) {
                iconEdit.setVisibility(View.GONE);
                flEdit.setSelected(true);
            } else {
                flEdit.setSelected(false);
                iconEdit.setVisibility(View.VISIBLE);
                if (bean.isEditable()) {
                    iconEdit.setImageResource(R.drawable.ic_media_edit);
                } else {
                    iconEdit.setImageResource(R.drawable.ic_video_lock);
                }

            }
        }

        // Cells are recycled, so a hint animation started in swap mode must be stopped when a cell
        // returns to normal.
        View v = vh.getViewOrNull(R.id.tv_media_swap);
        if (v != null) {
            if (AppConfig.DEBUG)
                Log.d("EditAlbumAdapter", "removeOnAttachStateChangeListener 00");
            v.clearAnimation();
        }
    }

    public final void bindCover(BaseViewHolder vh, AlbumEditBean albumEditBean) {
        final MediaResource mediaResource = albumEditBean.getMediaResource();
        // Cells flagged as lost show a fixed loss drawable and never hit the image loader.
        if (albumEditBean.isLostUsePlaceHold()) {
            ((ImageView) vh.getView(R.id.album_cover)).setImageResource(R.drawable.layer_res_loss);
        } else {
            String path = mediaResource != null ? mediaResource.getMediaPath() : null;
            String cropPath = albumEditBean.getCropPath();
            boolean noCropping = cropPath == null || cropPath.length() == 0;
            // A non-empty crop path wins over the media path. An empty or null crop path falls
            // back to the media path, which is null when the item has no MediaResource.
            path = !noCropping ? albumEditBean.getCropPath() : path;
            UrlImageLoader.load(path,
                    (ImageView) vh.getView(R.id.album_cover),
                    placeholderOptions,
                    coverRequestOptions, null, 0.0d, 48);
        }
    }

    /**
     * Clears the target list, then adds one Triple per item: (placeholder flag, crop path, a new
     * MediaResource built from URI, path, item and original path). Items without media are
     * skipped, so the list can be shorter than the data, and the snapshot holds its own
     * MediaResource objects that later setters on live items do not touch.
     */
    public final void backupBeans(final ArrayList<Triple<Boolean, String, MediaResource>> originalBeans) {
            originalBeans.clear();
            Iterator<AlbumEditBean> iterator = getData().iterator();
            while (iterator.hasNext()) {
                AlbumEditBean item = iterator.next();
                MediaResource mediaResource = item.getMediaResource();
                if (mediaResource != null) {
                    MediaResource copy = new MediaResource(mediaResource.getMediaUri(), mediaResource.getMediaPath(),
                            mediaResource.getItem(), mediaResource.getOriginalPath());
                    originalBeans.add(new Triple<>(Boolean.valueOf(item.isLostUsePlaceHold()), item.getCropPath(), copy));
                }
            }
    }
}
