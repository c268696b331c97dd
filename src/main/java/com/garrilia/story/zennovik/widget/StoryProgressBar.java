/*
 * Draws a thin horizontal progress bar with an optional round thumb, and turns horizontal drags
 * into progress values on a 0..max scale. setMax fixes the pixels-per-step factor scale from the
 * padded width, setProgress fills progressRect from code, and onTouchEvent refills it from the
 * finger position, mirroring both in right-to-left layouts. Drag events go to the listener: an
 * OnSeekBarChangeListener gets start, progress and stop calls, while any other listener is treated
 * as a ProgressListener whose StoryVideoWindow the bar seeks and replays directly, one progress
 * step being 100000 timeline units.
 */
package com.garrilia.story.zennovik.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.meicam.sdk.NvsClip;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoTrack;
import com.garrilia.story.base.common.AppConfig;

import renvolix.LogUtils;
import renvolix.PlaybackCallback2;
import renvolix.ProgressBarLayoutListener;
import renvolix.CommonUtils8;

public final class StoryProgressBar extends View {
    public static final boolean debugEnabled = AppConfig.DEBUG;
    public OnProgressChangeListener listener;
    public final Paint paint;
    public int max;
    public float scale;
    /**
     * Filled area of the bar, rewritten by setProgress and by drags; onDraw paints exactly this
     * rectangle and puts the thumb at its leading edge.
     */
    public final Rect progressRect = new Rect();
    public final int barHeight = CommonUtils8.dpToPx(2f);
    public final float thumbRadius = (float) CommonUtils8.dpToPx(3.5f);
    /**
     * X of the last ACTION_DOWN; the move handler measures drag distance from it to decide whether
     * a drag has begun.
     */
    public float touchStartX;
    /**
     * True from finger down until up or cancel; onDraw draws the thumb only while it is set.
     */
    public boolean thumbVisible;
    /**
     * Set by the first move past the threshold, so the start callback fires once per drag and the
     * stop callback only after a real drag.
     */
    public boolean tracking;

    /**
     * When false, touches go to View's default handling and the bar never reacts to drags.
     */
    public boolean canTouch = true;


    public interface OnProgressChangeListener {

    }

    /** A listener told of a drag on the bar as a seek bar tells it: start, each progress, stop. */
    public interface OnSeekBarChangeListener extends OnProgressChangeListener {
        void onStartTrackingTouch();

        void onProgressChanged(int progress, boolean fromUser);

        void onStopTrackingTouch();
    }

    // Gives other classes access to the width available for the bar.
    public static final int rightWidthOf(StoryProgressBar bar) {
        return bar.getRightWidth();
    }

    /**
     * Width minus start and end padding; setMax divides this by max to get scale.
     */
    private final int getRightWidth() {
        return this.getWidth() - this.getPaddingStart() - this.getPaddingEnd();
    }


    public final int getMax() {
        return this.max;
    }


