/*
 * Fragment that shows one album's photos and videos in a zoomable grid and passes selection and
 * preview events from the grid adapter on to the hosting activity. onAttach captures the host's
 * listener interfaces. onActivityCreated reads the arguments, builds the adapter and grid, and
 * starts the media loader through mediaCollection. Loaded or reset results come back through
 * onMediaLoaded and clearSelection, which update the adapter, the empty-state tip and, for the
 * "all" album, the activity's tab and popup folder entries. Selection and loading state is shared
 * with AlbumSelectActivity through its static fields, and onDestroyView cancels the scroll
 * animation and tears the loader down.
 */
package com.garrilia.story.album.select;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.OneShotPreDrawListener;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.loader.app.LoaderManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.garrilia.story.album.adapter.AlbumMediaListAdapter;
import com.garrilia.story.album.loader.AlbumMediaCollection;
import com.garrilia.story.album.loader.AlbumMediaHandler;
import com.garrilia.story.album.loader.MediaGridInset;
import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.FragmentMediaSelectionBinding;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.widget.ZoomRecyclerView;

import renvolix.AlbumFolder;
import renvolix.AppUtils;
import renvolix.GuideController;
import renvolix.StringHelper;
import renvolix.EmptyCollections;
import renvolix.EntryPoint;
import renvolix.Logger2;
import renvolix.ExperimentConfig;
import renvolix.FragmentExtensionsKt;
import renvolix.FragmentField;
import renvolix.LambdaDispatcher;
import renvolix.LazyTask;
import renvolix.LogUtils;
import renvolix.MediaItem;
import renvolix.MediaSelectionBindingFactory;
import renvolix.MediaSelectionCallback;
import renvolix.MediaTypeUtils;
import renvolix.MmkvStore;
import renvolix.ParamFunction;
import renvolix.PreDrawAction;
import renvolix.PropertyReference;
import renvolix.ScrollAnimationUpdater;
import renvolix.SelectionChecker;
import renvolix.ViewBindingDelegate;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import kotlinx.coroutines.Job;

/**
 * Implements the adapter's own listener interfaces and installs itself on the adapter in
 * onActivityCreated, so grid events pass through these overrides before reaching the host.
 */
public final class MediaSelectionFragment extends Fragment implements AlbumMediaCollection.MediaSelectionCallbacks, AlbumMediaListAdapter.MediaGridClickListener, AlbumMediaListAdapter.SelectionInterceptor, AlbumMediaListAdapter.PreviewListener {

    /**
     * Property reference used as the key when getBinding reads from bindingDelegate; entry 0 is
     * the binding property.
     */
    public static final FragmentField[] delegatedProperties = {new PropertyReference(MediaSelectionFragment.class, "binding", "getBinding()Lcom/garrilia/story/android/databinding/FragmentMediaSelectionBinding;")};
    /**
     * Null until onActivityCreated builds it, so every use below null-checks it first.
     */
    public AlbumMediaListAdapter adapter;
    public SelectionProvider selectionProvider;
    public AlbumMediaListAdapter.MediaGridClickListener gridClickListener;
    public AlbumMediaListAdapter.SelectionInterceptor selectionInterceptor;
    public AlbumMediaListAdapter.PreviewListener previewListener;
    public boolean numSelect;
    public AlbumFolder album;
    public Boolean portraitOnly;
    public boolean isEditor;
    public boolean builtInImage;
    /**
     * Read by the span lookup and the date-tip scroll listener, which both tolerate null.
     */
    public GridLayoutManager gridLayoutManager;
    /**
     * The list last delivered to onMediaLoaded. The header placeholder is inserted into this same
     * list object, so its positions line up with the list handed to the adapter there.
     */
    public ArrayList mediaList;
    /**
     * At most one scroll animation is kept. A new one cancels the previous one, and onDestroyView
     * cancels it and clears the field.
     */
    public ValueAnimator scrollAnimator;
    public boolean recommendVideoBetter;
    public Job loadJob;
    public final ViewBindingDelegate bindingDelegate;
    public final AlbumMediaCollection mediaCollection;
    /**
     * Starts FALSE and is only overwritten while still FALSE, so once a load sets it TRUE it stays
     * TRUE for this instance.
     */
    public Boolean builtInGuideShown;
    /** The orientation guide over the first video item (StoryDetailCallback kind 1 shows it; GuideListener kind 4 clears it on dismiss). */
    public GuideController orientationGuide;
    public final int maxColumns;
    public final int defaultColumns;
    /**
     * Read once at construction from the stored "album_column_i" value (default 3) and final. It
     * sizes both the GridLayoutManager and the MediaGridInset, so the two always agree.
     */
    public final int columnCount;
    public EntryPoint fromType;
    /**
     * Defaults to 1 and is replaced by extra_media_type. Values 2 and 3 choose the photos-empty
     * text; any other value chooses the videos-empty text.
     */
    public int mediaType;

