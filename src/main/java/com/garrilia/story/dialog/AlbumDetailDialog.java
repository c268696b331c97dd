/*
 * Full-screen preview of media items in a horizontal RecyclerView that snaps one page at a time.
 * The item at the centre is scaled to full size, and its neighbours shrink toward minScale as they
 * move away from the middle. Scrolling writes currentPosition through updateItemScales. When
 * scrolling stops, playCurrentItem reads currentPosition and, if that item is a video, attaches a
 * pooled ExoPlayer to the item's texture view and plays the file on loop. The player and texture
 * view are shared across pages: they are set during playback and cleared when the view or the
 * fragment is destroyed. The starting position and the item list come from the "position" and
 * "list" arguments.
 */
package com.garrilia.story.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.adapter.PreviewImageAdapter;
import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.DialogAlbumDetailBinding;
import com.garrilia.story.zennovik.widget.PreviewItemDecoration;

import renvolix.TimelineTrackUtil;
import renvolix.PropertyReference;
import renvolix.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import renvolix.ReloadListener;
import renvolix.FileHelper;
import renvolix.AlbumDetailClickListener;
import renvolix.MediaTypeUtils;
import renvolix.FragmentField;
import renvolix.AlbumDetailBindingFactory;
import renvolix.LogUtils;
import renvolix.AlbumDetailPlayerListener;
import renvolix.GlobalLayoutDispatcher;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import renvolix.AppUtils6;
import renvolix.PlayerPool;
import renvolix.AlbumSelectFactory;
import renvolix.LambdaTask;
import renvolix.ViewBindingDelegate;
import renvolix.CommonUtils8;
import renvolix.DensityUtils;

import java.util.ArrayList;

public final class AlbumDetailDialog extends DialogFragment implements DialogInterface.OnKeyListener {
    public static final TimelineTrackUtil factory = new TimelineTrackUtil(12);
    public static final FragmentField[] bindingProperties = {new PropertyReference(AlbumDetailDialog.class, "binding", "getBinding()Lcom/garrilia/story/android/databinding/DialogAlbumDetailBinding;")};
    public final ViewBindingDelegate binding;
    /**
     * True only while the centred item is a video; onPause and onResume use it to decide whether
     * to touch the player.
     */
    public boolean isPlaying;
    /**
     * Half the screen width left over after a centred 240 dp span. For example, a 1080 px screen
     * at density 3 gives (1080 - 720) / 2 = 180 px.
     */
    public final int sidePadding;
    /**
     * The integer division runs before the multiplication, so the result steps in multiples of 5.
     * A 1080 px screen gives 1080 / 360 * 5 = 15, and a 1000 px screen gives 2 * 5 = 10.
     */
    public final int spacing;
    /**
     * Lowest scale an item gets, reached once its centre is half the list width or more away from
     * the list's centre.
     */
    public final float minScale = 0.88f;
    public SimpleExoPlayer player;
    public PagerSnapHelper snapHelper;
    /**
     * Adapter index of the centred item. It starts from the "position" argument and is overwritten
     * by updateItemScales whenever a snap view is found.
     */
    public int currentPosition;
    public ReloadListener readyCallback;
    public AlbumSelectFactory destroyCallback;
    public TextureView textureView;
    public PreviewImageAdapter adapter;
    public LambdaTask stateListener;
    public String currentUrl;
    /** Set by the album: selecting the previewed item, and what the centred item is handed to. */
    public kotlin.jvm.functions.Function0 onSelected;
    public kotlin.jvm.functions.Function1 onItemChanged;

    public AlbumDetailDialog() {
        AlbumDetailBindingFactory bindingFactory = AlbumDetailBindingFactory.INSTANCE;
        this.binding = new ViewBindingDelegate(this, bindingFactory);
        this.sidePadding = (CommonUtils8.getRealScreenWidth() - DensityUtils.dpToPx(240f)) / 2;
        this.spacing = CommonUtils8.getRealScreenWidth() / 360 * 5;
    }

