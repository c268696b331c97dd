/*
 * Time-range picker for a text item: one trimmer with a coloured range mask, close, done and
 * play-state buttons, and a dismiss path that hands control back to the bottom area. The
 * constructor builds a shared TrimmerConfig that carries the mask paint and gives the trimmer its
 * handle bitmaps and sizes. It routes the three buttons to StoryClickListener by index and trim
 * events to CropTrimListener. dismiss hides the view, pauses the trimmer, restores the bottom
 * area's overlay, watermark and text drawing through the registered listener, then cancels this
 * view's scope.
 */
package com.garrilia.story.zennovik.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.LayoutStoryMakeTextTimeBinding;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.zennovik.crop.view.CropVideoTrimmerView;
import com.garrilia.story.widget.CircleProgressBar;

import renvolix.CoroutineScopeProvider;
import renvolix.CoroutineScopes;
import renvolix.ScreenUtils;
import renvolix.MultiRoleHolder;
import renvolix.PlaybackControl;
import renvolix.StoryClickListener;
import renvolix.ThrowHelper;
import renvolix.TrimmerConfig;

import java.util.ArrayList;

/**
 * 文字时间所在区间选择
 */
public final class StoryMakeTextTimeView extends FrameLayout {
    public static final boolean DEBUG = AppConfig.DEBUG;
    
    public final LayoutStoryMakeTextTimeBinding binding;
    
    /**
     * Thumb width in pixels, 30 dp, passed to initThumbnails as its last argument.
     */
    public final int defaultWidth;
    
    public final ArrayList rangeList;
    
    /**
     * Cancelled at the end of dismiss; nothing in this class creates a new one.
     */
    public CoroutineScopeProvider scope;
    
    public boolean enabled;
    
    public PlaybackControl playController;
    
    /**
     * Null until setOnTextTimeRangeListener is called. While it is null, dismiss only hides the
     * view, pauses the trimmer and cancels the scope.
     */
    public OnTextTimeRangeListener rangeListener;
    
    public final long debounceMs;
    
    public boolean trimming;
    