    /**
     * Required host interface: onAttach rejects a context without it. onActivityCreated casts the
     * provider to AlbumSelectActivity, so the provider must in fact be that activity.
     */
    public interface SelectionProvider {
    }

    /**
     * The collection is created with a handler on the main looper but stays uninitialized until
     * onActivityCreated supplies the activity, the loader manager and this fragment.
     */
    public MediaSelectionFragment() {
        this.bindingDelegate = new ViewBindingDelegate(this, MediaSelectionBindingFactory.INSTANCE);
        AlbumMediaCollection albumMediaCollection = new AlbumMediaCollection();
        albumMediaCollection.initialized = false;
        albumMediaCollection.callbacks = new AlbumMediaHandler(albumMediaCollection, Looper.getMainLooper());
        this.mediaCollection = albumMediaCollection;
        this.builtInGuideShown = Boolean.FALSE;
        this.maxColumns = 5;
        this.defaultColumns = 3;
        this.columnCount = MmkvStore.getInt("album_column_i", 3);
        this.fromType = EntryPoint.NONE;
        this.mediaType = 1;
    }

    @Override
    public final boolean interceptSelect(View view, MediaItem mediaItem, int i) {
        AlbumMediaListAdapter.SelectionInterceptor selectionInterceptor = this.selectionInterceptor;
        if (selectionInterceptor != null) {
            Bundle arguments = getArguments();
            AlbumFolder albumFolder = (AlbumFolder) (arguments != null ? arguments.getParcelable("extra_album") : null);
            return selectionInterceptor.interceptSelect(view, mediaItem, i);
        }
        return false;
    }

