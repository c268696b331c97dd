/*
 * A video crop frame. It binds the crop layout's trimmer container, CropBorderView, ZoomVideoView,
 * CropVideoTrimmerView and video container, then configures the trimmer. release detaches the
 * SimpleExoPlayer held in player from the ZoomVideoView, recycles it, and stops the trimmer's
 * pending work while the trimmer is shown. setConfirmSelected reaches back through a
 * CropActivityListener to toggle the activity's confirm button.
 */
package com.garrilia.story.zennovik.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.LayoutStoryCropBinding;
import com.garrilia.story.zennovik.StoryCropActivity;
import com.garrilia.story.zennovik.crop.view.CropVideoTrimmerView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import renvolix.CoroutineScopes;
import renvolix.CropActivityListener;
import renvolix.CropTrimListener;
import renvolix.DensityUtils;
import renvolix.EventLogger;
import renvolix.AppUtils6;
import renvolix.PlayerPool;
import renvolix.StoryContainer;
import renvolix.ThrowHelper;
import renvolix.TrimmerConfig;

public final class StoryCropVideoView extends FrameLayout{
    public static final int DEFAULT_STATE = 0;
    public String videoPath;
    public SimpleExoPlayer player;
    public boolean trimming;
    public CropVideoListener cropListener;
    public long startTime;
    public long duration;
    public Matrix imageMatrix;
    public String maskShapePath;
    public Float ratio;
    public int borderPadding;
    public final LayoutStoryCropBinding binding;
    public int cropWidth;
    public int cropHeight;
    public boolean sizeInitialized;


    public StoryCropVideoView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        videoPath = "";
        duration = -1L;
        boolean debugLog = StoryContainer.DEBUG_LOG;
        // The template's content ratio is read once here. Later changes in the story container
        // are not picked up.
        ratio = ((StoryContainer) ((kotlin.Lazy) StoryContainer.lock).getValue()).getDuration();
        borderPadding = DensityUtils.dpToPx(40f);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_story_crop, this, false);
        addView(view);
        // missingId follows each lookup in turn, so the thrown message names the first of the five
        // IDs that was not found.
        int missingId = R.id.fl_trimmer;
        FrameLayout trimmerContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_trimmer);
        if (trimmerContainer != null) {
            missingId = R.id.mClipImageView;
            CropBorderView clipImageView = (CropBorderView) ViewBindings.findChildViewById(view, R.id.mClipImageView);
            if (clipImageView != null) {
                missingId = R.id.mZoomVideoView;
                ZoomVideoView zoomVideoView = (ZoomVideoView) ViewBindings.findChildViewById(view, R.id.mZoomVideoView);
                if (zoomVideoView != null) {
                    missingId = R.id.trimmer_view;
                    CropVideoTrimmerView trimmerView = (CropVideoTrimmerView) ViewBindings.findChildViewById(view,
                            R.id.trimmer_view);
                    if (trimmerView != null) {
                        missingId = R.id.video_view;
                        FrameLayout videoContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.video_view);
                        if (videoContainer != null) {
                            binding = new LayoutStoryCropBinding((RelativeLayout) view, trimmerContainer, clipImageView,
                                    zoomVideoView, trimmerView, videoContainer);
                            trimmerView.setOnTrimmerListener(new CropTrimListener(this));
                            // One TrimmerConfig object serves as both the trimmer's dragState and
                            // its range view's paintHolder, so a change made through either one is
                            // seen by both.
                            TrimmerConfig trimmerConfig = new TrimmerConfig();
                            trimmerConfig.enabled = true;
                            trimmerView.dragState = trimmerConfig;
                            trimmerView.binding.rangeView.paintHolder = trimmerConfig;
                            // Both thumbnail dimensions are 60 dp.
                            trimmerView.initThumbnails(null, null, DensityUtils.dpToPx(60.0F), DensityUtils.dpToPx(60.0F));
                            return;
                        }
                    }
                }
            }
        }
        ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        throw null;
    }

    public final boolean isTrimmerVisible() {
        // Only VISIBLE counts; INVISIBLE and GONE both return false.
        return binding.trimmerView.getVisibility() == View.VISIBLE;
    }

    public final void release() {
        SimpleExoPlayer current = this.player;
        LayoutStoryCropBinding binding = this.binding;
        if (current != null) {
            // The texture view is cleared from the player before the player is recycled, so a
            // reused player is no longer tied to this view.
            current.clearVideoTextureView(binding.mZoomVideoView);
        }

        SimpleExoPlayer pooled = this.player;
        if (pooled != null) {
            Object pool = PlayerPool.lock;
            AppUtils6.getInstance().recycle(pooled);
        }

        // Clearing player makes a second release skip both player steps.
        this.player = null;
        // The trimmer's job and handler are cleaned up only while the trimmer is visible; when it
        // is hidden, both are left untouched.
        if (this.isTrimmerVisible()) {
            CropVideoTrimmerView trimmerView = binding.trimmerView;
            if (CropVideoTrimmerView.DEBUG) {
                Log.d("crop_trimmer", "destroy");
            }

            // The trim coroutine's scope is cancelled first. Then every callback and message
            // queued on the trimmer's handler is dropped, since a null token removes them all.
            CoroutineScopes.cancelScope(trimmerView.trimJob, null);
            trimmerView.handler.removeCallbacksAndMessages(null);
        }

    }

    public final void setConfirmSelected(boolean select) {
        CropVideoListener listener = this.cropListener;
        if (listener != null) {
            // The cast requires the listener to be a CropActivityListener; any other
            // CropVideoListener makes it throw ClassCastException. With no listener set, the call
            // does nothing.
            StoryCropActivity activity = ((CropActivityListener)listener).activity;
            boolean debugMode = StoryCropActivity.debugMode;
            activity.getBinding().confirmView.setSelected(select);
        }

    }

    public final String getMaskShapePath() {
        return maskShapePath;
    }

    public final void setMaskShapePath( String value) {
        maskShapePath = value;
        binding.mClipImageView.updateMaskShape(value);
    }


    public final void setOnCropVideoListener( CropVideoListener listener) {
        cropListener = listener;
    }


    public interface CropVideoListener {
}
}
