/*
 * Dispatches one layout callback to several screens and views, and uses the first layout pass,
 * when widths and heights are real, to size crop areas, open guides, restore editor state and
 * start video playback. The constructor stores a target object and an integer, and onGlobalLayout
 * casts the target to the type that belongs to that integer, so the two must always agree. Most
 * branches remove the listener from the observer they were registered on before doing any work, so
 * later layout passes, including those their own size changes cause, do not reach them again. The
 * crop branches share state through fields on the crop views: the setup branch writes path, scale,
 * matrix and padding, and the image branch that follows reads them to place the decoded bitmap.
 * The share branch fits the video card to the media aspect ratio, scales the watermark from the
 * edit-state values and attaches a pooled ExoPlayer.
 */
package renvolix;

import kotlin.Lazy;
import com.garrilia.story.zennovik.util.StoryUtil;

import com.google.android.exoplayer2.SimpleExoPlayer;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.exifinterface.media.ExifInterface;

import com.google.android.exoplayer2.ui.PlayerView;
import com.veltatix.myvideo.activity.ClipCuttingActivity;
import com.veltatix.myvideo.activity.DraftEditActivity;
import com.veltatix.myvideo.activity.presenter.ClipCuttingPresenter;
import com.veltatix.myvideo.activity.presenter.StoryCuttingPresenter;
import com.veltatix.myvideo.view.CaptionEditView;
import com.garrilia.story.activity.StoryCuttingActivity;
import com.garrilia.story.album.select.AlbumSelectActivity;
import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.ActivityStoryCuttingBinding;
import com.garrilia.story.android.databinding.LayoutClipImageBinding;
import com.garrilia.story.android.databinding.LayoutStoryCropBinding;
import com.garrilia.story.android.databinding.LayoutVideoShareViewBinding;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.base.utils.BitmapUtil;
import com.garrilia.story.bean.CropImgMatrix;
import com.garrilia.story.bean.CropMedia;
import com.garrilia.story.bean.CropVideoText;
import com.garrilia.story.dialog.AlbumDetailDialog;
import com.garrilia.story.fragment.ProfileFragment;
import com.garrilia.story.fragment.SubCategoryFragment;
import com.garrilia.story.share.VideoShareFragment;
import com.garrilia.story.zennovik.StoryCropActivity;
import com.garrilia.story.zennovik.data.StoryMediaFile;
import com.garrilia.story.zennovik.widget.CropBorderView;
import com.garrilia.story.zennovik.widget.StoryCropImageView;
import com.garrilia.story.zennovik.widget.StoryCropVideoView;
import com.garrilia.story.zennovik.widget.ZoomImageView;
import com.garrilia.story.zennovik.widget.ZoomVideoView;
import com.garrilia.story.widget.PromotionVipView;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One layout listener shared by many screens. Each instance serves one target, and the index picks
 * its branch. Most branches detach on their first call, so they run once, after the first layout,
 * when view sizes are real. Branch 3 stays attached and tracks the keyboard on every layout pass.
 */