    /**
     * Resolved through the view-binding delegate. It is view-bound, so most callers first check
     * getViewLifecycleOrNull.
     */
    public final FragmentMediaSelectionBinding getBinding() {
        return (FragmentMediaSelectionBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    /**
     * Streams one item into the shared selection list and the grid. A null item combined with
     * finished == true marks the end of loading and stops the spinner instead.
     */
    public final void addMedia(MediaItem mediaItem, boolean finished) {
        if (mediaItem != null) {
            ArrayList list = AlbumSelectActivity.sSelectedList;
            int size = list.size();
            // Items are de-duplicated by id with a linear scan. If the list holds ids 4 and 7, an
            // item with id 7 returns here without touching the list or the grid.
            for (int i = 0; i < size; i++) {
                if (mediaItem.id == ((MediaItem) list.get(i)).id) {
                    return;
                }
            }
            list.add(mediaItem);
            // The shared list is updated before this check, so items that arrive after the view is
            // gone are still recorded there.
            if (FragmentExtensionsKt.getViewLifecycleOrNull(this) == null) {
                return;
            }
            AlbumMediaListAdapter albumMediaListAdapter = this.adapter;
            if (albumMediaListAdapter != null) {
                albumMediaListAdapter.items.add(mediaItem);
                // The item was appended at the end, so the last index is reported. For example,
                // after growing from 9 to 10 items, position 9 is the one inserted and refreshed.
                albumMediaListAdapter.notifyItemInserted(albumMediaListAdapter.getItemCount() - 1);
                albumMediaListAdapter.notifyItemRangeChanged(albumMediaListAdapter.getItemCount() - 1, 1);
                if (albumMediaListAdapter.getItemCount() > 0) {
                    getBinding().mTvEmptyTips.setVisibility(View.GONE);
                    return;
                }
                getBinding().mTvEmptyTips.setVisibility(View.VISIBLE);
                // Same text choice as in onMediaLoaded: types 2 and 3 use the photos text, every
                // other type the videos text.
                if (mediaType != 2 && mediaType != 3) {
                    getBinding().mTvEmptyTips.setText(R.string.text_videos_empty);
                    return;
                }
                getBinding().mTvEmptyTips.setText(R.string.text_photos_empty);
            }
            return;
        }
        // End-of-load signal. It only touches the spinner while the view exists.
        if (finished && FragmentExtensionsKt.getViewLifecycleOrNull(this) != null) {
            getBinding().loadingView.stop();
            getBinding().loadingView.setVisibility(View.GONE);
            String.valueOf(finished);
        }
    }

    /**
     * Loader result entry point. It stores the list, then (only while the view and adapter exist)
     * adds the header placeholder, pushes the list to the adapter, refreshes folder counts for the
     * "all" album, and finally decides between showing the guide and posting a delayed task.
     */
    public final void onMediaLoaded(ArrayList arrayList) {
        if (AppConfig.DEBUG) {
            Log.d("MediaSelectionFragment", "onAlbumMediaLoad");
        }
        this.mediaList = arrayList;
        if (FragmentExtensionsKt.getViewLifecycleOrNull(this) == null) {
            return;
        }
        AlbumMediaListAdapter albumMediaListAdapter = this.adapter;
        if (albumMediaListAdapter == null) {
            return;
        }
        // Header placeholder item (id -5), not added for editing entry points
        if (AlbumSelectActivity.sTempList.size() > 0) {
            EntryPoint fromType = this.fromType;
            if (fromType != EntryPoint.EDITOR && fromType != EntryPoint.EDITOR_DRAFT && fromType != EntryPoint.EDITOR_PIP && fromType != EntryPoint.AUTO_QUICK && fromType != EntryPoint.RATIO_CROP && fromType != EntryPoint.VIDEO_CLIP && fromType != EntryPoint.REPLACE) {
                // Inserted into the loaded list itself, so mediaList also gains the placeholder at
                // index 0 and every real item shifts down by one.
                arrayList.add(0, new MediaItem(-5L, "", 0L, 0L, "", 1, 1, 0L));
            }
        }
        albumMediaListAdapter.replaceItems(arrayList);
        AlbumFolder albumFolder = this.album;
        // Folder counts are computed only for the "all" album and only while sLoading is false.
        // sLoading is set right after the count, so later loads skip this block while it stays
        // true.
        if (albumFolder != null && albumFolder.isAll() && !AlbumSelectActivity.sLoading) {
            int size = arrayList.size();
            Uri imageUri = null;
            Uri videoUri = null;
            long videoCount = 0L;
            long imageCount = 0L;
            // The first uri of each kind becomes that folder's cover. For example, [video A, image
            // B, image C] gives imageCount 2 with cover B and videoCount 1 with cover A.
            for (int i = 0; i < size; i++) {
                MediaItem mediaItem = (MediaItem) arrayList.get(i);
                Uri uri = mediaItem.uri;
                if (MediaTypeUtils.isImage(mediaItem.mimeType)) {
                    imageCount++;
                    if (imageUri == null) {
                        imageUri = uri;
                    }
                }
                if (MediaTypeUtils.isVideo(mediaItem.mimeType)) {
                    videoCount++;
                    if (videoUri == null) {
                        videoUri = uri;
                    }
                }
            }
            AlbumSelectActivity.sLoading = true;
            // Index 1 of the tab and popup adapters receives the image count and cover, and index
            // 2 receives the video count and cover. Each popup entry is null-checked before it is
            // written.
            if ((imageUri != null && imageCount > 0L) || (videoUri != null && videoCount > 0L)) {
                AlbumSelectActivity selectActivity = (AlbumSelectActivity) getActivity();
                if (selectActivity != null && !selectActivity.getTabAdapter().items.isEmpty() && selectActivity.getTabAdapter().items.size() > 1) {
                    ((AlbumFolder) selectActivity.getTabAdapter().items.get(1)).count = imageCount;
                    ((AlbumFolder) selectActivity.getTabAdapter().items.get(1)).coverUri = imageUri;
                    selectActivity.getTabAdapter().notifyItemChanged(1);
                    AlbumFolder albumFolder1 = (AlbumFolder) selectActivity.getPopupAdapter().getItem(1);
                    if (albumFolder1 != null) {
                        albumFolder1.count = imageCount;
                    }
                    AlbumFolder albumFolder2 = (AlbumFolder) selectActivity.getPopupAdapter().getItem(1);
                    if (albumFolder2 != null) {
                        albumFolder2.coverUri = imageUri;
                    }
                    selectActivity.getPopupAdapter().notifyDataSetChanged();
                    ((AlbumFolder) selectActivity.getTabAdapter().items.get(2)).count = videoCount;
                    ((AlbumFolder) selectActivity.getTabAdapter().items.get(2)).coverUri = videoUri;
                    selectActivity.getTabAdapter().notifyItemChanged(2);
                    AlbumFolder albumFolder3 = (AlbumFolder) selectActivity.getPopupAdapter().getItem(2);
                    if (albumFolder3 != null) {
                        albumFolder3.count = videoCount;
                    }
                    AlbumFolder albumFolder4 = (AlbumFolder) selectActivity.getPopupAdapter().getItem(2);
                    if (albumFolder4 != null) {
                        albumFolder4.coverUri = videoUri;
                    }
                    selectActivity.getPopupAdapter().notifyDataSetChanged();
                }
            }
        }
        boolean showGuide;
        if (albumMediaListAdapter.getItemCount() > 0) {
            this.recommendVideoBetter = MmkvStore.getBoolean("sp_key_recommend_vidoe_better", false);
            SystemClock.elapsedRealtime();
            // The built-in image guide needs the experiment value 1, a changed app version, a
            // stored flag that is still unset, and a built-in-image album. The flag is written
            // before the callback is scheduled, so the guide is queued at most once per stored
            // flag.
            if (ExperimentConfig.getInt("cH24H6x", 1) == 1 && AppUtils.isVersionChanged() && !MmkvStore.getBoolean("built_in_6_image_guide_show", false) && this.builtInImage) {
                MmkvStore.putValue(Boolean.TRUE, "built_in_6_image_guide_show");
                runWhenPreDraw(new MediaSelectionCallback(this, 2));
                showGuide = true;
            } else {
                // Without the built-in guide, the kind 1 callback is queued only when the
                // recommend-video flag or the editor mode is on.
                if (this.recommendVideoBetter || this.isEditor) {
                    runWhenPreDraw(new MediaSelectionCallback(this, 1));
                }
                showGuide = false;
            }
            // Latch: the first load that shows the guide records TRUE; loads that don't show it
            // leave the value unchanged.
            if (Boolean.FALSE.equals(this.builtInGuideShown)) {
                this.builtInGuideShown = Boolean.valueOf(showGuide);
            }
            getBinding().mTvEmptyTips.setVisibility(View.GONE);
        } else {
            getBinding().mTvEmptyTips.setVisibility(View.VISIBLE);
            if (mediaType != 2 && mediaType != 3) {
                getBinding().mTvEmptyTips.setText(R.string.text_videos_empty);
            } else {
                getBinding().mTvEmptyTips.setText(R.string.text_photos_empty);
            }
            showGuide = false;
        }
        // The guide and the delayed task below only run when the host is an AlbumSelectActivity.
        if (getActivity() instanceof AlbumSelectActivity) {
            if (showGuide) {
                AlbumSelectActivity selectActivity = (AlbumSelectActivity) getActivity();
                if (selectActivity != null && albumMediaListAdapter.getItemCount() > 0) {
                    // The guide is marked as showing, both in the static flag and on the activity,
                    // before its layout is inflated and the HTML tip text is set.
                    AlbumSelectActivity.sGuideShowing = true;
                    selectActivity.guideShown = true;
                    View root = selectActivity.getBinding().guideStub.inflate();
                    TextView textView = root != null ? (TextView) root.findViewById(R.id.tv_guide_select_info) : null;
                    selectActivity.guideTextView = textView;
                    if (textView != null) {
                        textView.setVisibility(View.VISIBLE);
                        textView.setText(Html.fromHtml(textView.getResources().getString(R.string.new_guide_select_1)));
                        if (selectActivity.isRtl()) {
                            // The tip aligns to the reading end in
                            // right-to-left layouts.
                            textView.setGravity(Gravity.END);
                        }
                    }
                    selectActivity.toggleSelectTransition(null, null);
                }
                SystemClock.elapsedRealtime();
                // Experiment-gated adapter callback (kind 23), run just before the grid's next
                // draw.
                if (ExperimentConfig.getInt("G8K7ud", 1) == 1) {
                    runWhenPreDraw(new LambdaDispatcher(albumMediaListAdapter, 23));
                }
                // When the guide is shown, the delayed task below is not posted.
                return;
            }
            // Otherwise LazyTask kind 12 is posted on the grid through postWhenResumed with an 800
            // ms delay.
            FragmentExtensionsKt.postWhenResumed(this, getBinding().rvImageList, 800L, new LazyTask(this, 12));
        }
    }

    /**
     * Does nothing without a view. Otherwise it registers a one-shot pre-draw listener on the
     * grid, which removes itself after the first pre-draw, and passes the view lifecycle along
     * with the action.
     */
    public final void runWhenPreDraw(ParamFunction paramFunction) {
        Lifecycle viewLifecycleOrNull = FragmentExtensionsKt.getViewLifecycleOrNull(this);
        if (viewLifecycleOrNull == null) {
            return;
        }
        ZoomRecyclerView rvImageList = getBinding().rvImageList;
        OneShotPreDrawListener.add(rvImageList, new PreDrawAction(rvImageList, this, viewLifecycleOrNull, paramFunction, rvImageList));
    }

    public final void notifyCheckState(MediaItem mediaItem, boolean z) {
        AlbumMediaListAdapter.MediaGridClickListener gridClickListener = this.gridClickListener;
        if (gridClickListener != null) {
            ((MediaSelectionFragment) gridClickListener).notifyCheckState(mediaItem, z);
        }
    }

    /**
     * Toggles the item's selection in the adapter (bool is passed through unchanged) and refreshes
     * the selection count. It does nothing before the adapter exists.
     */
    public final void updateMediaState(MediaItem mediaItem, Boolean bool) {
        AlbumMediaListAdapter albumMediaListAdapter = this.adapter;
        if (albumMediaListAdapter != null) {
            albumMediaListAdapter.toggleSelection(mediaItem, getContext(), bool);
            albumMediaListAdapter.updateSelectCount(mediaItem, false);
        }
    }

    /**
     * Animates the grid so the clicked cell clears the top and bottom bars. topAbsY is negative
     * when the cell's top sits above the top bar's bottom edge; bottomAbsY is positive when the
     * cell's bottom extends past the bottom bar's top edge.
     */
    public final void scrollToClickedView(Rect topRect, Rect bottomRect, Rect clickViewRect) {
        if (FragmentExtensionsKt.getViewLifecycleOrNull(this) == null) {
            return;
        }
        ZoomRecyclerView zoomRecyclerView = getBinding().rvImageList;
        boolean debug = AppConfig.DEBUG;
        if (debug) {
            Log.d("MediaSelectionFragment", "topRect:" + topRect + ",bottomRect:" + bottomRect + "\uff0cclickViewRect:" + clickViewRect);
        }
        int topAbsY = clickViewRect.top - topRect.bottom;
        int bottomAbsY = clickViewRect.bottom - bottomRect.top;
        if (debug) {
            LogUtils.logPair(bottomAbsY, "bottomAbsY\uff1a", topAbsY, ",topAbsY:", "MediaSelectionFragment");
        }
        // If both conditions hold, the bottom offset wins. For example, a top bar ending at 200
        // with a cell top at 150 gives -50, but a cell bottom of 1900 against a bottom bar
        // starting at 1800 gives 100, and 100 is used.
        ValueAnimator valueAnimatorOfInt = topAbsY < 0 ? ValueAnimator.ofInt(topAbsY) : null;
        if (bottomAbsY > 0) {
            valueAnimatorOfInt = ValueAnimator.ofInt(bottomAbsY);
        }
        if (valueAnimatorOfInt != null) {
            // The previous animation is cancelled so that two animators never drive the grid at
            // the same time.
            ValueAnimator valueAnimator = this.scrollAnimator;
            if (valueAnimator != null) {
                valueAnimator.cancel();
            }
            this.scrollAnimator = valueAnimatorOfInt;
            valueAnimatorOfInt.setDuration(200L);
            // Runs over 200 ms, with ScrollAnimationUpdater applying each animated value to the
            // grid.
            valueAnimatorOfInt.addUpdateListener(new ScrollAnimationUpdater(this, zoomRecyclerView));
            valueAnimatorOfInt.start();
        }
    }

    @Override
    public final void onCursorLoaded(Cursor cursor) {
    }

    @Override
    public final void onMediaPreview(MediaItem mediaItem) {
        AlbumMediaListAdapter.PreviewListener previewListener = this.previewListener;
        if (previewListener != null) {
            previewListener.onMediaPreview(mediaItem);
        }
    }

    @Override
    public final void onItemPreview(ZoomRecyclerView zoomRecyclerView, View view, ArrayList arrayList, MediaItem mediaItem, int i) {
        AlbumMediaListAdapter albumMediaListAdapter = this.adapter;
        ArrayList items;
        if (albumMediaListAdapter == null || (items = albumMediaListAdapter.items) == null) {
            items = new ArrayList();
        }
        AlbumMediaListAdapter.SelectionInterceptor selectionInterceptor = this.selectionInterceptor;
        if (selectionInterceptor != null) {
            selectionInterceptor.onItemPreview(getBinding().rvImageList, view, items, mediaItem, i);
        }
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        BaseBundle arguments = getArguments();
        this.mediaType = arguments != null ? arguments.getInt("extra_media_type") : 1;
        Bundle arguments2 = getArguments();
        this.album = arguments2 != null ? (AlbumFolder) arguments2.getParcelable("extra_album") : null;
        BaseBundle arguments3 = getArguments();
        this.numSelect = arguments3 != null ? arguments3.getBoolean("extra_num_select") : false;
        Bundle arguments4 = getArguments();
        // -1 is the default when the key is absent; it is forwarded to the loader unchanged.
        float durationMiniSec = arguments4 != null ? arguments4.getFloat("extra_duration_mini_sec", -1.0f) : -1.0f;
        BaseBundle arguments5 = getArguments();
        boolean showCheckbox = arguments5 != null ? arguments5.getBoolean("extra_show_checkbox") : false;
        BaseBundle arguments6 = getArguments();
        this.builtInImage = arguments6 != null ? arguments6.getBoolean("extra_built_in_image") : false;
        Bundle arguments7 = getArguments();
        List parcelableArrayList;
        if (arguments7 == null || (parcelableArrayList = arguments7.getParcelableArrayList("tag")) == null) {
            parcelableArrayList = EmptyCollections.EMPTY_LIST;
        }
        BaseBundle arguments8 = getArguments();
        this.portraitOnly = arguments8 != null ? Boolean.valueOf(arguments8.getBoolean("extra_porotrait_only")) : Boolean.FALSE;
        BaseBundle arguments9 = getArguments();
        this.isEditor = arguments9 != null ? arguments9.getBoolean("is_editor") : false;
        BaseBundle arguments10 = getArguments();
        boolean videoOnly = arguments10 != null ? arguments10.getBoolean("extra_video_only") : false;
        BaseBundle arguments11 = getArguments();
        Integer fromTypeIndex = arguments11 != null ? Integer.valueOf(arguments11.getInt("from_type", 0)) : null;
        if (fromTypeIndex != null) {
            // The stored int indexes EntryPoint.values(). A missing key gives 0, the first
            // constant, and an index past the end throws ArrayIndexOutOfBoundsException.
            this.fromType = EntryPoint.values()[fromTypeIndex.intValue()];
        }
        Context context = getContext();
        SelectionProvider selectionProvider = this.selectionProvider;
        SelectionChecker selectedCollection;
        if (selectionProvider != null) {
            AlbumSelectActivity selectActivity = (AlbumSelectActivity) selectionProvider;
            if (AppConfig.DEBUG) {
                LinkedHashSet selectedItems = (LinkedHashSet) selectActivity.mSelectedCollection.items;
                StringHelper.logValue(selectedItems.size(), "provideSelectedItemCollection with count = [", "]", "album_select_activity");
            }
            selectedCollection = selectActivity.mSelectedCollection;
        } else {
            selectedCollection = null;
        }
        ZoomRecyclerView zoomRecyclerView = getBinding().rvImageList;
        Boolean portraitOnly = this.portraitOnly;
        FragmentManager parentFragmentManager = getParentFragmentManager();
        // The adapter receives the host's selected collection, which is null when there is no
        // provider, together with the argument flags. portraitOnly falls back to false when null.
        AlbumMediaListAdapter albumMediaListAdapter = new AlbumMediaListAdapter(context, selectedCollection, zoomRecyclerView, showCheckbox, parcelableArrayList, this.numSelect, portraitOnly != null ? portraitOnly.booleanValue() : false, videoOnly, parentFragmentManager);
        this.adapter = albumMediaListAdapter;
        // The fragment registers itself in all three adapter listener slots, so adapter events
        // reach the host through the overrides above.
        albumMediaListAdapter.selectionFragment = this;
        albumMediaListAdapter.pickFragment = this;
        albumMediaListAdapter.previewFragment = this;
        getBinding().rvImageList.setHasFixedSize(true);
        int columnCount = this.columnCount;
        this.gridLayoutManager = new GridLayoutManager(getContext(), columnCount);
        // Type-2 items take one column and all other items take the full row; see the span lookup.
        this.gridLayoutManager.setSpanSizeLookup(new MediaSelectionFragment$onActivityCreated$1(this));
        getBinding().rvImageList.setLayoutManager(this.gridLayoutManager);
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.media_grid_spacing);
        getBinding().rvImageList.addItemDecoration(new MediaGridInset(columnCount, dimensionPixelSize));
        getBinding().rvImageList.setAdapter(this.adapter);
        AlbumFolder albumFolder = this.album;
        // For album type 3, the shared selection list is shown at once and the spinner starts.
        // addMedia stops the spinner when it receives a null item with finished set.
        if (albumFolder != null && albumFolder.type == 3) {
            ArrayList arrayList = AlbumSelectActivity.sSelectedList;
            AlbumMediaListAdapter albumMediaListAdapter2 = this.adapter;
            if (albumMediaListAdapter2 != null) {
                albumMediaListAdapter2.replaceItems(arrayList);
            }
            getBinding().loadingView.setVisibility(View.VISIBLE);
            getBinding().loadingView.start();
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The collection keeps only a weak reference to the activity. Loader id 2 is started
            // only when an album argument exists, and onDestroyView destroys the same id.
            AlbumMediaCollection albumMediaCollection = this.mediaCollection;
            albumMediaCollection.contextRef = new WeakReference<>(activity);
            albumMediaCollection.loaderManager = activity.getSupportLoaderManager();
            albumMediaCollection.fragment = this;
            albumMediaCollection.initialized = true;
            AlbumFolder albumFolder2 = this.album;
            if (albumFolder2 != null) {
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("args_album", albumFolder2);
                bundle2.putBoolean("args_built_in_image", this.builtInImage);
                bundle2.putFloat("args_duration_mini_sec", durationMiniSec);
                albumMediaCollection.loaderManager.initLoader(2, bundle2, albumMediaCollection);
            }
        }
        // The tip stays hidden until a drag begins; see the scroll listener.
        getBinding().tvDateTip.setVisibility(View.GONE);
        getBinding().rvImageList.addOnScrollListener(new MediaSelectionFragment$setDateTip$1(this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SelectionProvider) {
            this.selectionProvider = (SelectionProvider) context;
            boolean debug = AppConfig.DEBUG;
            if (debug) {
                LogUtils.logFlag("context is AlbumMediaAdapter.CheckStateListener = ", "MediaSelectionFragment", context instanceof AlbumMediaListAdapter.MediaGridClickListener);
            }
            if (context instanceof AlbumMediaListAdapter.MediaGridClickListener) {
                this.gridClickListener = (AlbumMediaListAdapter.MediaGridClickListener) context;
            }
            if (debug) {
                LogUtils.logFlag("context is AlbumMediaAdapter.OnMediaClickListener = ", "MediaSelectionFragment", context instanceof AlbumMediaListAdapter.SelectionInterceptor);
            }
            if (context instanceof AlbumMediaListAdapter.SelectionInterceptor) {
                this.selectionInterceptor = (AlbumMediaListAdapter.SelectionInterceptor) context;
            }
            if (context instanceof AlbumMediaListAdapter.PreviewListener) {
                this.previewListener = (AlbumMediaListAdapter.PreviewListener) context;
            }
            return;
        }
        // Reached when the host lacks SelectionProvider; no listener is captured in that case.
        Logger2.throwIllegalState("Context must implement SelectionProvider.");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_media_selection, viewGroup, false);
    }

    @Override
    public final void onDestroyView() {
        ValueAnimator valueAnimator = this.scrollAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        this.scrollAnimator = null;
        super.onDestroyView();
        AlbumMediaCollection albumMediaCollection = this.mediaCollection;
        LoaderManager loaderManager = albumMediaCollection.loaderManager;
        if (loaderManager != null) {
            loaderManager.destroyLoader(2);
            albumMediaCollection.loaderManager = null;
        }
        albumMediaCollection.fragment = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        TextView textView = (TextView) view.findViewById(R.id.mTvEmptyTips);
        AlbumItemAnimator albumItemAnimator = new AlbumItemAnimator();
        getBinding().rvImageList.setItemAnimator(albumItemAnimator);
        // Scale gestures on the grid are routed to MediaSelectionCallback kind 0.
        getBinding().rvImageList.setScaleListener(new MediaSelectionCallback(this, 0));
    }

    @Override
    public final void clearSelection() {
        if (AppConfig.DEBUG) {
            Log.d("MediaSelectionFragment", "onAlbumMediaReset");
        }
        ArrayList arrayList = new ArrayList();
        if (AlbumSelectActivity.sTempList.size() > 0) {
            EntryPoint fromType = this.fromType;
            if (fromType != EntryPoint.EDITOR && fromType != EntryPoint.EDITOR_DRAFT && fromType != EntryPoint.EDITOR_PIP && fromType != EntryPoint.AUTO_QUICK && fromType != EntryPoint.RATIO_CROP && fromType != EntryPoint.VIDEO_CLIP && fromType != EntryPoint.REPLACE) {
                arrayList.add(0, new MediaItem(-5L, "", 0L, 0L, "", 1, 1, 0L));
            }
        }
        AlbumMediaListAdapter albumMediaListAdapter = this.adapter;
        if (albumMediaListAdapter != null) {
            albumMediaListAdapter.replaceItems(arrayList);
        }
    }
}
