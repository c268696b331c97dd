/*
 * Runs one step of recording audio into a draft, chosen by mode. Mode 0 starts a recorded clip at
 * the playhead, puts it on the first free audio track and selects its item in the track view. Mode
 * 2 runs only when audio may be recorded and the record panel is showing: it closes the panel,
 * fixes the clip's length at the stop position, labels it with the next number above the highest
 * one in use, hands it to the presenter and redraws the tracks. Both steps share the activity's
 * recordAudioClip and the hook's host.target, which mode 0 sets, so mode 0 must run before mode 2.
 * Other modes only check for a callback.
 */
package renvolix;

import android.text.TextUtils;

import com.meicam.sdk.NvsAudioTrack;
import com.meicam.sdk.NvsClip;
import com.meicam.sdk.NvsTimeline;
import com.veltatix.engine.bean.ClipInfo;
import com.veltatix.engine.bean.MeicamAudioClip;
import com.veltatix.engine.bean.TimelineDataUtil;
import com.veltatix.myvideo.activity.DraftEditActivity;
import com.veltatix.myvideo.activity.presenter.DraftEditPresenter;
import com.veltatix.myvideo.view.RecordView;
import com.garrilia.story.android.R;

import java.util.HashMap;
import java.util.List;

public final class DraftAudioTask implements Runnable {
    /**
     * owner supplies the callback and the recorder; mode picks the branch that run takes.
     */
    public final AudioPipeline owner;
    public final int mode;