    /**
     * Does nothing unless an adapter, an item at currentPosition, a video mime type, a resolvable
     * file path and a laid-out view holder all exist. isPlaying is updated before those checks, so
     * it is reset to false even when the item is not a video.
     */
    public static final void playCurrentItem(AlbumDetailDialog albumDetailDialog) {
        PreviewImageAdapter previewImageAdapter = albumDetailDialog.adapter;
        LoopingMediaSource source = null;
        MediaItem mediaItem = previewImageAdapter != null ? (MediaItem) previewImageAdapter.getItem(albumDetailDialog.currentPosition) : null;
        albumDetailDialog.isPlaying = mediaItem != null ? MediaTypeUtils.isVideo(mediaItem.mimeType) : false;
        if (albumDetailDialog.isPlaying) {
            String path = FileHelper.getFilePath(albumDetailDialog.getContext(), mediaItem != null ? mediaItem.uri : null);
            if (path != null) {
                albumDetailDialog.currentUrl = path;
                RecyclerView.ViewHolder holder = albumDetailDialog.getBinding().recyclerView.findViewHolderForAdapterPosition(albumDetailDialog.currentPosition);
                if (holder != null) {
                    View itemView = holder.itemView;
                    if (itemView == null) {
                        return;
                    }
                    albumDetailDialog.textureView = itemView.findViewById(R.id.texture_view_play);
                    // The player is acquired only once and then reused for later pages, so the
                    // listener is registered once per acquired player and the volume is set on
                    // that same occasion.
                    if (albumDetailDialog.player == null) {
                        Object poolLock = PlayerPool.lock;
                        SimpleExoPlayer exoPlayer = PlayerPool.acquireAutoRelease(AppUtils6.getInstance(), albumDetailDialog);
                        albumDetailDialog.player = exoPlayer;
                        if (exoPlayer != null) {
                            AlbumDetailPlayerListener playerListener = new AlbumDetailPlayerListener(albumDetailDialog);
                            exoPlayer.addListener(playerListener);
                        }
                        SimpleExoPlayer exoPlayer2 = albumDetailDialog.player;
                        if (exoPlayer2 != null) {
                            exoPlayer2.setVolume(1.0f);
                        }
                    }
                    // Any failure while building the source ends the call, so the player is not
                    // moved to this page's surface and keeps whatever media it had.
                    try {
                        String url = albumDetailDialog.currentUrl;
                        // A source is built only when both the stored path and the path parsed
                        // from it are non-empty. Otherwise source stays null and the player keeps
                        // its current media.
                        if (url != null && !url.isEmpty()) {
                            Uri uri = Uri.parse(albumDetailDialog.currentUrl);
                            DataSpec spec = new DataSpec(uri);
                            String specPath = spec.uri.getPath();
                            if (specPath != null && !specPath.isEmpty()) {
                                com.google.android.exoplayer2.upstream.FileDataSource fileSource = new com.google.android.exoplayer2.upstream.FileDataSource();
                                // Opening and closing the file here makes an unreadable file throw
                                // before a media source is built.
                                fileSource.open(spec);
                                fileSource.close();
                                // The factory hands back the same FileDataSource instance on every
                                // call rather than a new one each time.
                                com.google.android.exoplayer2.upstream.DataSource.Factory executor = () -> fileSource;
                                com.google.android.exoplayer2.extractor.DefaultExtractorsFactory settings = new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory();
                                com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy quality = new com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy();
                                String currentUrl = albumDetailDialog.currentUrl;
                                currentUrl.getClass();
                                Uri itemUri = Uri.parse(currentUrl);
                                com.google.android.exoplayer2.MediaItem playbackItem = new com.google.android.exoplayer2.MediaItem.Builder().setUri(itemUri).build();
                                com.google.android.exoplayer2.drm.DrmSessionManager loaderFactory = com.google.android.exoplayer2.drm.DrmSessionManager.DRM_UNSUPPORTED;
                                // Built with DRM turned off and the default load-error policy; the
                                // looping wrapper repeats the file without end.
                                source = new LoopingMediaSource(new ProgressiveMediaSource.Factory(executor, settings).setDrmSessionManager(loaderFactory)
                                        .setLoadErrorHandlingPolicy(quality).createMediaSource(playbackItem));
                            }
                        }
                    } catch (Exception e) {
                        return;
                    }

                    SimpleExoPlayer currentPlayer = albumDetailDialog.player;
                    if (currentPlayer != null) {
                        // Playback is requested and the surface is switched even when no new
                        // source was built.
                        currentPlayer.setPlayWhenReady(true);
                    }
                    SimpleExoPlayer targetPlayer = albumDetailDialog.player;
                    if (targetPlayer != null) {
                        targetPlayer.setVideoTextureView(albumDetailDialog.textureView);
                    }

                    if (source != null) {
                        SimpleExoPlayer exoPlayer3 = albumDetailDialog.player;
                        if (exoPlayer3 != null) {
                            // Passing true resets playback to the start of the new source rather
                            // than keeping the previous position.
                            exoPlayer3.setMediaSource(source, true);
                        }
                    }
                }
            }
        }
    }