    public StoryMakeTextTimeView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        
        this.defaultWidth = ScreenUtils.dpToPx(30.0F);
        this.rangeList = new ArrayList<>();
        this.scope = CoroutineScopes.createDefaultScope();
        this.debounceMs = 500L;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_story_make_text_time,
                this,
                false);
        this.addView(view);
        // missingId tracks the view being looked up.
        int missingId = R.id.iv_crop_close;
        ImageView ivCropClose = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_crop_close);
        if (ivCropClose != null) {
            missingId = R.id.iv_crop_done;
            ImageView ivCropDone = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_crop_done);
            if (ivCropDone != null) {
                missingId = R.id.iv_video_state;
                ImageView ivVideoState = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_video_state);
                if (ivVideoState != null) {
                    missingId = R.id.progress_bar_thumb;
                    CircleProgressBar progressBarThumb = (CircleProgressBar) ViewBindings.findChildViewById(view,
                            R.id.progress_bar_thumb);
                    if (progressBarThumb != null) {
                        missingId = R.id.rl_crop_bottom;
                        // rl_crop_bottom becomes the trimmer mask, the last argument of the
                        // binding.
                        RelativeLayout trimmerMask = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_crop_bottom);
                        if (trimmerMask != null) {
                            missingId = R.id.trimmer_view;
                            CropVideoTrimmerView trimmerView = (CropVideoTrimmerView) ViewBindings.findChildViewById(view,
                                    R.id.trimmer_view);
                            if (trimmerView != null) {
                                this.binding = new LayoutStoryMakeTextTimeBinding((RelativeLayout) view,
                                        ivCropClose, ivCropDone, ivVideoState, progressBarThumb, trimmerView, trimmerMask);
                                
                                // One config is shared by the trimmer's drag state and its range
                                // view's paintHolder, so both read the same enabled flag and mask
                                // paint.
                                TrimmerConfig trimmerConfig = new TrimmerConfig();
                                
                                trimmerConfig.enabled = true;
                                
                                Paint mask = new Paint();
                                
                                // The literal is in the #AARRGGBB form read by Color.parseColor,
                                // which throws IllegalArgumentException for a malformed string,
                                // here at construction.
                                mask.setColor(Color.parseColor("#66700EFF"));
                                
                                mask.setFlags(android.graphics.Paint.ANTI_ALIAS_FLAG);
                                trimmerConfig.paint = mask;
                                
                                trimmerView.dragState = trimmerConfig;
                                trimmerView.binding.rangeView.paintHolder = trimmerConfig;
                                
                                // The third argument is the padding: 10 dp plus the left handle's
                                // width, or just 10 dp if that bitmap fails to decode. If
                                // dpToPx(10) gave 30 and the handle were 36 px wide, the padding
                                // would be 66. The right handle is decoded inline.
                                Bitmap thumbLeftBm = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_handle_left);
                                trimmerView.initThumbnails(thumbLeftBm,
                                        BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_handle_right),
                                        ScreenUtils.dpToPx(10.0F) + (int) ((thumbLeftBm != null ? thumbLeftBm.getWidth() : 0) * 1.0F),
                                        this.defaultWidth);
                                // Close, done and play-state share StoryClickListener and are told
                                // apart only by 0, 1 and 2.
                                ivCropClose.setOnClickListener(new StoryClickListener(this, 0));
                                ivCropDone.setOnClickListener(new StoryClickListener(this, 1));
                                trimmerView.setOnTrimmerListener(new CropTrimListener(this));
                                ivVideoState.setOnClickListener(new StoryClickListener(this, 2));
                                return;
                            }
                        }
                    }
                }
            }
        }
        
        ThrowHelper.throwNullPointer("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
        throw null;
    }
    
    public final void setOnTextTimeRangeListener(OnTextTimeRangeListener rangeListener) {
        this.rangeListener = rangeListener;
    }
    
    /**
     * The view is hidden and playback paused before the bottom area is restored, and the scope is
     * cancelled last, whether or not a listener is set.
     */
    public final void dismiss() {
        this.setVisibility(GONE);
        
        this.binding.trimmerView.pauseVideo();
        
        OnTextTimeRangeListener listener = this.rangeListener;
        
        if (listener != null) {
            // The cast requires the registered listener to be a BottomAreaTimeListener; any other
            // OnTextTimeRangeListener throws ClassCastException here.
            BottomAreaTimeListener areaListener = (BottomAreaTimeListener) listener;
    
            MakeStoryBottomArea bottomArea = areaListener.bottomArea;
    
            View albumOverlay = bottomArea.albumOverlay;
            // Each bottom-area view is null-checked on its own, so a missing overlay or video
            // window skips only its own step.
            if (albumOverlay != null) {
                albumOverlay.setVisibility(VISIBLE);
            }
            
            StoryVideoWindow videoWindow = bottomArea.videoWindow;
            if (videoWindow != null) {
                videoWindow.updateWatermark(true);
            }
            
            videoWindow = bottomArea.videoWindow;
            if (videoWindow != null) {
                videoWindow.setTextDrawEnabled(true);
            }
            // The editor callback runs after the overlay, watermark and text drawing are restored.
            // Then the same video window, which may be null, is attached to MultiRoleHolder.
            areaListener.editor.invoke();
            
            MultiRoleHolder.attachVideoWindow(bottomArea.videoWindow);
        }
        
        CoroutineScopes.cancelScope(this.scope, null);
    }
    
    /** dismiss under the make-same screen's name. */
    public final void hide() {
        dismiss();
    }

    /**
     * Declares no methods, so implementations differ only by type, which is what the cast in
     * dismiss relies on.
     */
    public interface OnTextTimeRangeListener {
    
    }
}