    /**
     * Takes mode 1 whatever the int argument is.
     */
    public DraftAudioTask(AudioPipeline audioPipeline, int i) {
        this.mode = 1;
        this.owner = audioPipeline;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                AudioPipeline audioPipeline = this.owner;
                // Nothing happens without a callback, since the activity is reached only through
                // it.
                if (audioPipeline.callback == null) {
                    return;
                }
                // Stays empty when the pipeline has no recorder.
                String outputPath = "";
                if (audioPipeline.recorder != null) {
                    outputPath = audioPipeline.recorder.getOutputPath();
                }
                BannerAdCallback bannerAdCallback = audioPipeline.callback;
                bannerAdCallback.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                // The callback's holder must be a DraftEditHook whose host payload is the edit
                // activity; any other type fails the cast with ClassCastException.
                DraftEditHook hook = (DraftEditHook) bannerAdCallback.holder;
                DraftEditActivity draftEditActivity = (DraftEditActivity) hook.host.payload;
                long position = ((DraftEditPresenter) draftEditActivity.presenter).streamingManager.getCurrentPosition();
                // Example: with a title theme of 3000 and the playhead at 1200 the clip starts at
                // 3000; with the playhead at 5000 it starts at 5000; with no theme (0) the
                // playhead is always used.
                long titleThemeDuration = ((DraftEditPresenter) draftEditActivity.presenter).getTitleThemeDuration();
                // A new clip never starts inside the title theme
                long inPoint = titleThemeDuration > 0L && position < titleThemeDuration ? titleThemeDuration : position;
                draftEditActivity.recordAudioClip = new MeicamAudioClip();
                // The creation time in milliseconds serves as the clip id.
                draftEditActivity.recordAudioClip.setId(currentTimeMillis);
                draftEditActivity.recordAudioClip.setFilePath(outputPath);
                draftEditActivity.recordAudioClip.setInPoint(inPoint);
                // Type 2 marks the clip as still recording; mode 2 later sets type 1 on the stored
                // clip and on its item. With trim in at 0, the trim out set on stop equals the
                // recorded length.
                draftEditActivity.recordAudioClip.setAudioType(2);
                draftEditActivity.recordAudioClip.setTrimIn(0L);
                TimelineTrackUtil.getInstance();
                HashMap trackClipMap = draftEditActivity.audioClipMap;
                MeicamAudioClip audioClip = draftEditActivity.recordAudioClip;
                NvsTimeline timeline = draftEditActivity.timeline;
                // Without a clip or a timeline no track is chosen and the clip is not added to the
                // map.
                if (audioClip != null && timeline != null) {
                    // Use the first track whose last clip ends before the new clip starts
                    int audioTrackCount = timeline.audioTrackCount();
                    // Starts at the track count, so when every track's last clip ends after the in
                    // point the clip goes on a new track with the next index; for example two busy
                    // tracks give index 2.
                    int trackIndex = audioTrackCount;
                    for (int i = 0; i < audioTrackCount; i++) {
                        NvsAudioTrack audioTrack = timeline.getAudioTrackByIndex(i);
                        // For an empty track the index asked for is -1; the track counts as free
                        // when this lookup gives null.
                        NvsClip lastClip = audioTrack.getClipByIndex(audioTrack.getClipCount() - 1);
                        // Using >= lets a clip start exactly where the previous clip ends.
                        if (lastClip == null || audioClip.getInPoint() >= lastClip.getOutPoint()) {
                            trackIndex = i;
                            break;
                        }
                    }
                    audioClip.setTrackIndex(trackIndex);
                    // Adds the clip to the per-track map under the chosen index, which is why the
                    // index is set first.
                    TimelineTrackUtil.addAudioClip(trackClipMap, audioClip);
                }
                draftEditActivity.audioClipMap = trackClipMap;
                // Redraws the track view over the whole timeline duration with the updated map.
                draftEditActivity.trackView.setTrackData(draftEditActivity.timeline.getDuration(), trackClipMap);
                TimelineTrackUtil.getInstance();
                // Finds the item for the new clip by its track and in point, both of which must be
                // set before this lookup.
                TimelineSelectedItem selectedItem = TimelineClipCollector.getInstance().findClip(draftEditActivity.audioClipMap,
                        draftEditActivity.recordAudioClip.getTrackIndex(), draftEditActivity.recordAudioClip.getInPoint());
                // target keeps this item for the stop branch, which later fills in its audio
                // type, duration, label and engine object.
                hook.host.target = selectedItem;
                draftEditActivity.trackView.setSelect(selectedItem);
                return;
            }
            case 1: {
                // Only checks that a callback is set; this mode makes no further change.
                BannerAdCallback bannerAdCallback2 = this.owner.callback;
                if (bannerAdCallback2 == null) {
                    return;
                }
                bannerAdCallback2.getClass();
                return;
            }
            case 2: {
                BannerAdCallback bannerAdCallback4 = this.owner.callback;
                if (bannerAdCallback4 == null) {
                    return;
                }
                DraftEditHook hook = (DraftEditHook) bannerAdCallback4.holder;
                DraftEditActivity draftEditActivity = (DraftEditActivity) hook.host.payload;
                // Acts only when audio recording is allowed and the record panel is the view on
                // show; otherwise it returns without touching the clip or the track rows.
                if (H5InterstitialAd.hasPermissions("android.permission.RECORD_AUDIO")
                        && draftEditActivity.bottomContainer.getShowView() instanceof RecordView) {
                    // Closing the panel and pausing first means the position read below is where
                    // recording stopped.
                    draftEditActivity.bottomContainer.clearView();
                    draftEditActivity.videoFragment.pause();
                    // recordAudioClip and host.target come from mode 0; without a clip the length,
                    // label and engine steps are all skipped.
                    if (draftEditActivity.recordAudioClip != null) {
                        long position = ((DraftEditPresenter) draftEditActivity.presenter).streamingManager.getCurrentPosition();
                        TimelineSelectedItem timelineSelectedItem = (TimelineSelectedItem) hook.host.target;
                        timelineSelectedItem.audioType = 1;
                        // Length is stop position minus in point: an in point of 3000 and a stop
                        // at 8000 give 5000 for both the item's duration and the clip's trim out.
                        timelineSelectedItem.duration = position - draftEditActivity.recordAudioClip.getInPoint();
                        draftEditActivity.recordAudioClip.setTrimOut(position - draftEditActivity.recordAudioClip.getInPoint());
                        MeicamAudioClip meicamAudioClip = draftEditActivity.recordAudioClip;
                        // The label is the audio_num resource text followed by a number.
                        StringBuilder builder = new StringBuilder()
                                .append(draftEditActivity.getResources().getString(R.string.audio_num));
                        TimelineTrackUtil.getInstance();
                        HashMap trackClipMap = draftEditActivity.audioClipMap;
                        // Highest number among the names of the recorded clips
                        int maxAudioNumber = 0;
                        // Tracks are looked up by the keys 0 to size - 1; a key with no list is
                        // skipped.
                        for (int track = 0; track < trackClipMap.size(); track++) {
                            List list = (List) trackClipMap.get(track);
                            if (list != null) {
                                for (int itemIndex = 0; itemIndex < list.size(); itemIndex++) {
                                    TimelineSelectedItem item = (TimelineSelectedItem) list.get(itemIndex);
                                    // Only items of type 1, the type set when a recording stops,
                                    // count toward the numbering.
                                    if (item.audioType == 1) {
                                        String text = item.displayText;
                                        if (!TextUtils.isEmpty(text)) {
                                            text = text.replaceAll(" ", "");
                                            // Spaces are removed and the first two characters
                                            // dropped, so only what follows a two-character prefix
                                            // is parsed.
                                            String number = text.substring(2);
                                            if (!TextUtils.isEmpty(number)) {
                                                try {
                                                    int parsed = Integer.parseInt(number);
                                                    if (parsed > maxAudioNumber) {
                                                        maxAudioNumber = parsed;
                                                    }
                                                } catch (Exception e) {
                                                    // Text that is not a whole number is logged and left
                                                    // out of the maximum.
                                                    LogUtils.error(e.toString());
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // The next number is the maximum plus one: labels ending in 1 and 4 give
                        // 5, no labels give 1, and gaps are not reused.
                        meicamAudioClip.setDrawText(builder.append(maxAudioNumber + 1).toString());
                        ((TimelineSelectedItem) hook.host.target).displayText = draftEditActivity.recordAudioClip.getDrawText();
                        // Tells whether the presenter accepted the clip; when it did not, the item
                        // is removed below.
                        boolean added = ((DraftEditPresenter) draftEditActivity.presenter).addAudioClip(draftEditActivity.recordAudioClip);
                        // The clip stored in the timeline data is found again by track and in
                        // point; when none is found, nothing below runs and the view is not
                        // redrawn.
                        MeicamAudioClip meicamAudioClip2 = (MeicamAudioClip) TimelineDataUtil.findAudioClipInfoByTrackAndInpoint(draftEditActivity.recordAudioClip.getTrackIndex(), draftEditActivity.recordAudioClip.getInPoint());
                        if (meicamAudioClip2 != null) {
                            // The stored clip ends at the stop position and becomes type 1; its
                            // original duration is trim out minus trim in, the recorded length.
                            meicamAudioClip2.setOutPoint(position);
                            meicamAudioClip2.setAudioType(1);
                            meicamAudioClip2.setOriginalDuring(meicamAudioClip2.getTrimOut() - meicamAudioClip2.getTrimIn());
                            ((TimelineSelectedItem) hook.host.target).nvsObject = meicamAudioClip2.getObject();
                            // If the presenter refused the clip, its item is removed from the map
                            // so the track view no longer draws it.
                            if (!added) {
                                TimelineTrackUtil.getInstance();
                                HashMap clipMap = draftEditActivity.audioClipMap;
                                ClipInfo recordedClip = draftEditActivity.recordAudioClip;
                                // Drop the item of the clip that could not be added
                                int trackIndex = 0;
                                removeLoop:
                                while (trackIndex < clipMap.size()) {
                                    List list = (List) clipMap.get(trackIndex);
                                    for (int itemIndex = 0; itemIndex < list.size(); itemIndex++) {
                                        TimelineSelectedItem item = (TimelineSelectedItem) list.get(itemIndex);
                                        if (item.trackIndex == recordedClip.getTrackIndex() && item.inPoint == recordedClip.getInPoint()) {
                                            list.remove(item);
                                            // The labelled break leaves both loops after one
                                            // removal.
                                            break removeLoop;
                                        }
                                    }
                                    trackIndex++;
                                }
                                draftEditActivity.audioClipMap = clipMap;
                            }
                            // Redraws with the final map, reselects the item and tells the
                            // activity that the edit changed.
                            draftEditActivity.trackView.setTrackData(draftEditActivity.timeline.getDuration(), draftEditActivity.audioClipMap);
                            draftEditActivity.trackView.setSelect((TimelineSelectedItem) hook.host.target);
                            draftEditActivity.notifyEditRefresh();
                        }
                    }
                    // The audio selection's shift of the track rows is cleared once the panel is dismissed, even when
                    // there is no current clip.
                    draftEditActivity.trackView.linearScroll.clearAnimation();
                    return;
                }
                return;
            }
            default: {
                // Any other mode, including the 3 set by the String and long constructor, also
                // only checks for a callback.
                BannerAdCallback bannerAdCallback3 = this.owner.callback;
                if (bannerAdCallback3 == null) {
                    return;
                }
                bannerAdCallback3.getClass();
                return;
            }
        }
    }

    /**
     * Always uses mode 3; the text and number arguments are not kept.
     */
    public DraftAudioTask(AudioPipeline audioPipeline, String str, long j) {
        this.mode = 3;
        this.owner = audioPipeline;
    }

    /**
     * Takes the mode from i; the byte only gives this constructor its own signature.
     */
    public DraftAudioTask(AudioPipeline audioPipeline, int i, byte b) {
        this.mode = i;
        this.owner = audioPipeline;
    }
}
