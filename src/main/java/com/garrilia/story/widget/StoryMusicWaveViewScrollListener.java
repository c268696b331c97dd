/*
 * Turns scroll-state changes of the music waveform's horizontal scroller into a new trim start
 * time. Only changes made by the user are handled. State 1 clears the waveform mask and fires the
 * change-time callback. State 0 reads the final scroll position, converts pixels to time through
 * the view's progressRatio, stores the result in trimIn and passes it to the start-changed
 * callback.
 */
package com.garrilia.story.widget;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;

import com.garrilia.story.android.databinding.LayoutStoryMusicWaveViewBinding;

import renvolix.DispatcherHolder;
import renvolix.ExecutorPool;
import renvolix.LogUtils;
import renvolix.ParamFunction;
import renvolix.TextHelper;
import renvolix.UtilityHub;
import renvolix.ZeroArgFunction;

public final class StoryMusicWaveViewScrollListener implements CustomHorizontalScrollView.OnScrollChangedListener {
    public final StoryMusicWaveView waveView;

    public StoryMusicWaveViewScrollListener(StoryMusicWaveView waveView) {
        this.waveView = waveView;
    }

    public final void onScrollStateChanged(int state, boolean byUser) {
        StoryMusicWaveView waveView = this.waveView;
        LayoutStoryMusicWaveViewBinding binding = waveView.binding;
        boolean debug = StoryMusicWaveView.debug;
        if (debug) TextHelper.logBool("onScrollStateChanged byUser:", "StoryMusicWaveView", byUser);
        if (byUser) {
            // State 0 is handled as the end of the scroll, so the position read here becomes the
            // new start.
            if (state == 0) {
                int scrollX = binding.scrollMusic.getScrollX();
                if (debug) LogUtils.logInt(scrollX, "dealWithScrollState scrollX:", "StoryMusicWaveView");
                Resources resources = waveView.getResources();
                // If there is no Resources object, the code falls back to left-to-right handling.
                Configuration configuration = resources != null ? resources.getConfiguration() : null;
                float offset;
                // In right-to-left layouts the offset is measured from the end.
                if (configuration != null && configuration.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    // Example: with maxScrollX 1000 and scrollX 300, the offset is 700 pixels.
                    offset = waveView.maxScrollX - scrollX;
                } else {
                    offset = scrollX;
                }
                // progressRatio is pixels per time unit, so an offset of 700 with a ratio of 0.5
                // gives a trimIn of 1400. The cast drops any fraction. If the ratio is 0, the
                // float division gives infinity and the cast clamps it to Long.MAX_VALUE.
                waveView.trimIn = (long) (offset / waveView.progressRatio);
                if (debug) {
                    ExecutorPool executor = DispatcherHolder.executor;
                    Log.d("StoryMusicWaveView", "dealWithScroll startUs:" + waveView.trimIn + ",formatVideoTime:" + UtilityHub.formatDuration(waveView.trimIn));
                }
                ParamFunction paramFunction = waveView.onStartMusicChanged;
                if (paramFunction != null) {
                    paramFunction.invoke(waveView.trimIn);
                }
                return;
            }
            // Setting progress to 0 and invalidating redraws the mask empty before the change-time
            // callback runs.
            if (state == 1) {
                StoryWaveformMaskView storyWaveformMaskView = binding.waveMask;
                storyWaveformMaskView.progress = 0;
                storyWaveformMaskView.invalidate();
                ZeroArgFunction zeroArgFunction = waveView.onStartMusicChangeTime;
                if (zeroArgFunction != null) {
                    zeroArgFunction.invoke();
                }
            }
        }
    }
}
