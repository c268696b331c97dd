/*
 * Music volume panel: a 0 to 100 seek bar with a percentage label, close and done buttons, and a
 * float volume from 0 to 1 reported through onVolume. setVolume shows the panel and syncs the seek
 * bar and label from a float; hide hides it and reports the stored volume with fixed flags. The
 * seek bar and both buttons go to shared listener classes picked by index, and onTouchEvent
 * swallows touches so they do not reach views behind the panel.
 */
package com.garrilia.story.zennovik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.LayoutStoryMusicVolumeBinding;

import renvolix.MusicVolumeClickListener;
import renvolix.MultiSeekBarListener;
import renvolix.ThrowHelper;
import renvolix.TriFunction;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class StoryMusicVolumeView extends FrameLayout {
    public final LayoutStoryMusicVolumeBinding binding;
    
    public static final int defaultVolume;
    
    /**
     * Starts at 1. setVolume writes it and hide reports it, but updateVolume does not change it.
     */
    public float volume;
    
    /**
     * Null until a setter runs; hide skips reporting while it is null.
     */
    public TriFunction onVolume;
    
    public StoryMusicVolumeView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        
        this.volume = 1.0F;
        View view = LayoutInflater.from(context)
                .inflate(R.layout.layout_story_music_volume, this, false);
        
        this.addView(view);
        int missingId = R.id.iv_crop_close;
        ImageView ivCropClose = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_crop_close);
        if (ivCropClose != null) {
            missingId = R.id.iv_crop_done;
            ImageView ivCropDone = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_crop_done);
            if (ivCropDone != null) {
                missingId = R.id.iv_video_state;
                // iv_video_state and rl_crop_bottom are only checked for presence and are not kept
                // in the binding.
                if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_video_state) != null) {
                    missingId = R.id.rl_crop_bottom;
                    if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_crop_bottom) != null) {
                        missingId = R.id.seek_bar_volume;
                        SeekBar volumeSeekBar = (SeekBar) ViewBindings.findChildViewById(view, R.id.seek_bar_volume);
                        if (volumeSeekBar != null) {
                            missingId = R.id.tv_volume_value;
                            TextView volumeText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_volume_value);
                            if (volumeText != null) {
                                this.binding = new LayoutStoryMusicVolumeBinding((ConstraintLayout) view,
                                        ivCropClose, ivCropDone, volumeSeekBar, volumeText);
                                // The seek bar is matched to its shared listener by the index 7,
                                // and its maximum is set to 100.
                                volumeSeekBar.setOnSeekBarChangeListener(new MultiSeekBarListener(this, 7));
                                volumeSeekBar.setMax(100);
                                // Close and done differ only by the index 0 or 1 in the shared
                                // listener.
                                ivCropClose.setOnClickListener(new MusicVolumeClickListener(this, 0));
                                ivCropDone.setOnClickListener(new MusicVolumeClickListener(this, 1));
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
    
    /**
     * SeekBar clamps setProgress to its range, but the label prints the raw value, so
     * updateVolume(150) leaves the bar at 100 and shows 150%.
     */
    public final void updateVolume(int volume) {
        LayoutStoryMusicVolumeBinding it = this.binding;
        
        it.volumeSeekBar.setProgress(volume);
        it.volumeText.setText(volume + "%");
    }
    
    public final TriFunction<Float, Boolean, Boolean, Unit> getOnVolume() {
        return this.onVolume;
    }
    
    public final void setOnVolume(TriFunction<? super Float, ? super Boolean, ? super Boolean, Unit> onVolume) {
        this.onVolume = onVolume;
    }
    
    /** The make-same screen's listener, a plain Kotlin Function3, under the TriFunction that the buttons call. */
    public final void setOnVolume(Function3<? super Float, ? super Boolean, ? super Boolean, Unit> onVolume) {
        // Wraps the Function3 so both setters fill the same field, and null stays null. Because
        // there are two overloads, a bare null argument needs a cast to pick one.
        this.onVolume = onVolume == null ? null
                : (TriFunction) (volume, finished, changed) -> onVolume.invoke((Float) volume, (Boolean) finished, (Boolean) changed);
    }

    /** Shows the panel at this volume (0 to 1), as the story maker's music panel opens it. */
    public final void setVolume(float volume) {
        setVisibility(VISIBLE);
        this.volume = volume;
        // The cast truncates, so 0.555 shows as 55 while the field keeps 0.555.
        updateVolume((int) (volume * 100));
    }

    /** Hides the panel and reports its volume as final, as back does on the story maker. */
    public final void hide() {
        setVisibility(GONE);
        if (this.onVolume != null) {
            // Reports the stored volume with true and then false for the two flags, which the
            // Function3 wrapper passes on as finished and changed.
            this.onVolume.invoke(this.volume, Boolean.TRUE, Boolean.FALSE);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes every touch that reaches this view, so taps on empty parts of
        // the panel do not fall through to views behind it.
        return true;
    }
    
    static {
        defaultVolume = 0;
    }
}