    public StoryProgressBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.paint = new Paint();
        paint.setColor(Color.parseColor("#ffffff"));
        this.paint.setStyle(Paint.Style.FILL);
        // Flag value 1 is Paint.ANTI_ALIAS_FLAG, so the edges of the rect and the thumb are
        // smoothed.
        this.paint.setFlags(1);
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(progressRect, paint);
        if (thumbVisible) {
            // In left-to-right layout the thumb sits at the right end of the filled rect; y
            // centres it on the bar's height.
            float endX = progressRect.right + 0.0f;
            float y = (float) progressRect.top + (float) barHeight / 2;
            Resources resources = getResources();
            if (resources != null) {
                Configuration configuration = resources.getConfiguration();
                // In right-to-left layout the fill grows from the right edge, so its leading edge,
                // and with it the thumb, is the rect's left side.
                if (configuration != null && configuration.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    float startX = 0.0f + progressRect.left;
                    endX = startX;
                }
            }
            canvas.drawCircle(endX, y, thumbRadius, paint);
        }
    }


    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!canTouch) {
            return super.onTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Returning true on down is what lets the view receive the following move and up
                // events.
                touchStartX = event.getX();
                thumbVisible = true;
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                // Distance is measured from the down point, not the previous move;
                // getScaledTouchSlop returns an int, so halving it truncates, e.g. a slop of 15 px
                // gives 7 and a 7 px drag already counts.
                float pixelDx = Math.abs(event.getX() - touchStartX);

                if (debugEnabled) {
                    Log.d("StoryProgressBar", "ACTION_MOVE scaledTouchSlop:" + ViewConfiguration.get(getContext()).getScaledTouchSlop());
                    Log.d("StoryProgressBar", "ACTION_MOVE absX:" + pixelDx);
                }

                // 滑动距离达到系统最小滑动距离的一半才触发
                if (pixelDx >= ViewConfiguration.get(getContext()).getScaledTouchSlop() / 2) {
                    // Only on the first qualifying move of a drag is the listener told tracking
                    // started; for a ProgressListener that means dismissing the window's callback.
                    if (!tracking) {
                        tracking = true;
                        OnProgressChangeListener listener = this.listener;
                        if (listener instanceof OnSeekBarChangeListener) {
                            ((OnSeekBarChangeListener) listener).onStartTrackingTouch();
                        } else if (listener != null) {
                            // Any listener that is not an OnSeekBarChangeListener is cast to
                            // ProgressListener, so only those two kinds may be passed to
                            // setOnSeekBarChangeListener.
                            PlaybackCallback2 windowListener = ((ProgressListener) listener).videoWindow.videoWindowListener;
                            if (windowListener != null) {
                                windowListener.onDismiss();
                            }
                            if (StoryVideoWindow.DEBUG) {
                                Log.d("video_w", " onStartTrackingTouch");
                            }
                        }
                    }
                    // Clamping finger X to 0..measured width pins progress at the ends when the
                    // finger leaves the view.
                    int eventX = Math.max(0, Math.min((int) event.getX(), getMeasuredWidth()));

                    // Example: measured width 1000 and scale 4 (max 250); x = 600 gives progress
                    // 150 here, and in right-to-left layout (1000 - 600) / 4 = 100 below.
                    int progress = (int) (eventX / scale);
                    // Vertically centres the barHeight-tall fill; e.g. view height 20 and bar
                    // height 6 give top 7.
                    int startTop = (getMeasuredHeight() - barHeight) / 2;



                    Resources resources = getResources();
                    if (resources != null) {
                        Configuration configuration = resources.getConfiguration();
                        if (configuration != null && configuration.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                            progress = (int) ((getMeasuredWidth() - eventX) / scale);
                            progressRect.set(eventX, startTop, getMeasuredWidth(), startTop + barHeight);
                        } else {
                            progressRect.set(0, startTop, eventX, startTop + barHeight);
                        }
                    } else {
                        progressRect.set(0, startTop, eventX, startTop + barHeight);
                    }
                    // Clamped again so a measured width larger than the padded width used for
                    // scale cannot push progress past max.
                    progress = Math.max(0, Math.min(progress, max));
                    OnProgressChangeListener listener = this.listener;
                    if (listener instanceof OnSeekBarChangeListener) {
                        ((OnSeekBarChangeListener) listener).onProgressChanged(progress, true);
                    } else if (listener != null) {
                        ProgressListener progressListener = (ProgressListener) listener;
                        StoryVideoWindow videoWindow = progressListener.videoWindow;
                        // One progress step is 100000 timeline units, the same factor the video
                        // windows use for their seek bars; progress 150 seeks to 15,000,000.
                        long timestamp = progress * 100000L;
                        if (StoryVideoWindow.DEBUG) {
                            LogUtils.logInt(progress, "onProgressChanged progress:", "video_w");
                        }
                        NvsVideoTrack videoTrack = videoWindow.videoTrack;
                        NvsClip clip;
                        if (videoTrack != null) {
                            clip = videoTrack.getClipByTimelinePosition(timestamp);
                        } else {
                            clip = null;
                        }
                        // onSelected fires only when the drag enters a different clip;
                        // lastProgress holds the index last reported, so moving within one clip
                        // stays quiet.
                        if (clip != null && progressListener.lastProgress != clip.getIndex()) {
                            progressListener.lastProgress = clip.getIndex();
                            PlaybackCallback2 windowListener = videoWindow.videoWindowListener;
                            if (windowListener != null) {
                                windowListener.onSelected(clip.getIndex());
                            }
                        }
                        // Seeks the window to the dragged time and refreshes its time display,
                        // then reports the seek to the window's listener.
                        videoWindow.resetToStart = false;
                        videoWindow.seekTimeline(0, timestamp);
                        videoWindow.updateProgress(timestamp);
                        PlaybackCallback2 windowListener = videoWindow.videoWindowListener;
                        if (windowListener != null) {
                            windowListener.onSeek(timestamp);
                        }
                    }
                    // Schedules onDraw so the new fill is shown.
                    postInvalidate();
                    return true;
                }
                // Moves below the threshold fall through to return true without changing progress.
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // Hides the thumb; the stop callback follows only if the gesture became a drag, so
                // a tap neither seeks nor restarts playback.
                thumbVisible = false;
                if (tracking) {
                    tracking = false;
                    OnProgressChangeListener listener = this.listener;
                    if (listener instanceof OnSeekBarChangeListener) {
                        ((OnSeekBarChangeListener) listener).onStopTrackingTouch();
                    } else if (listener != null) {
                        ProgressListener progressListener = (ProgressListener) listener;
                        if (StoryVideoWindow.DEBUG) {
                            Log.d("video_w", "onStopTrackingTouch");
                        }
                        StoryVideoWindow videoWindow = progressListener.videoWindow;
                        NvsTimeline timeline = videoWindow.timeline;
                        // After a drag, a ProgressListener's window plays from wherever the drag
                        // left the timeline to its end, unless the window is stopped or has no
                        // timeline.
                        if (timeline != null && !videoWindow.stopped) {
                            videoWindow.resetToStart = false;
                            videoWindow.playVideo(videoWindow.streamingContext.getTimelineCurrentPosition(timeline), timeline.getDuration());
                        }
                    }
                }
                return true;
            }
        }
        return true;
    }

    public final void setCanTouch(boolean canTouch) {
        this.canTouch = canTouch;
    }

    public final void setMax(int max) {
        this.max = max;
        // Pixels per progress step; e.g. padded width 1000 and max 250 give 4.0. Every call also
        // adds a new layout listener built from this bar and max to the view tree.
        scale = (float) getRightWidth() / (float) max;
        getViewTreeObserver().addOnGlobalLayoutListener(
                new ProgressBarLayoutListener(this, max)
        );
    }


    public final void setOnSeekBarChangeListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }


    public final void setProgress(int progress) {
        // Reverse of the drag mapping: progress 100 at scale 4 fills 400 px, from the left in
        // left-to-right layout or ending at the right edge in right-to-left.
        float scaledProgress = (float) progress * scale;
        int startTop = (getMeasuredHeight() - barHeight) / 2;
        Resources resources = getResources();
        if (resources != null) {
            Configuration configuration = resources.getConfiguration();
            if (configuration != null && configuration.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                progressRect.set(getMeasuredWidth() - (int) scaledProgress, startTop, getMeasuredWidth(), startTop + barHeight);
            } else {
                progressRect.set(0, startTop, (int) scaledProgress, startTop + barHeight);
            }
        } else {
            progressRect.set(0, startTop, (int) scaledProgress, startTop + barHeight);
        }
        postInvalidate();
    }
}