    public static final void updateItemScales(AlbumDetailDialog albumDetailDialog) {
        RecyclerView rvLayout;
        rvLayout = albumDetailDialog.getBinding().recyclerView;
        // With no children laid out there is no snap view, and both currentPosition and the scales
        // stay unchanged.
        if (albumDetailDialog.getBinding().recyclerView.getChildCount() != 0) {
            RecyclerView.LayoutManager rawLayoutManager = albumDetailDialog.getBinding().recyclerView.getLayoutManager();
            rawLayoutManager.getClass();
            // The cast holds because onViewCreated installs a LinearLayoutManager.
            LinearLayoutManager layoutManager = (LinearLayoutManager) rawLayoutManager;
            PagerSnapHelper snapHelper = albumDetailDialog.snapHelper;
            // PagerSnapHelper picks the view that is nearest the centre, and its adapter position
            // becomes currentPosition.
            View currentView = snapHelper != null ? snapHelper.findSnapView(layoutManager) : null;
            if (currentView != null) {
                int snapPosition = albumDetailDialog.getBinding().recyclerView.getChildAdapterPosition(currentView);
                albumDetailDialog.currentPosition = snapPosition;

                int position = albumDetailDialog.currentPosition;
                int prevPos = position - 1;
                // Only the centred item and its two neighbours are rescaled. findViewByPosition
                // returns null for a neighbour that is not laid out, for example before the first
                // item or after the last.
                View prevView = layoutManager.findViewByPosition(prevPos);
                int nextPos = position + 1;
                View nextView = layoutManager.findViewByPosition(nextPos);

                RecyclerView recyclerView = albumDetailDialog.getBinding().recyclerView;
                float prevScale = albumDetailDialog.computeScale(prevView);
                RecyclerView recyclerView2 = albumDetailDialog.getBinding().recyclerView;
                float nextScale = albumDetailDialog.computeScale(nextView);
                RecyclerView recyclerView3 = albumDetailDialog.getBinding().recyclerView;
                float centerScale = albumDetailDialog.computeScale(currentView);
                // The centred view is scaled too, because it may still be off centre partway
                // through a scroll.
                currentView.setScaleX(centerScale);
                currentView.setScaleY(centerScale);

                if (prevView != null) {
                    prevView.setScaleX(prevScale);
                    prevView.setScaleY(prevScale);
                }
                if (nextView != null) {
                    nextView.setScaleX(nextScale);
                    nextView.setScaleY(nextScale);
                }
                return;
            }
        }

    }

    // Scale of an item from its distance to the list's horizontal centre.
    public final float computeScale(View view) {
        // A null view gives -1, but updateItemScales applies a scale only to views that are not
        // null, so that value is never set on a view.
        if (view == null) {
            return -1.0f;
        }
        int left = view.getLeft();
        int right = view.getRight();
        int halfWidth = this.getBinding().recyclerView.getWidth() / 2;
        // Distance in pixels between the view's horizontal centre and the list's centre. For
        // example, with a width of 1080 the half width is 540, and a view centred at 810 is 270
        // away, which hands blend a fraction of 1 - 270/540 = 0.5.
        int distance = Math.abs((left + right) / 2 - halfWidth);
        float minScale = this.minScale;
        // Views whose centre lies more than half the list width away skip blend and get minScale
        // directly.
        if (distance > halfWidth) {
            return minScale;
        }
        return LogUtils.blend(1.0f, minScale, 1.0f - (float) distance / halfWidth, minScale);
    }

