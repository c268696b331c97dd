/*
 * Feeds the album picker's grid with media cells, a tips header built from tags, and a horizontal
 * recently-used row, choosing the holder from sentinel item ids. A tap goes through
 * handleMediaClick. It first filters by the video and portrait flags, then either opens a preview
 * for an already-selected item or calls toggleSelection and asks pickFragment whether to count the
 * pick. Selection state lives in the shared SelectionChecker: an ordered set, an item-to-position
 * map and a collection type. Per-uri pick counts and the preview flag live in static fields of
 * AlbumSelectActivity, which bindItem reads back. Changes call notifyDataSetChanged so every cell
 * redraws its masks and badges.
 */
package com.garrilia.story.album.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.os.Handler;
import com.garrilia.story.adapter.RecentlyMediaAdapter;
import com.garrilia.story.album.select.AlbumSelectActivity;
import com.garrilia.story.album.select.MediaSelectionFragment;
import com.garrilia.story.album.widget.MediaGrid;
import com.garrilia.story.android.R;
import com.garrilia.story.base.adapter.BaseAdapter;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.bean.Tag;
import com.garrilia.story.dialog.TemplateDownloadDialog;
import com.garrilia.story.widget.ZoomRecyclerView;

import renvolix.ClickDispatchListener;
import renvolix.EqualityBase;
import renvolix.GuideViewHolder;
import renvolix.ImageLoader;
import renvolix.LogUtils;
import renvolix.MediaItem;
import renvolix.MediaTypeUtils;
import kotlin.jvm.internal.TypeIntrinsics;
import renvolix.SelectionChecker;
import renvolix.StoryWrapper;
import renvolix.SuitableViewHolder;
import renvolix.ThumbnailInfo;
import renvolix.ToastUtils;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public class AlbumMediaListAdapter extends BaseAdapter<MediaItem, RecyclerView.ViewHolder> implements MediaGrid.OnMediaGridClickListener {

    /**
     * Its layout manager supplies the span count for the thumbnail size. bindItem casts it to
     * GridLayoutManager, so the list must use a grid layout.
     */
    public final ZoomRecyclerView recyclerView;
    /**
     * Shared selection state. Its ordered item set, its item-to-position map and its collection
     * type are all read and written by this adapter.
     */
    public final SelectionChecker selectionManager;

    public final TemplateDownloadDialog downloadDialog;

    /**
     * Fixed at construction. In createMediaViewHolder, singleSelect takes priority over imageOnly
     * when choosing a cell's show mode.
     */
    public final boolean imageOnly;
    /**
     * Makes handleMediaClick refuse videos with a toast. Unlike the other flags, it is not final
     * and can change after construction.
     */
    public boolean portraitOnly;
    public final boolean videoOnly;
    public final boolean singleSelect;

    /**
     * Receives onMediaPreview when an already-selected item is tapped in single-select mode or
     * with isDelete set.
     */
    public MediaSelectionFragment previewFragment;
    /**
     * Decides through interceptSelect whether a new pick raises the per-uri count. When it is
     * null, autoSelectNext stops at once and no count is raised.
     */
    public MediaSelectionFragment pickFragment;

    /**
     * Copied from the constructor argument. Only its first two entries feed the header text, and
     * an empty list collapses the header.
     */
    public final ArrayList tagList = new ArrayList<Tag>();
    /**
     * Last media holder created. autoSelectNext passes it to handleMediaClick, which takes the
     * Context for selection toasts from its itemView.
     */
    public MediaViewHolder mediaHolder;

    /**
     * Told through notifyCheckState after each toggle. The flag is true when the item was already
     * selected before the call.
     */
    public MediaSelectionFragment selectionFragment;
    /**
     * Replaced each time a recently-used row is created, and refreshed on every grid cell bind.
     */
    public RecentlyMediaAdapter recentAdapter;
    public GuideViewHolder recentHolder;

    public final Context context2;

    /**
     * Runs on the main looper and returns true, so each message counts as handled. autoSelectNext
     * re-sends message 1, so picks happen one per message, not in a single loop.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper(), msg -> {
        // Message 1 runs the next auto-select step.
        if (msg.what == 1) {
            autoSelectNext();
        }
        return true;
    });

    public int pendingCount = 0;
    /**
     * Next position autoSelectNext will pick. It only grows, so a second run over the list needs
     * it reset to 0.
     */
    public int autoSelectIndex = 0;

    public final Drawable placeholderDrawable;
    /**
     * Thumbnail edge in pixels. It is computed on the first grid bind and reused afterwards; 0
     * means not computed yet.
     */
    public int cachedSpanWidth;

    /**
     * Selects the item at the current auto-select index and asks the handler to continue with the next one.
     */
    public final void autoSelectNext() {
        // Ends the chain when there is no pickFragment or every position has been visited.
        if (pickFragment == null || autoSelectIndex >= items.size()) {
            return;
        }
        MediaItem curMedia = (MediaItem) items.get(autoSelectIndex);
        // Passes a null view, position -1 and isDelete false. In multi-select mode an
        // already-selected item therefore goes through toggleSelection, not the preview path.
        this.handleMediaClick(
                null,
                curMedia,
                this.mediaHolder,
                -1,
                false
        );
        autoSelectIndex++;
        // Queues the next step instead of recursing, so other main-thread work can run between
        // picks.
        uiHandler.sendEmptyMessage(1);
    }

    /**
     * Binds either a media cell or the tips header. Other holders, such as the recently-used row,
     * get nothing here.
     */
    @Override
    public final void bindItem(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MediaViewHolder) {
            MediaGrid gridView = ((MediaViewHolder) holder).grid;
            MediaItem item = (MediaItem) items.get(position);
            Context context = gridView.getContext();

            // Screen width minus the gaps between columns, divided by the span count. The division
            // is done on ints before the float multiply. Example: 1080 px, 3 spans and 5 px
            // spacing give (1080 - 10) / 3 = 356, not 356.67.
            if (cachedSpanWidth == 0) {
                GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                int spanCount = layoutManager.getSpanCount();
                cachedSpanWidth = (int) ((context.getResources().getDisplayMetrics().widthPixels -
                        (spanCount - 1) * context.getResources().getDimensionPixelSize(R.dimen.media_grid_spacing)) / spanCount * 1.0f);
            }

            // A fresh ThumbnailInfo per bind carries the size, placeholder and holder to the cell.
            // The image loading below reads them back from it.
            ThumbnailInfo thumbnailInfo = new ThumbnailInfo();
            thumbnailInfo.size = cachedSpanWidth;
            thumbnailInfo.placeholder = placeholderDrawable;
            thumbnailInfo.viewHolder = holder;
            gridView.holder = thumbnailInfo;

            // Pick counts are keyed by the uri string in AlbumSelectActivity's static map. A
            // missing key reads as -1.
            HashMap hashMap = AlbumSelectActivity.indexMap;

            Object selectCount = hashMap.get(item.uri.toString());
            int num = selectCount == null ? -1 : ((Integer) selectCount);
            gridView.media = item;
            gridView.position = position;
            // A count above 1 shows a badge such as x3. Lower counts show no badge. While
            // previewing, cells with a count below 1 get the full mask.
            if (num > 1) {
                gridView.selectCountText.setText("x" + num);
                gridView.selectCountText.setVisibility(View.VISIBLE);
                gridView.selectedMask.setVisibility(View.VISIBLE);
                gridView.fullMask.setVisibility(View.GONE);
            } else {
                if (num < 1 && AlbumSelectActivity.sPreviewing) {
                    gridView.fullMask.setVisibility(View.VISIBLE);
                } else {
                    gridView.fullMask.setVisibility(View.GONE);
                }
                gridView.selectCountText.setText("");
                gridView.selectCountText.setVisibility(View.GONE);
                gridView.selectedMask.setVisibility(View.GONE);
            }

            String media = gridView.media.mimeType;
            boolean isGif;
            // A null mime type counts as not GIF.
            if (media == null) {
                MediaTypeUtils gif = MediaTypeUtils.GIF;
                isGif = false;
            } else {
                isGif = media.equals(MediaTypeUtils.GIF.mimeType);
            }
            if (isGif) {
                Context context2 = gridView.getContext();
                ThumbnailInfo holder2 = gridView.holder;
                int size = holder2.size;
                Drawable placeholder = holder2.placeholder;
                ImageView thumbnail = gridView.thumbnail;
                Uri uri = gridView.media.uri;
                // GIFs go straight to Glide as a still bitmap, sized to the cell and
                // center-cropped. The load is skipped when the context or target is missing, or
                // the Activity is destroyed, because Glide.with rejects destroyed activities.
                if (context2 != null && thumbnail != null && (!(context2 instanceof Activity) || !((Activity) context2).isDestroyed())) {
                    com.bumptech.glide.Glide.with(context2).asBitmap().load(uri).apply(((EqualityBase) ((EqualityBase) new EqualityBase()
                            .override(size, size)).placeholder(placeholder)).centerCrop()).into(thumbnail);
                }
            } else {
                Context context3 = gridView.getContext();
                ThumbnailInfo holder3 = gridView.holder;
                // Every other type goes through ImageLoader with the same size, placeholder and
                // target.
                ImageLoader.loadThumbnail(context3, holder3.size, holder3.placeholder, gridView.thumbnail, gridView.media.uri);
            }
            if (MediaTypeUtils.isVideo(gridView.media.mimeType)) {
                gridView.videoDurationText.setVisibility(View.VISIBLE);
                // Duration is divided by 1000 and formatted as elapsed seconds. For example,
                // 125000 gives 02:05.
                gridView.videoDurationText.setText(DateUtils.formatElapsedTime(gridView.media.duration / 1000L));
            } else {
                gridView.videoDurationText.setVisibility(View.GONE);
            }

            MediaItem mediaItem = gridView.media;
            int height = mediaItem.height;
            // A height of 0 or less falls back to a ratio of 1. Only a ratio above 1 shows the
            // landscape icon: 1920x1080 gives 1.78, while square media gets the portrait icon.
            float aspectRatio = height > 0 ? mediaItem.width * 1f / height : 1f;
            gridView.orientationIcon.setVisibility(View.VISIBLE);
            if (aspectRatio > 1F) {
                gridView.orientationIcon.setImageResource(R.drawable.ic_media_ori_landscape);
            } else {
                gridView.orientationIcon.setImageResource(R.drawable.ic_media_ori_portrait);
            }

            gridView.setOnMediaGridClickListener(this);
            boolean isSelected = selectionManager.isSelected(item);
            // Every grid bind also refreshes the whole recently-used row.
            if (this.recentAdapter != null) {
                this.recentAdapter.notifyDataSetChanged();
            }
            // This runs after the count branch, so selectedMask ends up following selection state
            // even when a count above 1 showed it earlier.
            View checkView = gridView.checkView;
            if (isSelected) {
                checkView.setVisibility(View.VISIBLE);
                gridView.selectedMask.setVisibility(View.VISIBLE);
            } else {
                checkView.setVisibility(View.GONE);
                gridView.selectedMask.setVisibility(View.GONE);
            }
            return;
        }
        if (holder instanceof SuitableViewHolder) {
            SuitableViewHolder headerHolder = (SuitableViewHolder) holder;
            TextView descView = headerHolder.descView;

            if (AppConfig.DEBUG) {
                Log.d(AlbumMediaListAdapter.TAG, "onBindViewHolder -> TipsHeaderViewHolder tagListSize = " + tagList.size());
            }
            // With no tags, the header row is collapsed to zero height rather than removed, so
            // item positions stay the same.
            if (tagList.isEmpty()) {
                ViewGroup.LayoutParams layoutParams = headerHolder.itemView.getLayoutParams();
                layoutParams.height = 0;
                headerHolder.itemView.setLayoutParams(layoutParams);
            } else {
                // One tag uses the single-scene text. With two or more tags, only the first two
                // are named.
                if (tagList.size() == 1) {
                    if (AppConfig.DEBUG) {
                        Log.i(AlbumMediaListAdapter.TAG, "tagInfo0 = " + ((Tag) (tagList.get(0))).getText());
                    }
                    descView.setText(this.context2.getString(R.string.tips_template_suit_for_scene_1, ((Tag) (tagList.get(0))).getText()));
                } else {
                    if (AppConfig.DEBUG) {
                        Log.i(AlbumMediaListAdapter.TAG, "tagInfo0 = " + ((Tag) (tagList.get(0))).getText());
                        Log.i(AlbumMediaListAdapter.TAG, "tagInfo1 = " + ((Tag) (tagList.get(1))).getText());
                    }
                    descView.setText(this.context2.getString(R.string.tips_template_suit_for_scene_2, ((Tag) (tagList.get(0))).getText(), ((Tag) (tagList.get(1))).getText()));
                }
            }

            View closeView = headerHolder.closeView;
            // A new close listener is attached on every bind.
            AlbumMediaListClickListener onClickListener = new AlbumMediaListClickListener(this);
            closeView.setOnClickListener(onClickListener);
        }
    }

    /**
     * Chooses the holder from the view type returned by getItemViewType. Types without a branch
     * here get a media grid cell.
     */
    @Override
    public final RecyclerView.ViewHolder createItem(ViewGroup parent, int viewType) {
        if (viewType == 3) {
            return new SuitableViewHolder(LogUtils.inflate(parent, R.layout.layout_header_album_select_tips, parent, false));
        } else if (viewType == 5) {
            // The recently-used row gets its own adapter over the same SelectionChecker. It is
            // linked back to this adapter and filled from AlbumSelectActivity.sTempList when
            // created.
            View view = LogUtils.inflate(parent, R.layout.item_media_recently, parent, false);
            RecentlyMediaAdapter adapter = new RecentlyMediaAdapter(this.context, this.selectionManager);
            this.recentAdapter = adapter;
            RecentlyMediaAdapter adapter2 = this.recentAdapter;
            adapter2.albumAdapter = this;
            GuideViewHolder headerList = new GuideViewHolder(view);
            Context context = this.context;
            // The inner list scrolls horizontally inside the vertical grid.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            headerList.headerList.setLayoutManager(layoutManager);
            headerList.headerList.setAdapter(adapter2);
            this.recentAdapter.replaceItems(AlbumSelectActivity.sTempList);
            ClickDispatchListener quickView = new ClickDispatchListener(this, 1);
            headerList.quickView.setOnClickListener(quickView);
            // Kept so the row can be reached later. Each newly created row replaces it.
            this.recentHolder = headerList;
            return headerList;
        }

        return this.createMediaViewHolder(parent);
    }

    /**
     * Maps the sentinel ids -2, -4 and -5 to view types 3, 4 and 5. Any other id, or a position
     * outside the list, gives type 2.
     */
    @Override
    public final int getItemViewType(int position) {
        if (position >= 0 && position < this.items.size()) {
            MediaItem item = (MediaItem) items.get(position);
            long id = item.id;
            if (id == -2) {
                return 3;
            }
            if (id == -4) {
                return 4;
            }
            if (id == -5) {
                return 5;
            }
        }

        return 2;
    }

    /**
     * Inflates a cell whose root view is the MediaGrid. Show mode is 2 for single select, else 1
     * for images only, else 3. The holder is recorded as mediaHolder.
     */
    private RecyclerView.ViewHolder createMediaViewHolder(@NonNull ViewGroup parent) {
        View itemView = LogUtils.inflate(parent, R.layout.media_grid_item, parent, false);
        MediaViewHolder viewHolder = new MediaViewHolder(itemView);
        viewHolder.grid = (MediaGrid) itemView;

        if (this.singleSelect) {
            viewHolder.grid.setShowMode(2);
        } else if (this.imageOnly) {
            viewHolder.grid.setShowMode(1);
        } else {
            viewHolder.grid.setShowMode(3);
        }

        this.mediaHolder = viewHolder;
        return viewHolder;
    }

    /**
     * Checks the selection limit first, then whether the file exists. On failure it shows the
     * message in a centered custom toast and returns false; otherwise it returns true with no
     * toast. SelectionChecker.activity must be an AlbumSelectActivity, because it is cast to one.
     */
    public final boolean validateSelection(Context context, MediaItem item) {
        String text;
        StoryWrapper errorType;
        SelectionChecker selectionChecker = this.selectionManager;
        boolean isFull = this.selectionManager.isFull();
        if (isFull) {
            AlbumSelectActivity activity = (AlbumSelectActivity) selectionChecker.activity;
            // The over-count message is formatted with maxSelectable.
            text = activity.getString(R.string.new_error_over_count, selectionChecker.maxSelectable);
            errorType = new StoryWrapper(text, 12);
        } else {
            AlbumSelectActivity activity2 = (AlbumSelectActivity) selectionChecker.activity;
            boolean isValid = selectionChecker.exists(item);
            if (!isValid) {
                text = activity2.getString(R.string.tips_file_not_exist);
                errorType = new StoryWrapper(text, 12);
            } else {
                errorType = null;
            }
        }

        if (errorType != null) {
            View toastView = LayoutInflater.from(context).inflate(R.layout.layout_toast_center_2, null);
            TextView textView = toastView.findViewById(R.id.tv_text);
            textView.setText((String) errorType.source);
            ToastUtils.showViewToast(context, toastView);
        }

        return errorType == null;
    }

    /**
     * Adjusts the per-uri pick count and the preview flag, then redraws every cell. An absent uri
     * becomes 1 whatever isAdd is, isAdd adds one, and otherwise one is subtracted. Example:
     * absent, add, add, remove gives 1, 2, 3, 2.
     */
    public final void updateSelectCount(MediaItem item, boolean isAdd) {
        int selectNum = 1;
        HashMap map = AlbumSelectActivity.indexMap;

        Object obj = map.get(item.uri.toString());
        int num = obj == null ? -1 : ((Integer) obj);

        // Preview mode turns on when the selection is full after a first or added pick, and turns
        // off on any decrement.
        if (num <= -1) {
            if (this.selectionManager.isFull()) {
                AlbumSelectActivity.sPreviewing = true;
            }
        } else if (isAdd) {
            selectNum = num + 1;
            if (this.selectionManager.isFull()) {
                AlbumSelectActivity.sPreviewing = true;
            }
        } else {
            selectNum = num - 1;
            AlbumSelectActivity.sPreviewing = false;
        }

        map.put(item.uri.toString(), selectNum);
        notifyDataSetChanged();
    }

    /**
     * Handles a tap on a cell and each auto-select step. videoOnly rejects non-video items and
     * portraitOnly rejects videos, each with a toast. An already-selected item opens the preview
     * when singleSelect or isDelete is set; with no previewFragment nothing happens. Otherwise the
     * item is toggled, then pickFragment decides whether its count goes up.
     */
    public final void handleMediaClick(ImageView view, MediaItem item, RecyclerView.ViewHolder holder, int pos, boolean isDelete) {
        if (this.videoOnly && !MediaTypeUtils.isVideo(item.mimeType)) {
            ToastUtils.show(this.context, R.string.tips_video_only, 0);
            return;
        }

        if (this.portraitOnly && MediaTypeUtils.isVideo(item.mimeType)) {
            ToastUtils.show(this.context, R.string.tips_portrait_only, 0);
            return;
        }

        SelectionChecker selectionChecker = this.selectionManager;
        // Both sides together mean: the item is selected and either singleSelect or isDelete
        // holds.
        if ((this.singleSelect && selectionChecker.isSelected(item)) || (selectionChecker.isSelected(item) && isDelete && !this.singleSelect)) {
            MediaSelectionFragment selectionFragment = this.previewFragment;
            if (selectionFragment != null) {
                selectionFragment.onMediaPreview(item);
                return;
            }
        } else {
            // isDelete is false here, so an already-selected item is never removed by this call;
            // toggleSelection only re-validates it.
            this.toggleSelection(item, holder.itemView.getContext(), Boolean.FALSE);
            MediaSelectionFragment pickFragment = this.pickFragment;
            // With no pickFragment the result is false and the count is left alone.
            boolean selectResult = pickFragment != null && pickFragment.interceptSelect(view, item, pos);
            if (selectResult) {
                this.updateSelectCount(item, true);
            }
        }
    }

    /**
     * Selection mode: 0 = nothing selected, 1 = images, 2 = videos, 3 = images and videos.
     */
    public final void toggleSelection(MediaItem item, Context context, Boolean isDelete) {
        // isDelete is unboxed below, so it must not be null.
        SelectionChecker selectionManager = this.selectionManager;
        boolean isSelected = selectionManager.isSelected(item);

        // A selected item is removed only when isDelete is true. Otherwise it stays, and
        // validateSelection may show its toast.
        if (isSelected) {
            if (isDelete) {
                LinkedHashSet selectedSet = (LinkedHashSet) selectionManager.items;
                // A null set counts as nothing removed.
                boolean isRemoved = selectedSet != null ? TypeIntrinsics.asMutableCollection(selectedSet).remove(item) : false;
                if (isRemoved) {
                    Map indexMap = (HashMap) selectionManager.indexMap;
                    if (indexMap != null) {
                        TypeIntrinsics.asMutableMap(indexMap).remove(item);
                        // After a removal, positions are renumbered in set order. For example,
                        // a:0, b:1, c:2 minus b becomes a:0, c:1.
                        Iterator iterator = ((LinkedHashSet) selectionManager.items).iterator();

                        int index = 0;
                        while (iterator.hasNext()) {
                            Map indexMap2 = (HashMap) selectionManager.indexMap;
                            indexMap2.put(iterator.next(), index);
                            ++index;
                        }
                    }

                    AbstractCollection list = (LinkedHashSet) selectionManager.items;
                    // An empty set resets the type to 0. Only a mixed type 3 needs a rescan,
                    // because removing from an all-image or all-video set cannot change its kind.
                    if (list.size() == 0) {
                        selectionManager.collectionType = 0;
                    } else if (selectionManager.collectionType == 3) {

                        // Looks for at least one remaining image and one remaining video, then
                        // narrows type 3 to 1 or 2 when one kind is gone.
                        Iterator setIterator = list.iterator();
                        boolean hasImage = false;
                        boolean hasVideo = false;
                        while (setIterator.hasNext()) {
                            Object next = setIterator.next();
                            MediaItem mediaItem = (MediaItem) next;
                            boolean hasCapacity = !hasImage && MediaTypeUtils.isImage(mediaItem.mimeType);
                            if (hasCapacity) {
                                hasImage = true;
                            }

                            hasCapacity = !hasVideo && MediaTypeUtils.isVideo(mediaItem.mimeType);
                            if (hasCapacity) {
                                hasVideo = true;
                            }

                        }

                        if (hasImage && hasVideo) {
                            selectionManager.collectionType = 3;
                        } else if (hasImage) {
                            selectionManager.collectionType = 1;
                        } else if (hasVideo) {
                            selectionManager.collectionType = 2;
                        }
                    }
                }
            } else {
                this.validateSelection(context, item);
            }

            // Both branches redraw every cell and report to selectionFragment. Here the flag is
            // true because the item was selected before the call.
            notifyDataSetChanged();
            MediaSelectionFragment selectionFragment = this.selectionFragment;
            if (selectionFragment != null) {
                selectionFragment.notifyCheckState(item, true);
            }
        } else if (this.validateSelection(context, item)) {
            boolean isAdded = ((LinkedHashSet) selectionManager.items).add(item);
            if (isAdded) {
                Map indexMap = (HashMap) selectionManager.indexMap;
                if (indexMap != null) {
                    // The new item's position is the set size minus one, its index at the end of
                    // the ordered set.
                    indexMap.put(item, ((LinkedHashSet) selectionManager.items).size() - 1);
                }

                // The type only widens. Nothing becomes image or video by the first item, and
                // mixing image and video becomes 3; adding the same kind keeps it.
                int currentMode = selectionManager.collectionType;
                if (currentMode == 0) {
                    if (MediaTypeUtils.isImage(item.mimeType)) {
                        selectionManager.collectionType = 1;
                    } else if (MediaTypeUtils.isVideo(item.mimeType)) {
                        selectionManager.collectionType = 2;
                    }
                } else if (currentMode == 1) {
                    if (MediaTypeUtils.isVideo(item.mimeType)) {
                        selectionManager.collectionType = 3;
                    }
                } else if (currentMode == 2) {
                    if (MediaTypeUtils.isImage(item.mimeType)) {
                        selectionManager.collectionType = 3;
                    }
                }
            }

            notifyDataSetChanged();

            MediaSelectionFragment selectionFragment = this.selectionFragment;
            if (selectionFragment != null) {
                selectionFragment.notifyCheckState(item, false);
            }
        }
    }

    /**
     * Stores the flags and shared state, copies the tag list and loads the cell placeholder.
     * tagList must be non-null, and its entries must be Tag objects, because the header casts
     * them.
     */
    public AlbumMediaListAdapter(Context context, SelectionChecker selectionChecker,
                                 ZoomRecyclerView recyclerView,
                                 boolean imageOnly, List tagList,
                                 boolean singleSelect,
                                 boolean portraitOnly,
                                 boolean videoOnly, FragmentManager fm) {
        super(context);
        // The download dialog's arguments turn download_for_live_wallpaper off and inflate_media
        // on.
        Bundle bundle = new Bundle();
        bundle.putBoolean("download_for_live_wallpaper", false);
        bundle.putBoolean("inflate_media", true);
        TemplateDownloadDialog downloadDialog = new TemplateDownloadDialog();
        downloadDialog.setArguments(bundle);
        this.downloadDialog = downloadDialog;
        this.context2 = context;
        this.selectionManager = selectionChecker;
        this.placeholderDrawable = context.getDrawable(R.drawable.shape_album_cover_placeholder);
        this.recyclerView = recyclerView;
        this.imageOnly = imageOnly;
        this.singleSelect = singleSelect;
        this.portraitOnly = portraitOnly;
        this.videoOnly = videoOnly;
        this.tagList.clear();
        if (tagList.size() > 0) {
            this.tagList.addAll(tagList);
        }
        this.fragmentManager = fm;
    }

    public final FragmentManager fragmentManager;

    /**
     * grid is set by createMediaViewHolder right after construction, pointing at the inflated root
     * view.
     */
    public class MediaViewHolder extends RecyclerView.ViewHolder {
        public MediaGrid grid;

        public MediaViewHolder(View itemView) {
            super(itemView);
        }
    }

    private static final String TAG = "AlbumMediaListAdapter";

    public static interface MediaGridClickListener {

    }

    public static interface PreviewListener {
        void onMediaPreview(MediaItem item);
    }

    /**
     * handleMediaClick calls a method with this name and signature on pickFragment. Its boolean
     * result decides whether a pick raises the per-uri count.
     */
    public static interface SelectionInterceptor {
        boolean interceptSelect(View view, MediaItem item, int position);

        void onItemPreview(ZoomRecyclerView recyclerView, View view, ArrayList list, MediaItem item, int position);
    }

}
