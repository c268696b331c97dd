/*
 * Keeps the audio range chosen on the extract-music screen inside the track and at least 3000 ms
 * long. While a handle moves, clampTime fixes the proposed range, pushes it to the activity's
 * rangeView and returns its length. When the drag ends, onRangeDragEnd applies the same rules,
 * writes the result into the activity's rangeStart and rangeEnd, and then resumes playback.
 * onRangeDragStart pauses the player first. All state lives on the shared activity: durationMs is
 * read from it and the range fields are written to it.
 */
package renvolix;

import android.util.Log;

import com.veltatix.myvideo.activity.ExtractMusicActivity;
import com.garrilia.story.android.R;
import com.garrilia.story.zennovik.crop.view.RangeView;

/**
 * 提取音乐页-音频范围滑动监听
 * 处理音频范围拖动事件和时间范围调整
 */
public final class ExtractMusicRangeListener implements RangeView.RangeDragEndListener {

    /**
     * Holds durationMs, rangeView, player and the range fields; every callback reads and writes
     * through it.
     */
    public final ExtractMusicActivity activity;

    public ExtractMusicRangeListener(ExtractMusicActivity musicActivity) {
        activity = musicActivity;
    }

    /**
    * @param isLeftHandle 是左控制柄还是右控制柄
    * */
    @Override
    public final long clampTime(final long startTimeMillis, final long endTimeMillis, final boolean isLeftHandle) {
        // Works on copies so the incoming values stay available to the logs; the value returned is
        // the length of the clamped range, not a time.
        long tempStartTime = startTimeMillis;
        long tempEndTime = endTimeMillis;
        ExtractMusicActivity musicActivity = activity;
        Boolean enableDebug = musicActivity.debugEnabled;
        if (enableDebug) {
            LogUtils.appendAndLog(endTimeMillis, "ExtractMusicActivity",
                    StringUtils.builderOf(startTimeMillis, "onChangeTimeIng startMillis:", ",endMillis:"));
        }
        if (enableDebug) {
            LogUtils.appendAndLog(endTimeMillis, "ExtractMusicActivity",
                    StringUtils.builderOf(startTimeMillis, "onChangeTimeIng tempStartTime:", ",tempEndTime:"));
        }
        // Snap to the bounds when within 6 ms of them.
        if (tempStartTime < 0L || Math.abs(0L - tempStartTime) < 6L) {
            tempStartTime = 0L;
        }
        // Anything past durationMs, or within 6 ms of it, snaps to the end; e.g. with durationMs
        // 60000, an end of 59995 becomes 60000.
        if (musicActivity.durationMs < tempEndTime || Math.abs(musicActivity.durationMs - tempEndTime) < 6L) {
            tempEndTime = musicActivity.durationMs;
        }
        long l = tempEndTime - tempStartTime;
        // A range shorter than 3000 ms is widened by moving the handle being dragged: the left
        // handle pulls start back from end, the right handle pushes end forward from start; if
        // that crosses a bound, the range is pinned to that bound at 3000 ms.
        if (isLeftHandle) {
            if (l < 3000L) {
                tempStartTime = tempEndTime - 3000L;
                // Example: start 0 and end 2000 on the left handle give start -1000, so the range
                // becomes 0 to 3000.
                if (tempStartTime < 0L) {
                    tempStartTime = 0L;
                    tempEndTime = 3000L;
                }
                if (enableDebug) {
                    Log.d("ExtractMusicActivity", "onChangeTimeIng isLeftHandle centerTimeMillis < MIN_TIME_MILLIS");
                }
            }
        } else {
            if (l < 3000L) {
                tempEndTime = tempStartTime + 3000L;
                // Example with durationMs 60000: start 58000 on the right handle gives end 61000,
                // which is past the track, so the range becomes 57000 to 60000.
                if (tempEndTime > musicActivity.durationMs) {
                    tempEndTime = musicActivity.durationMs;
                    tempStartTime = tempEndTime - 3000L;
                }
                if (enableDebug) {
                    Log.d("ExtractMusicActivity", "onChangeTimeIng isRightHandle centerTimeMillis < MIN_TIME_MILLIS");
                }
            }
        }
        // Recomputed because the clamping above may have moved either end.
        long l11 = tempEndTime - tempStartTime;
        // Only the view changes during the drag; the activity's stored range is left untouched
        // until onRangeDragEnd.
        musicActivity.rangeView.setRangeTimes(tempStartTime, tempEndTime);
        if (enableDebug) {
            Log.d("ExtractMusicActivity",
                    StringUtils.builderOf(tempStartTime, "onChangeTimeIng tempStartTime:", ",tempEndTime:").append(tempEndTime)
                            .append(",centerTime:").append(l11).toString());
        }
        return l11;
    }