    public final DialogAlbumDetailBinding getBinding() {
        FragmentField fragmentField = bindingProperties[0];
        // The delegate resolves the binding for this fragment using the single property
        // descriptor.
        return (DialogAlbumDetailBinding) this.binding.getValue(this, fragmentField);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            // Attached here rather than in onViewCreated, since the Dialog has been created by
            // this point.
            dialog.setOnKeyListener(this);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FragmentDialogFullScreen);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(this.getContext()).inflate(R.layout.dialog_album_detail, container, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        View view = this.textureView;
        if (view != null) {
            // Clears the keep-screen-on flag on the last video surface and drops the player
            // reference; destroyCallback is then invoked.
            view.setKeepScreenOn(false);
        }
        this.player = null;
        AlbumSelectFactory function0 = this.destroyCallback;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        View view = this.textureView;
        if (view != null) {
            view.setKeepScreenOn(false);
        }
        // Only the reference is cleared, so the next playCurrentItem after the view is recreated
        // acquires a player again.
        this.player = null;

    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }

        // The first back key event dismisses the dialog, allowing state loss, and is consumed.
        this.dismissAllowingStateLoss();
        return true;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // For image items isPlaying is false, so the player is left alone.
        if (this.isPlaying) {
            SimpleExoPlayer exoPlayer = this.player;
            if (exoPlayer != null) {
                exoPlayer.setPlayWhenReady(false);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.isPlaying) {
            SimpleExoPlayer exoPlayer = this.player;
            if (exoPlayer != null) {
                exoPlayer.setPlayWhenReady(true);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ReloadListener function02 = this.readyCallback;
        if (function02 != null) {
            // readyCallback runs before the buttons, adapter or list are set up.
            function02.invoke();
        }

        // The three buttons share one listener class and are told apart by the index 0, 1 or 2.
        this.getBinding().firstButton.setOnClickListener(new AlbumDetailClickListener(this, 0));
        this.getBinding().secondButton.setOnClickListener(new AlbumDetailClickListener(this, 1));
        this.getBinding().thirdButton.setOnClickListener(new AlbumDetailClickListener(this, 2));
        this.adapter = new PreviewImageAdapter();
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Without arguments the list stays empty and currentPosition keeps its current value.
            this.currentPosition = bundle.getInt("position", 0);
            ArrayList parcelables = bundle.getParcelableArrayList("list");
            PreviewImageAdapter previewAdapter = this.adapter;
            if (previewAdapter != null) {
                previewAdapter.setNewData(parcelables);
            }
        }

        RecyclerView rvLayout = this.getBinding().recyclerView;
        rvLayout.setAdapter(this.adapter);
        // The layout manager must be set before the cast further down, which relies on it being a
        // LinearLayoutManager.
        rvLayout.setLayoutManager(new LinearLayoutManager(rvLayout.getContext(), RecyclerView.HORIZONTAL, false));
        PreviewItemDecoration decoration = new PreviewItemDecoration();
        int edgeSpacing = this.sidePadding;
        // The decoration receives sidePadding as its edge spacing and spacing as the gap between
        // items.
        decoration.edgeSpacing = edgeSpacing;
        int itemSpacing = this.spacing;
        decoration.itemSpacing = itemSpacing;
        rvLayout.addItemDecoration(decoration);
        this.snapHelper = new PagerSnapHelper();
        PagerSnapHelper snapHelper2 = this.snapHelper;
        if (snapHelper2 != null) {
            // Snapping one page at a time is what makes findSnapView return a single centred item.
            snapHelper2.attachToRecyclerView(this.getBinding().recyclerView);
        }

        this.getBinding().recyclerView.addOnScrollListener(new AlbumDetailDialog$initRV$3(this));
        this.getBinding().recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutDispatcher(this, 0));
        RecyclerView.LayoutManager rawLayoutManager = this.getBinding().recyclerView.getLayoutManager();
        rawLayoutManager.getClass();
        LinearLayoutManager layoutManager = (LinearLayoutManager) rawLayoutManager;
        int position = this.currentPosition;
        // Jumps to the starting item offset by sidePadding minus spacing from the left. With the
        // example values above that is 180 - 15 = 165 px.
        layoutManager.scrollToPositionWithOffset(position, edgeSpacing - itemSpacing);
    }

    @Override
    public final void show(FragmentManager manager, String tag) {
        // Showing an already added instance again is ignored.
        if (this.isAdded()) {
            return;
        }

        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            if (manager.isDestroyed()) {
                return;
            }
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        }
    }
}