public final class GlobalLayoutDispatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Selects the branch in onGlobalLayout; any value without its own case, such as 4, 5, 6, 13 or
     * anything above 14, goes to the default branch, which treats the target as a VideoShareView.
     */
    public final int index;
    /**
     * The object the selected branch casts and works on; its runtime type must match what the
     * index's branch expects, or the cast throws ClassCastException on the first layout pass.
     */
    public final Object target;

    /**
     * Both values are final, so one instance stays bound to a single target and branch; a caller
     * that needs another branch for the same object creates a second instance.
     */
    public GlobalLayoutDispatcher(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        int index = this.index;
        Object target = this.target;
        switch (index) {
            case 0: {
                AlbumDetailDialog dialog = (AlbumDetailDialog) target;
                // Detach first, so the scale changes made by updateItemScales do not call this branch
                // again.
                dialog.getBinding().recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Scales are computed now, while the recycler view has its measured size, and only
                // then is the current item played, so playback starts on the item whose scale was
                // just set.
                AlbumDetailDialog.updateItemScales(dialog);
                AlbumDetailDialog.playCurrentItem(dialog);
                return;
            }
            case 1: {
                AlbumSelectActivity activity = (AlbumSelectActivity) target;
                // The guide is anchored to the next-step button, so the listener waits for that
                // button's layout to get real bounds for the highlight.
                ViewTreeObserver viewTreeObserver = activity.getBinding().mIvNext.getViewTreeObserver();
                // getViewTreeObserver can return a new observer after the view is attached, so the
                // null check only guards the removal; the guide logic below runs either way.
                if (viewTreeObserver != null) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                }
                ImageView ivTriggerStep2 = activity.getBinding().mIvNext;
                // These three callbacks are created before the guide check even though they are
                // only used when the guide is actually shown.
                AlbumSelectFactory factory = new AlbumSelectFactory(activity, 4);
                LambdaDispatcher onDismiss = new LambdaDispatcher(activity, 2);
                AlbumSelectFactory onShow = new AlbumSelectFactory(activity, 5);
                boolean debug = GuideConfig.debug;
                // Show the guide only once
                if (!kotlin.jvm.internal.Intrinsics.areEqual(MmkvStore.getBooleanOrNull("key_album_select_guide_showed"), Boolean.TRUE)) {
                    if (GuideConfig.debug) {
                        Log.d("common_guide", "showGuideForAlbumNextStep");
                    }
                    GuideController guideController = GuideConfig.userGuide;
                    // Any guide that is already on screen is dismissed before the shared
                    // GuideConfig.userGuide field is replaced, so two guides never compete for the
                    // same overlay.
                    if (guideController != null) {
                        guideController.dismiss(0);
                    }
                    float radius = ScreenUtils.dpToPx(6.0F);
                    // All four RectF values are set to the same 6 dp radius, and this rect is
                    // handed to addHighlight together with the highlight colour.
                    RectF roundRect = new RectF();
                    roundRect.set(radius, radius, radius, radius);
                    GuideBuilder configBuilder = new GuideBuilder(4);
                    configBuilder.setTargetView(ivTriggerStep2);
                    configBuilder.setAlpha(0);
                    configBuilder.setCornerRadius(ScreenUtils.dpToPx(32.0F));
                    configBuilder.config.hasOverlay = true;
                    configBuilder.addHighlight(Color.parseColor("#FFDE1F"), roundRect, true);
                    configBuilder.config.visibleFlag = true;
                    AreaGuideItem areaGuideItem = new AreaGuideItem(14.0F, R.drawable.ic_new_guide_handle);
                    // The callback receives the handle item and all three callbacks created above,
                    // so showing and dismissing the guide can run the album actions.
                    configBuilder.setListener(new AlbumGuideCallback(areaGuideItem, onShow, ivTriggerStep2, onDismiss, factory));
                    configBuilder.addComponent(areaGuideItem);
                    (GuideConfig.userGuide = configBuilder.build()).show(activity);
                }
                return;
            }
            case 2: {
                ClipCuttingActivity clipCuttingActivity = (ClipCuttingActivity) target;
                // The menu view is measured by now, so restored rotation and ratio can be drawn at
                // its real size; the listener is removed first so these updates do not start the
                // branch again.
                clipCuttingActivity.cuttingMenuView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                CutData cutData = ((ClipCuttingPresenter) clipCuttingActivity.presenter).cutData;
                // With no cut data in the presenter the menu keeps its default progress and ratio.
                if (cutData != null) {
                    // The rotation is read from the transform map under the "rotationZ" key and
                    // passed as the menu's progress.
                    clipCuttingActivity.cuttingMenuView.setProgress((Float) cutData.mTransformData.get("rotationZ"));
                    clipCuttingActivity.cuttingMenuView.setSelectRatio(cutData.mRatio);
                }
                return;
            }
            case 3: {
                DraftEditActivity draftEditActivity = (DraftEditActivity) target;
                // This branch stays attached; it measures only while a new measurement is
                // requested or no positive keyboard height is stored yet, and once a height is
                // saved and the flag is cleared, later passes skip the whole block, keyboardShown
                // included.
                if (draftEditActivity.needMeasureKeyboard || draftEditActivity.keyboardHeight <= 0) {
                    Rect rect = new Rect();
                    // The visible display frame shrinks when the soft keyboard covers the window,
                    // so its height compared with the decor view's height shows whether the
                    // keyboard is open.
                    draftEditActivity.decorView.getWindowVisibleDisplayFrame(rect);
                    int visibleHeight = rect.bottom - rect.top;
                    int height = draftEditActivity.decorView.getHeight();
                    // The keyboard is considered open when it covers more than a fifth of the window
                    boolean keyboardShown;
                    // Example: a 2000-pixel decor view with a 1200-pixel visible frame gives 0.6,
                    // below 0.8, so the keyboard counts as shown; a 1700-pixel frame gives 0.85
                    // and counts as hidden.
                    if ((double) visibleHeight / height < 0.8) {
                        keyboardShown = true;
                    } else {
                        keyboardShown = false;
                    }
                    // The height is measured only on the hidden-to-shown change, so the keyboard
                    // settling during its opening animation does not overwrite an earlier reading.
                    if (keyboardShown && !draftEditActivity.keyboardShown) {
                        // The space under the visible frame also covers the status bar, so its
                        // height is subtracted. Example: 2000 minus 1200 minus a 60-pixel status
                        // bar leaves 740 pixels.
                        int keyboardArea = height - visibleHeight - ScreenUtils.getStatusBarHeight();
                        Resources resources = draftEditActivity.getResources();
                        int identifier = resources.getIdentifier("config_showNavigationBar", "bool", "android");
                        int navigationBarHeight;
                        // The navigation bar height is subtracted only when the system resource
                        // says the bar is shown and a positive dimension id exists; a zero or
                        // missing id counts as no bar.
                        if (identifier != 0 ? resources.getBoolean(identifier) : false) {
                            Resources resources2 = draftEditActivity.getResources();
                            int identifier2 = resources2.getIdentifier("navigation_bar_height", "dimen", "android");
                            if (identifier2 > 0) {
                                navigationBarHeight = resources2.getDimensionPixelSize(identifier2);
                            } else {
                                navigationBarHeight = 0;
                            }
                        } else {
                            navigationBarHeight = 0;
                        }
                        // Continuing the example, a 120-pixel navigation bar leaves a 620-pixel
                        // keyboard height, which both open panels below receive.
                        draftEditActivity.keyboardHeight = keyboardArea - navigationBarHeight;
                        draftEditActivity.needMeasureKeyboard = false;
                        // The multi-purpose bottom panel is updated only when it is open with type
                        // 3; other types keep their layout.
                        if (draftEditActivity.multiBottomView.isShowing() && draftEditActivity.multiBottomView.getType() == 3) {
                            draftEditActivity.multiBottomView.setKeyboardHeight(draftEditActivity.keyboardHeight);
                        }
                        if (draftEditActivity.bottomContainer.getShowView() instanceof CaptionEditView) {
                            ((CaptionEditView) draftEditActivity.bottomContainer.getShowView()).setKeyboardHeight(draftEditActivity.keyboardHeight);
                        }
                    }
                    // Stored on every measuring pass, including hidden ones, so the next
                    // transition to shown is detected against the latest state.
                    draftEditActivity.keyboardShown = keyboardShown;
                }
                return;
            }
            case 7: {
                ProfileFragment fragment = (ProfileFragment) target;
                // The editor guide needs the guide layout's bounds, so it is opened only after
                // that layout is measured.
                ViewTreeObserver viewTreeObserver = fragment.getBinding().funGuideLayout.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                }
                ProfileFragment.showEditorGuide(fragment);
                return;
            }
            case 8: {
                PromotionVipView promotionVipView = (PromotionVipView) target;
                View recyclerView = promotionVipView.recyclerView;
                // With no recycler view there is no observer to detach from, but the view still
                // requests layout.
                if (recyclerView != null) {
                    ViewTreeObserver viewTreeObserver = recyclerView.getViewTreeObserver();
                    if (viewTreeObserver != null) {
                        viewTreeObserver.removeOnGlobalLayoutListener(this);
                    }
                }
                // A second layout is requested now that the recycler view has its measured size.
                promotionVipView.requestLayout();
                return;
            }
            case 9: {
                StoryCropActivity activity = (StoryCropActivity) target;
                // The content layout is measured, so the crop views inside it have real sizes for
                // the padding loop and the bitmap scaling below.
                activity.getBinding().contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Videos and images get separate crop widgets; each takes the media path, the
                // target ratio and any saved crop state from the activity.
                if (activity.isVideo) {
                    StoryCropVideoView storyCropVideoView = activity.getBinding().cropVideoView;
                    String mediaPath = activity.mediaPath;
                    float duration = activity.duration;
                    Float ratio = activity.ratio;
                    CropMedia cropMedia = activity.cropMedia;
                    LayoutStoryCropBinding binding = storyCropVideoView.binding;
                    Log.d("crop_view", "setFilePath path:".concat(mediaPath));
                    storyCropVideoView.videoPath = mediaPath;
                    storyCropVideoView.ratio = ratio;
                    // The play start comes from the saved crop text when present; a new crop
                    // starts at 0 ms.
                    CropVideoText cropVideoText = cropMedia == null ? null : cropMedia.getCropVideoText();
                    storyCropVideoView.startTime = cropVideoText == null ? 0L : cropVideoText.getStartMs();
                    // A saved crop matrix is rebuilt as a scale followed by a translation;
                    // postTranslate comes second, so the translation is applied after scaling and
                    // is not scaled itself.
                    if (cropMedia != null) {
                        CropImgMatrix imgMatrix = cropMedia.getImgMatrix();
                        if (imgMatrix != null) {
                            storyCropVideoView.imageMatrix = new Matrix();
                            Matrix matrix2 = storyCropVideoView.imageMatrix;
                            if (matrix2 != null) {
                                matrix2.postScale(imgMatrix.getScaleX(), imgMatrix.getScaleY());
                            }
                            Matrix matrix3 = storyCropVideoView.imageMatrix;
                            if (matrix3 != null) {
                                matrix3.postTranslate(imgMatrix.getTransX(), imgMatrix.getTransY());
                            }
                        }
                    }
                    // With a target ratio the crop border is shown and both views adopt it;
                    // without one the border is hidden and the video cannot be moved or zoomed by
                    // touch.
                    if (ratio != null) {
                        binding.mClipImageView.setVisibility(View.VISIBLE);
                        binding.mClipImageView.setRatio(ratio);
                        binding.mZoomVideoView.setRatio(ratio);
                    } else {
                        binding.mClipImageView.setVisibility(View.GONE);
                        binding.mZoomVideoView.setCanTouch(false);
                    }
                    // The activity's duration is converted to whole milliseconds here, e.g. 12.5
                    // becomes 12500, and passed to the size listener below.
                    long durationMs = (long) (duration * 1000);
                    View root = binding.root;
                    ZoomVideoView zoomVideoView = binding.mZoomVideoView;
                    int width = root.getWidth();
                    int height = binding.root.getHeight();
                    // The ratio is width over height, since the content height is the content
                    // width divided by it; the border padding starts from its current value and
                    // only grows.
                    if (storyCropVideoView.ratio != null) {
                        long currentTimeMillis = System.currentTimeMillis();
                        float contentWidth = width - storyCropVideoView.borderPadding * 2;
                        float ratioValue = storyCropVideoView.ratio;
                        int padding;
                        // Widen the side padding until the cropped content fits the height
                        while (true) {
                            int contentHeight = (int) (contentWidth / ratioValue);
                            padding = storyCropVideoView.borderPadding;
                            // Example: a 1080 by 1600 root, zero padding and a ratio of 0.5625
                            // give 1920, which is taller than 1600, so the padding grows by 2 dp
                            // per pass until the content height is at most 1600.
                            if (contentHeight <= height) {
                                break;
                            }
                            contentWidth = width - (storyCropVideoView.borderPadding = ScreenUtils.dpToPx(2.0F) + padding) * 2;
                            ratioValue = storyCropVideoView.ratio;
                        }
                        // padding holds the value checked in the last pass, which equals the field
                        // when the loop stops, so both views get the same side padding.
                        zoomVideoView.setHorizontalPadding(padding);
                        binding.mClipImageView.setHorizontalPadding(storyCropVideoView.borderPadding);
                        LogUtils.logLong(System.currentTimeMillis() - currentTimeMillis, "cala padding time:", "crop_view");
                        LogUtils.logInt(storyCropVideoView.borderPadding, "cala padding paddingLeftRight:", "crop_view");
                    } else {
                        // Without a ratio the video fills the width with no side padding.
                        storyCropVideoView.borderPadding = 0;
                    }
                    // The player comes from a shared provider and may be null, so every call on it
                    // below is guarded and a null player just skips playback setup.
                    SimpleExoPlayer player = AppUtils6.getInstance().obtain();
                    storyCropVideoView.player = player;
                    // Progressive media source for the local file
                    com.google.android.exoplayer2.upstream.DefaultDataSourceFactory dataSourceFactory = new com.google.android.exoplayer2.upstream.DefaultDataSourceFactory(storyCropVideoView.getContext(), AppContext2.getUserAgent());
                    com.google.android.exoplayer2.extractor.DefaultExtractorsFactory extractorsSupplier = new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory();
                    com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider drmManagerProvider = new com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider();
                    com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy loadErrorPolicy = new com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy();
                    Uri uri = Uri.fromFile(new File(mediaPath));
                    com.google.android.exoplayer2.MediaItem mediaEntry = new com.google.android.exoplayer2.MediaItem.Builder().setUri(uri).build();
                    com.google.android.exoplayer2.source.ProgressiveMediaSource mediaSource = new com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory(dataSourceFactory, extractorsSupplier)
                            .setDrmSessionManager(drmManagerProvider.get(mediaEntry)).setLoadErrorHandlingPolicy(loadErrorPolicy).createMediaSource(mediaEntry);
                    if (player != null) {
                        // Passing true resets the playback position, so a reused player does not
                        // keep the position of earlier media.
                        player.setMediaSource(mediaSource, true);
                    }
                    if (player != null) {
                        player.setPlayWhenReady(true);
                    }
                    if (player != null) {
                        player.setVolume(1.0F);
                    }
                    if (player != null) {
                        player.setVideoTextureView(zoomVideoView);
                    }
                    if (player != null) {
                        // The listener gets the player, the duration in milliseconds and the path,
                        // so it can react when the video's frame size becomes known.
                        player.addVideoListener(new VideoSizeUpdater(storyCropVideoView, player, durationMs, mediaPath));
                    }
                } else {
                    StoryCropImageView storyCropImageView = activity.getBinding().cropImageView;
                    String mediaPath2 = activity.mediaPath;
                    Float ratio2 = activity.ratio;
                    CropMedia cropMedia2 = activity.cropMedia;
                    boolean debugEnabled = StoryCropImageView.debugEnabled;
                    LayoutClipImageBinding binding2 = storyCropImageView.binding;
                    // The path is kept on the image view for the image branch, which decodes the
                    // bitmap from it.
                    storyCropImageView.cachedPath = mediaPath2;
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // With inJustDecodeBounds set, decodeFile reads only the header and fills
                    // outWidth and outHeight without allocating pixels.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(mediaPath2, options);
                    storyCropImageView.cropWidth = options.outWidth;
                    storyCropImageView.cropHeight = options.outHeight;
                    if (cropMedia2 != null) {
                        CropImgMatrix imgMatrix2 = cropMedia2.getImgMatrix();
                        if (imgMatrix2 != null) {
                            storyCropImageView.imageMatrix = new Matrix();
                            Matrix matrix4 = storyCropImageView.imageMatrix;
                            if (matrix4 != null) {
                                matrix4.postScale(imgMatrix2.getScaleX(), imgMatrix2.getScaleY());
                            }
                            Matrix matrix5 = storyCropImageView.imageMatrix;
                            if (matrix5 != null) {
                                matrix5.postTranslate(imgMatrix2.getTransX(), imgMatrix2.getTransY());
                            }
                        }
                    }
                    if (debugEnabled) {
                        Log.d("clip_layout", "img path:".concat(mediaPath2));
                        LogUtils.logInt(storyCropImageView.cropWidth, "img imageWidth:", "clip_layout");
                        Log.d("clip_layout", "img imageHeight:" + storyCropImageView.cropHeight);
                        Log.d("clip_layout", "img contentRatio:" + ratio2);
                    }
                    // Orientation 1 is the EXIF normal value; it is the default when the tag is
                    // absent and the fallback when the file cannot be read as EXIF.
                    int orientation;
                    try {
                        orientation = new ExifInterface(mediaPath2).getAttributeInt("Orientation", 1);
                    } catch (Exception e) {
                        if (debugEnabled) {
                            e.printStackTrace();
                        }
                        orientation = 1;
                    }
                    if (debugEnabled) {
                        LogUtils.logInt(orientation, "orientation:", "clip_layout");
                    }
                    // Rotated by 90 or 270 degrees: swap the dimensions
                    if (orientation == 6 || orientation == 8) {
                        // The swap reads from the decode options, so it uses the raw file
                        // dimensions and cannot be applied twice.
                        storyCropImageView.cropWidth = options.outHeight;
                        storyCropImageView.cropHeight = options.outWidth;
                    }
                    if (debugEnabled) {
                        LogUtils.logInt(storyCropImageView.cropWidth, "after img imageWidth:", "clip_layout");
                        LogUtils.logInt(storyCropImageView.cropHeight, "after img imageHeight:", "clip_layout");
                    }
                    ZoomImageView zoomImageView2 = binding2.mZoomImageView;
                    CropBorderView cropBorderView = binding2.mClipImageView;
                    int cropWidth = storyCropImageView.cropWidth;
                    int cropHeight = storyCropImageView.cropHeight;
                    // The zoom view receives the oriented dimensions, so its ratio calculations
                    // match the image as displayed.
                    zoomImageView2.ratioWidth = cropWidth;
                    zoomImageView2.ratioHeight = cropHeight;
                    if (ZoomImageView.DEBUG) {
                        LogUtils.logPair(cropWidth, "setImageSize imageWidth:", cropHeight, ",imageHeight:", "clip_image");
                    }
                    // The target ratio is also stored in the view's scale field, which the image
                    // branch uses in its padding loop; without a ratio the border and zoom view
                    // use 1.0, a square crop, and scale keeps its earlier value.
                    if (ratio2 != null) {
                        storyCropImageView.scale = ratio2;
                        cropBorderView.setRatio(ratio2);
                        zoomImageView2.setRatio(ratio2);
                    } else {
                        cropBorderView.setRatio(1.0F);
                        zoomImageView2.setRatio(1.0F);
                    }
                }
                return;
            }
            case 10: {
                StoryCropImageView storyCropImageView = (StoryCropImageView) target;
                LayoutClipImageBinding layoutClipImageBinding = storyCropImageView.binding;
                // Runs once the clip root has its size; it reads the path, scale and matrix the
                // image setup stores on the same view.
                layoutClipImageBinding.root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (StoryCropImageView.debugEnabled) {
                    LogUtils.logInt(storyCropImageView.borderPadding, "onGlobalLayout before paddingLeftRight:", "clip_layout");
                }
                int width = layoutClipImageBinding.root.getWidth();
                int height = layoutClipImageBinding.root.getHeight();
                long currentTimeMillis = System.currentTimeMillis();
                // Starts from the current border padding, so padding left from an earlier pass is
                // kept and only grows.
                float contentWidth = width - storyCropImageView.borderPadding * 2;
                float scale = storyCropImageView.scale;
                int padding;
                // Widen the side padding until the cropped content fits the height
                for (; (int) (contentWidth / scale) > height;
                        contentWidth = width - (storyCropImageView.borderPadding = ScreenUtils.dpToPx(2.0F) + padding) * 2,
                        scale = storyCropImageView.scale) {
                    padding = storyCropImageView.borderPadding;
                }
                // The zoom view and the crop border get the same padding, so the crop frame lines
                // up with the image area.
                layoutClipImageBinding.mZoomImageView.setHorizontalPadding(storyCropImageView.borderPadding);
                layoutClipImageBinding.mClipImageView.setHorizontalPadding(storyCropImageView.borderPadding);
                boolean debugEnabled = StoryCropImageView.debugEnabled;
                if (debugEnabled) {
                    LogUtils.logLong(System.currentTimeMillis() - currentTimeMillis, "cala padding time:", "clip_layout");
                    LogUtils.logInt(storyCropImageView.borderPadding, "cala padding paddingLeftRight:", "clip_layout");
                }
                if (debugEnabled) {
                    LogUtils.logInt(layoutClipImageBinding.root.getWidth(), "binding.flClipRoot.width:", "clip_layout");
                    LogUtils.logInt(layoutClipImageBinding.root.getHeight(), "binding.flClipRoot.height:", "clip_layout");
                }
                String cachedPath = storyCropImageView.cachedPath;
                if (cachedPath != null) {
                    // The file is decoded with subsampling for a 1440 by 2560 bound, which keeps
                    // large photos from needing full-resolution memory; a null result leaves the
                    // zoom view unchanged.
                    Bitmap decodeSampledBitmapFromFile = BitmapUtil.INSTANCE.decodeSampledBitmapFromFile(cachedPath, 1440, 2560);
                    if (decodeSampledBitmapFromFile != null) {
                        ZoomImageView zoomImageView = layoutClipImageBinding.mZoomImageView;
                        Matrix matrix = storyCropImageView.imageMatrix;
                        zoomImageView.cachedBitmap = decodeSampledBitmapFromFile;
                        // The saved crop matrix, possibly null for a new crop, is handed over with
                        // the bitmap so the zoom view can reapply an earlier position.
                        zoomImageView.savedMatrix = matrix;
                        int bitmapWidth = decodeSampledBitmapFromFile.getWidth();
                        int bitmapHeight = decodeSampledBitmapFromFile.getHeight();
                        // When the decoded size differs from the view size, the matrix stretches
                        // each axis separately; e.g. a 1440 by 1920 bitmap in a 1080 by 1600 view
                        // gets 0.75 on x and about 0.833 on y.
                        if (bitmapWidth != zoomImageView.getWidth() || bitmapHeight != zoomImageView.getHeight()) {
                            float scaleX = (float) zoomImageView.getWidth() / bitmapWidth;
                            float scaleY = (float) zoomImageView.getHeight() / bitmapHeight;
                            zoomImageView.imageMatrix.setScale(scaleX, scaleY);
                        }
                        zoomImageView.setImageBitmap(decodeSampledBitmapFromFile);
                    }
                }
                return;
            }
            case 11: {
                StoryCuttingActivity activity = (StoryCuttingActivity) target;
                int defaultValue = StoryCuttingActivity.defaultValue;
                // The binding is a Kotlin Lazy, and getValue creates it on first access; here it
                // only supplies the menu view whose observer the listener is removed from.
                ViewTreeObserver viewTreeObserver = ((ActivityStoryCuttingBinding) ((Lazy) activity.binding).getValue()).menuView
                        .getViewTreeObserver();
                if (viewTreeObserver != null) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                }
                StoryCuttingPresenter storyCuttingPresenter = (StoryCuttingPresenter) activity.presenter;
                return;
            }
            case 12: {
                SubCategoryFragment fragment = (SubCategoryFragment) target;
                // The falling guide is placed against the template list, so it waits until that
                // list has been laid out.
                ViewTreeObserver viewTreeObserver = fragment.getBinding().templateList.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                }
                GuideConfig.showFallGuide(fragment.getBinding().templateList, fragment.getActivity(), new MultiLambda(23));
                return;
            }
            case 14: {
                VideoShareFragment fragment = (VideoShareFragment) target;
                ViewTreeObserver viewTreeObserver = fragment.getBinding().viewPager.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                }
                // The pager is built only once the ViewPager has its size, and it gets the
                // fragment's action-enabled flag.
                fragment.initViewPager(fragment.getActionEnabled());
                return;
            }
            default: {
                VideoShareView videoShareView = (VideoShareView) target;
                LayoutVideoShareViewBinding binding = videoShareView.binding;
                // The listener is removed from the bottom area's observer, while the sizes below
                // come from the card root, which is laid out in the same pass.
                ViewTreeObserver viewTreeObserver = binding.flShareVideoBottom.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                }
                int width = binding.rlCardRoot.getWidth();
                int height = binding.rlCardRoot.getHeight();
                String tag = videoShareView.tag;
                boolean debug = VideoShareFragment.Companion.getDEBUG();
                if (debug) {
                    Log.d(tag, "_________________________________________________");
                    Log.d(tag, "after initDisplayLayoutParams width1 " + width + " height1 " + height + " ");
                }
                // The template ratio is the fallback; it is replaced by the media file's own width
                // over height when the path is non-empty and the file can be read.
                float ratio = videoShareView.templateRatio;
                String filePath = videoShareView.filePath;
                if (filePath != null && filePath.length() != 0) {
                    boolean storyDebug = ImageCropHelper.debug;
                    StoryMediaFile mediaFile = StoryUtil.getMediaFile(videoShareView.filePath);
                    if (mediaFile != null) {
                        ratio = (float) mediaFile.getWidth() / mediaFile.getHeight();
                        if (debug) {
                            Log.d(tag, "media width:" + mediaFile.getWidth());
                            Log.d(tag, "media height:" + mediaFile.getHeight());
                            Log.d(tag, "mediaRatio:" + ratio);
                        }
                    }
                }
                // 20 dp is kept free on each side of both axes; widthByHeight and heightByWidth
                // are the sizes that keep the ratio when the other axis is fully used.
                int newW = width - ScreenUtils.dpToPx(20.0F) * 2;
                int newH = height - ScreenUtils.dpToPx(20.0F) * 2;
                int widthByHeight = (int) (newH * ratio);
                int heightByWidth = (int) (newW / ratio);
                if (debug) {
                    Log.d(tag, "_________________________________________________");
                    Log.d(tag, "videoRatioWH " + ratio + " newH " + newH + " newW " + newW + " ");
                }
                // Fit the video into the display area keeping its aspect ratio
                if (!(ratio > 1.0F) && heightByWidth < height) {
                    // For a square video both sides take the smaller of the two free lengths, so
                    // the card stays square inside the area.
                    if (ratio == 1.0F) {
                        if (newH <= newW) {
                            newW = newH;
                        }
                        newH = newW;
                    } else if (heightByWidth >= height) {
                        newH = height - ScreenUtils.dpToPx(20.0F) * 2;
                        newW = (int) (newH * ratio);
                    } else {
                        newH = heightByWidth;
                    }
                } else if (widthByHeight >= width) {
                    newW = width - ScreenUtils.dpToPx(20.0F) * 2;
                    newH = (int) (newW / ratio);
                } else {
                    newW = widthByHeight;
                }
                if (debug) {
                    Log.d(tag, "videoRatioWH " + ratio + " newH " + newH + " newW " + newW + " ");
                }
                View container = binding.cardViewVideo;
                PlayerView playView = binding.mVideoView;
                View waterMarkView = binding.mRemoveWaterMark;
                ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
                // The cast assumes the card's parent uses margin layout params; the new width and
                // height take effect after the layout request.
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                marginLayoutParams.width = newW;
                marginLayoutParams.height = newH;
                container.requestLayout();
                float videoWidth = newW;
                // Watermark size and position are fractions from the edit state multiplied by the
                // fitted video size, so the watermark scales with the card.
                int waterW = (int) (com.garrilia.story.zennovik.util.EditStateHolder.INSTANCE.getOffsetX() * videoWidth);
                float videoHeight = newH;
                int waterH = (int) (com.garrilia.story.zennovik.util.EditStateHolder.INSTANCE.getOffsetY() * videoHeight);
                int waterLeft = (int) (com.garrilia.story.zennovik.util.EditStateHolder.INSTANCE.getOpacity() * videoWidth);
                int waterTop = (int) (com.garrilia.story.zennovik.util.EditStateHolder.INSTANCE.getRotation() * videoHeight);
                if (debug) {
                    LogUtils.logPair(waterW, "waterW:", waterH, "  waterH:", tag);
                }
                // The watermark is resized only when its width, height and top are all positive;
                // otherwise it keeps its layout params.
                if (waterW > 0 && waterH > 0 && waterTop > 0) {
                    float waterMarkRatio = (float) waterW / waterH;
                    // Difference from the original watermark aspect ratio
                    float differ = waterMarkRatio - 1.8380567F;
                    ViewGroup.LayoutParams layoutParams4 = waterMarkView.getLayoutParams();
                    FrameLayout.LayoutParams waterMarkParams = (FrameLayout.LayoutParams) layoutParams4;
                    double base = 1;
                    double enlarge = base + 0.6;
                    // The width is the scaled width times 1.6, and the height adds the ratio
                    // difference to that factor. Example: 100 by 50 gives a ratio of 2.0, a
                    // difference of about 0.162, and a size of 160 by about 88.
                    waterMarkParams.width = (int) (waterW * enlarge);
                    waterMarkParams.height = (int) ((enlarge + differ) * waterH);
                    if (debug) {
                        Log.d(tag, "originalRatio:1.8380567,waterMarkRatio:" + waterMarkRatio + ",differ:" + differ);
                        LogUtils.logPair(waterMarkParams.width, "params.width:", waterMarkParams.height, "  params.height:", tag);
                    }
                    double shrink = base - 0.6;
                    // The top margin is 0.4 of the computed top, e.g. 200 becomes 80, and the left
                    // margin is the negative of 0.4 times the computed left, which moves the view
                    // left.
                    waterMarkParams.topMargin = (int) (waterTop * shrink);
                    waterMarkParams.leftMargin = -(int) (waterLeft * shrink);
                    waterMarkView.requestLayout();
                }
                if (debug) {
                    float templateRatio = videoShareView.templateRatio;
                    Log.d(tag, LogUtils.buildPair(newW, "newW:", newH, "  newH:", "  story.ratio:").append(templateRatio).toString());
                    LogHelper.logFloat(videoWidth / videoHeight, "newW ratio:", tag);
                }
                boolean appDebug = AppConfig.DEBUG;
                if (appDebug) {
                    Log.d(tag, "initVideoView with filePath = [" + videoShareView.filePath + "]");
                }
                String videoPath = videoShareView.filePath;
                // Playback is set up only for a non-null path; with no path the view gets no
                // player and no click listener.
                if (videoPath != null) {
                    // The player comes from a shared provider and may be null, which is why each
                    // later call on it is guarded.
                    videoShareView.player = AppUtils6.getInstance().obtain();
                    Uri fromFile = Uri.fromFile(new File(videoPath));
                    Context context2 = videoShareView.getContext();
                    // Play-when-ready follows the view's active flag, and it is set only when the
                    // view's context is an Activity.
                    if ((context2 instanceof Activity ? (Activity) context2 : null) != null) {
                        if (appDebug) {
                            LogHelper.logBoolean("fragmentResume:", tag, videoShareView.active);
                        }
                        SimpleExoPlayer player = videoShareView.player;
                        if (player != null) {
                            player.setPlayWhenReady(videoShareView.active);
                        }
                    }
                    SimpleExoPlayer player2 = videoShareView.player;
                    if (player2 != null) {
                        // ExoPlayer repeat mode 2 repeats the whole playlist, so the single video
                        // loops.
                        player2.setRepeatMode(2);
                    }
                    com.google.android.exoplayer2.source.MediaSource mediaSource = com.garrilia.story.player.MediaSourceKt.createUriSource(fromFile, videoShareView.getContext());
                    SimpleExoPlayer player3 = videoShareView.player;
                    if (player3 != null) {
                        // Passing true resets the position, so the clip starts from the beginning
                        // on a player that may have played other media.
                        player3.setMediaSource(mediaSource, true);
                    }
                    playView.setPlayer(videoShareView.player);
                    // Resize mode 3 in ExoPlayer's layout is fill, which stretches frames to the
                    // player view; the card's size already matches the video ratio.
                    playView.setResizeMode(3);
                    SimpleExoPlayer player4 = videoShareView.player;
                    if (player4 != null) {
                        player4.setVolume(1.0F);
                    }
                    // The event listener is stored on the view before it is added to the player,
                    // so it can be fetched later through getListener.
                    videoShareView.setListener(new PlayerEventListener(videoShareView));
                    SimpleExoPlayer player5 = videoShareView.player;
                    if (player5 != null) {
                        player5.addListener(videoShareView.getListener());
                    }
                    // The click listener goes on the card container only after playback is set up.
                    container.setOnClickListener(new VideoShareClickListener(videoShareView, 2));
                }
                return;
            }
        }
    }
}