    @Override
    public final void onRangeDragEnd(final long tempStartTime, final long tempEndTime, final boolean isLeftHandle) {
        ExtractMusicActivity musicActivity = this.activity;
        Boolean enableDebug0 = musicActivity.debugEnabled;
        if (enableDebug0) {
            LogUtils.appendAndLog(tempEndTime, "ExtractMusicActivity",
                    StringUtils.builderOf(tempStartTime, "onChangeTimeEnd startMillis:", ",endMillis:"));
        }
        // The raw drag values are stored first and then corrected in place, so rangeStart and
        // rangeEnd hold the clamped range by the end of this method.
        musicActivity.rangeStart = tempStartTime;
        musicActivity.rangeEnd = tempEndTime;
        if (tempStartTime < 0L || Math.abs(-tempStartTime) < 6L) {
            musicActivity.rangeStart = 0L;
        }
        if (musicActivity.durationMs < musicActivity.rangeEnd || Math.abs(musicActivity.durationMs - musicActivity.rangeEnd) < 6L) {
            musicActivity.rangeEnd = musicActivity.durationMs;
        }
        // Taken after snapping to the bounds but before the 3000 ms rule, so the length logged at
        // the end can be shorter than the final range.
        final long centerTimeMillis = musicActivity.rangeEnd - musicActivity.rangeStart;
        if (enableDebug0) {
            LogUtils.log(centerTimeMillis, "onChangeTimeEnd ---centerTimeMillis:", "ExtractMusicActivity");
        }
        // Same widening rule as clampTime, applied to the stored fields instead of locals.
        if (isLeftHandle) {
            if (centerTimeMillis < 3000L) {
                musicActivity.rangeStart = musicActivity.rangeEnd - 3000L;
                if (musicActivity.rangeStart < 0L) {
                    musicActivity.rangeStart = 0L;
                    musicActivity.rangeEnd = 3000L;
                }
                if (enableDebug0) {
                    Log.d("ExtractMusicActivity", "onChangeTimeEnd isLeftHandle centerTimeMillis < MIN_TIME_MILLIS");
                }
            }
            if (enableDebug0) {
                Log.d("ExtractMusicActivity", "onChangeTimeEnd isLeftHandle startTimeMillis:" + musicActivity.rangeStart);
            }
        } else {
            if (centerTimeMillis < 3000L) {
                musicActivity.rangeEnd = musicActivity.rangeStart + 3000L;
                if (musicActivity.rangeEnd > musicActivity.durationMs) {
                    musicActivity.rangeEnd = musicActivity.durationMs;
                    musicActivity.rangeStart = musicActivity.rangeEnd - 3000L;
                }
                if (enableDebug0) {
                    Log.d("ExtractMusicActivity", "onChangeTimeEnd isRightHandle centerTimeMillis < MIN_TIME_MILLIS");
                }
            }
            if (enableDebug0) {
                StringBuilder builder = new StringBuilder("onChangeTimeEnd isRightHandle endTimeMillis:");
                LogUtils.appendAndLog(musicActivity.rangeEnd, "ExtractMusicActivity", builder);
            }
        }
        // Called only after both fields are final, so any reading of them during resumePlayback
        // sees the clamped range.
        musicActivity.resumePlayback();
        if (enableDebug0) {
            Log.d("ExtractMusicActivity", "onChangeTimeEnd ---startTimeMillis:" + musicActivity.rangeStart + ",---endTimeMillis:" + musicActivity.rangeEnd);
            LogUtils.appendAndLog(centerTimeMillis, "ExtractMusicActivity", new StringBuilder("onChangeTimeEnd ---centerTimeMillis:"));
        }
    }

    @Override
    public final void onRangeDragStart() {
        ExtractMusicActivity musicActivity = activity;
        if (musicActivity.player != null) {
            musicActivity.musicStateIcon.setImageResource(R.drawable.ic_make_video_play);
            musicActivity.player.setPlayWhenReady(false);
        }
    }
}
