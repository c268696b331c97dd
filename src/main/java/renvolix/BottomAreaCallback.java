/*
 * Routes several MakeStoryBottomArea callbacks through one ParamFunction. The callbacks are:
 * choosing a story, passing a flag to the video window's resetPlayVideo, showing the volume view,
 * opening a text item's time range, forwarding a flag to onSwapExit, and applying a filter
 * Resource. Each branch reads or changes state held by the bottom area and by the shared
 * StoryContainer reached through StoryContainer.lock, which holds the current story, the draft
 * data and the clip lists. A story choice either launches a TemplateFetchJob on the main presenter
 * or reopens the original draft through the filter presenter. A filter choice is written onto each
 * eligible Clip and onto the matching NvsVideoClip of the timeline, and the current frame is then
 * sought again unless the engine is in state 3.
 */
package renvolix;

import kotlin.Lazy;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoClip;
import com.meicam.sdk.NvsVideoTrack;
import com.garrilia.story.bean.Clip;
import com.garrilia.story.bean.ClipSourceType;
import com.garrilia.story.bean.MyStoryData;
import com.garrilia.story.bean.OverlayClip;
import com.garrilia.story.bean.Resource;
import com.garrilia.story.bean.SourceType;
import com.garrilia.story.bean.Story;
import com.garrilia.story.dialog.DownloadIntellectTemplateDialog;
import com.garrilia.story.zennovik.data.ClipInfo;
import com.garrilia.story.zennovik.widget.MakeStoryBottomArea;
import com.garrilia.story.zennovik.widget.StoryMusicVolumeView;
import com.garrilia.story.zennovik.widget.StoryVideoWindow;

import java.util.ArrayList;

/**
 * One class serves several callbacks of MakeStoryBottomArea. callbackType picks the branch and
 * decides what invoke expects: 0 a Story, 1 and 4 a Boolean, 2 a Float, 3 a TextLayoutItem, and
 * any other value a Resource. A mismatched argument fails with ClassCastException, and a null
 * Boolean or Float fails with NullPointerException.
 */
public final class BottomAreaCallback implements ParamFunction {
    /**
     * Fixed at construction. It selects the branch invoke runs, and so the type the argument is
     * cast to.
     */
    public final int callbackType;
    /**
     * Every branch reads or changes this area's views, presenters or timeline. invoke never
     * replaces it.
     */
    public final MakeStoryBottomArea bottomArea;

    /**
     * Note the argument order is area then type, the reverse of the field order. The type is not
     * checked, so any value outside 0 to 4 selects the Resource branch.
     */
    public BottomAreaCallback(MakeStoryBottomArea area, int n) {
        this.callbackType = n;
        this.bottomArea = area;
    }

    /**
     * Always returns kotlin.Unit.INSTANCE, whichever branch runs.
     */
    @Override
    public final Object invoke(Object object) {
        int n = this.callbackType;
        // Counter for the main-track loop in the filter branch. It must start at 0 so that
        // clipList entry i is paired with clip i of video track 1.
        int index = 0;
        MakeStoryBottomArea makeStoryBottomArea = this.bottomArea;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (n) {
            case 0: {
                // The chosen story's id is compared with the id of the story the StoryContainer
                // currently holds.
                Story story = (Story) object;
                int defaultValue = MakeStoryBottomArea.DEFAULT_INDEX;
                // Debug-only log of the chosen story's name and id and the current story's id.
                // When no story is loaded, String.valueOf of the null Long prints "null".
                if (DebugConfig2.debug) {
                    String name = story.getName();
                    long id = story.getId();
                    boolean debugLog = StoryContainer.DEBUG_LOG;
                    Story currentStory = ((StoryContainer) ((Lazy) StoryContainer.lock).getValue()).story;
                    Log.d("story_bottom_area",
                            "storyName:" + name + "   id :" + id + "  "
                            + String.valueOf(currentStory != null ? Long.valueOf(currentStory.getId()) : null));
                }
                boolean debugLog = StoryContainer.DEBUG_LOG;
                // The container is the value held by the kotlin Lazy behind StoryContainer.lock.
                // Every branch that reads it gets that one shared instance.
                Story currentStory = ((StoryContainer) ((Lazy) StoryContainer.lock).getValue()).story;
                // Choosing the story that is already loaded does nothing. Only a different id, or
                // no loaded story, goes on; for example, current id 42 and chosen id 42 return at
                // once.
                if (currentStory == null || story.getId() != currentStory.getId()) {
                    // The download dialog is built only when the area has none, so repeated
                    // choices reuse one dialog with one cancel listener bound to this area.
                    if (makeStoryBottomArea.getDownloadDialog() == null) {
                        DownloadIntellectTemplateDialog dialog = new DownloadIntellectTemplateDialog();
                        makeStoryBottomArea.setDownloadDialog(dialog);
                        dialog.disableCancelable();
                        dialog.cancelListener = new TemplateDownloadCancelListener(makeStoryBottomArea);
                    }
                    // A nonzero id is downloaded directly. The download listener receives the
                    // dialog first, and then the presenter, if present, launches a
                    // TemplateFetchJob for this story.
                    if (story.getId() != 0L) {
                        kotlin.jvm.functions.Function1 listener = makeStoryBottomArea.getDownloadStoryListener();
                        if (listener != null) {
                            listener.invoke(makeStoryBottomArea.getDownloadDialog());
                        }
                        StoryDownloadPresenter2 presenter = makeStoryBottomArea.getMainPresenter();
                        if (presenter != null) {
                            Context context = makeStoryBottomArea.getContext();
                            // Assigning downloader replaces whatever job reference the presenter
                            // held before. That earlier job is not touched here.
                            presenter.downloader = presenter.launch(new TemplateFetchJob(presenter, story, context, null, 0));
                        }
                    } else {
                        // An id of 0 leads back to the area's original content instead of a new
                        // download. Nothing happens if the container already holds a story with id
                        // 0.
                        Story editorStory = ((StoryContainer) ((Lazy) StoryContainer.lock).getValue()).story;
                        if (editorStory == null || editorStory.getId() != 0L) {
                            // With an original draft, that draft is reopened through
                            // filterPresenter. If the container's draftData already has the same
                            // template id, invoke returns early and nothing is reopened.
                            if (makeStoryBottomArea.getOriginalMyStory() != null) {
                                MyStoryData draftData = ((StoryContainer) ((Lazy) StoryContainer.lock).getValue()).draftData;
                                if (draftData != null) {
                                    MyStoryData originalMyStory = makeStoryBottomArea.getOriginalMyStory();
                                    if (originalMyStory.getTemplateId() == draftData.getTemplateId()) {
                                        return unit;
                                    }
                                }
                                MyStoryData myStory = makeStoryBottomArea.getOriginalMyStory();
                                if (myStory != null) {
                                    MyStoryDraftPresenter filterPresenter = makeStoryBottomArea.filterPresenter;
                                    if (filterPresenter != null) {
                                        filterPresenter.editStory(myStory);
                                    }
                                }
                            } else {
                                // Without an original draft, the original story is downloaded
                                // again only when its id differs from the container's story id.
                                // areEqual treats two nulls as equal, so no original story and no
                                // current story means no download.
                                Story originalStory = makeStoryBottomArea.getOriginalStory();
                                Long originalId = originalStory != null ? Long.valueOf(originalStory.getId()) : null;
                                Story latestStory = ((StoryContainer) ((Lazy) StoryContainer.lock).getValue()).story;
                                if (!kotlin.jvm.internal.Intrinsics.areEqual(originalId, latestStory != null ? Long.valueOf(latestStory.getId()) : null)) {
                                    // The listener is told even when no original story exists
                                    // (original null, container story set); only the launch below
                                    // needs a non-null story.
                                    kotlin.jvm.functions.Function1 listener = makeStoryBottomArea.getDownloadStoryListener();
                                    if (listener != null) {
                                        listener.invoke(makeStoryBottomArea.getDownloadDialog());
                                    }
                                    Story storyToDownload = makeStoryBottomArea.getOriginalStory();
                                    if (storyToDownload != null) {
                                        StoryDownloadPresenter2 presenter = makeStoryBottomArea.getMainPresenter();
                                        if (presenter != null) {
                                            Context context = makeStoryBottomArea.getContext();
                                            presenter.downloader = presenter.launch(new TemplateFetchJob(presenter, storyToDownload, context, null, 0));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return unit;
            }
            case 1: {
                // The unboxed flag goes straight to resetPlayVideo. Without a video window the
                // call is dropped.
                boolean enabled = (Boolean) object;
                StoryVideoWindow videoWindow = makeStoryBottomArea.videoWindow;
                if (videoWindow != null) {
                    videoWindow.resetPlayVideo(enabled);
                }
                return unit;
            }
            case 2: {
                // The raw float is stored in volume, while updateVolume gets it scaled by 100 and
                // truncated: 0.755 gives 75.5, which becomes 75.
                float f = (Float) object;
                // INVISIBLE hides the album overlay but keeps its layout space.
                View view = makeStoryBottomArea.albumOverlay;
                if (view != null) {
                    view.setVisibility(View.INVISIBLE);
                }
                StoryVideoWindow videoWindow = makeStoryBottomArea.videoWindow;
                if (videoWindow != null) {
                    // Playback is halted while the volume view shows. The window's stopped flag is
                    // set before its streaming context is told to stop.
                    videoWindow.stopped = true;
                    videoWindow.streamingContext.stop();
                }
                // The binding's volumeView is cast to StoryMusicVolumeView, made visible, and then
                // given both the raw volume and the percentage.
                StoryMusicVolumeView volumeView = (StoryMusicVolumeView) makeStoryBottomArea.getBinding().volumeView;
                volumeView.setVisibility(View.VISIBLE);
                volumeView.volume = f;
                volumeView.updateVolume((int) (f * 100));
                makeStoryBottomArea.showTimeOrVolume(true);
                return unit;
            }
            case 3: {
                // The text item's offsetX2 and textWidth become the two long arguments of
                // showTextTimeRange after scaling.
                TextLayoutItem clipAdjustData = (TextLayoutItem) object;
                int defaultValue = MakeStoryBottomArea.DEFAULT_INDEX;
                float offsetX2 = clipAdjustData.getOffsetX2();
                float textWidth = clipAdjustData.getTextWidth();
                MakeStoryBottomArea makeStoryBottomArea2 = this.bottomArea;
                // makeStoryBottomArea2 is the same object as makeStoryBottomArea, read again from
                // the field.
                makeStoryBottomArea2.showTimeOrVolume(true);
                // Both floats are multiplied by 1,000,000 and truncated to long. For example,
                // offsetX2 2.5 gives 2,500,000 and textWidth 1.25 gives 1,250,000.
                float scale = 1000000.0F;
                // Each of the three callbacks captures this text item. The restore action also
                // keeps the unscaled offsetX2 and textWidth and the area.
                makeStoryBottomArea2.showTextTimeRange((long) (offsetX2 * scale), (long) (scale * textWidth),
                        new TextTimeRestoreAction(clipAdjustData, offsetX2, textWidth, makeStoryBottomArea2),
                        new MultiActionFunction(1, clipAdjustData, makeStoryBottomArea2),
                        new ActionDispatcher(clipAdjustData, 5));
                return unit;
            }
            case 4: {
                MakeStoryBottomArea.onSwapExit(makeStoryBottomArea, (Boolean) object);
                return unit;
            }
            default: {
                // The chosen Resource is the filter. The name "None" clears the user filter on
                // eligible clips instead of applying one.
                Resource resource = (Resource) object;
                int defaultValue = MakeStoryBottomArea.DEFAULT_INDEX;
                if (DebugConfig2.debug) {
                    LogHelper.logWithPrefix("filterName:", resource.getName(), "story_bottom_area");
                }
                // With no timeline nothing happens at all, not even the frame refresh at the end.
                NvsTimeline timeline = makeStoryBottomArea.getTimeline();
                if (timeline != null) {
                    // Leaving this labelled block skips the rest of the filter pass but still
                    // reaches the frame refresh. Two things leave it: a missing timeline
                    // controller and a negative overlay track index.
                    applyFilter: {
                        if (makeStoryBottomArea.getTimelineController() != null) {
                            Context context = makeStoryBottomArea.getContext();
                            boolean debugLog = StoryContainer.DEBUG_LOG;
                            StoryEditor editor = ((StoryContainer) ((Lazy) StoryContainer.lock).getValue());
                            boolean debug = StoryTimelineBuilder.debugEnabled;
                            Integer notPayed = 0;
                            long startTime = System.currentTimeMillis();
                            // Both lists are copied, so the loops walk a snapshot and are not
                            // disturbed if the editor's lists change during the pass.
                            ArrayList<ClipInfo> clipList = new ArrayList<>(editor.clipList);
                            ArrayList<ClipInfo> trackList = new ArrayList<>(editor.trackList);
                            // Main clips are looked up on video track 1. If that track is absent,
                            // neither loop runs and the timing log is skipped.
                            NvsVideoTrack nvsVideoTrack = timeline.getVideoTrackByIndex(1);
                            if (nvsVideoTrack != null) {
                                for (ClipInfo clipInfo : clipList) {
                                    int nextIndex = index + 1;
                                    // Overflow guard for the int counter. The branch ends by
                                    // throwing, either inside throwIndexOverflow or through throw
                                    // null's NullPointerException.
                                    if (index < 0) {
                                        CollectionUtils.throwIndexOverflow();
                                        throw null;
                                    }
                                    Clip clip = clipInfo.getClip();
                                    if (clip != null) {
                                        // Only editable or duplicated clips take the filter
                                        boolean applicable = clip.isEditable();
                                        if (!applicable) {
                                            ClipSourceType sourceType = clip.getSourceType();
                                            applicable = sourceType != null && sourceType.getKey() == SourceType.DUPLICATE;
                                        }
                                        // Any user filter is removed from the track clip before a
                                        // new one is applied. The Clip model is updated to match:
                                        // name, paid flag and preview URL for a real filter, or
                                        // null, 0 and an empty path for "None".
                                        if (applicable) {
                                            NvsVideoClip clipByIndex = nvsVideoTrack.getClipByIndex(index);
                                            StoryTimelineBuilder.removeUserFilter(clipByIndex);
                                            if (!kotlin.jvm.internal.Intrinsics.areEqual(resource.getName(), "None")) {
                                                clip.setUserFilter(resource.getName());
                                                clip.setUserFilterIsPayed(resource.isPayed());
                                                clip.setUserFilterImgPath(resource.getPreviewUrl());
                                                StoryTimelineBuilder.applyUserFilter(context, timeline, resource.getName(), clipByIndex);
                                            } else {
                                                clip.setUserFilter(null);
                                                clip.setUserFilterIsPayed(notPayed);
                                                clip.setUserFilterImgPath("");
                                            }
                                        }
                                    }
                                    // The counter advances for every entry, even ones without a
                                    // Clip or not eligible. This keeps entry i paired with track
                                    // clip i; skipping an increment would shift every later filter
                                    // onto the wrong clip.
                                    index = nextIndex;
                                }
                                int overlayIndex = 0;
                                // Each overlay entry names its own video track through
                                // getIndexPicVideoTrack, and the filter goes to clip 0 of that
                                // track. overlayIndex is only counted, never used for lookup.
                                for (ClipInfo info : trackList) {
                                    int nextOverlayIndex = overlayIndex + 1;
                                    if (overlayIndex < 0) {
                                        CollectionUtils.throwIndexOverflow();
                                        throw null;
                                    }
                                    OverlayClip overlayClip = info.getOverlayClip();
                                    if (overlayClip != null) {
                                        Clip overlayClipInfo = overlayClip.getClipInfo();
                                        if (overlayClipInfo != null) {
                                            int indexPicVideoTrack = info.getIndexPicVideoTrack();
                                            if (debug) {
                                                Log.d("story_time_line",
                                                        "addClipAndOverlayClipFilter indexPicVideoTrack:"
                                                        + indexPicVideoTrack);
                                            }
                                            // A negative track index ends the whole pass at once.
                                            // Later overlays are left unchanged and the timing log
                                            // is skipped, while earlier changes stay; for example,
                                            // track indices 2, -1, 3 filter only track 2.
                                            if (indexPicVideoTrack <= -1) {
                                                break applyFilter;
                                            }
                                            // A missing overlay track skips just that entry.
                                            NvsVideoTrack overlayTrack = timeline.getVideoTrackByIndex(indexPicVideoTrack);
                                            if (overlayTrack != null) {
                                                boolean applicable = overlayClipInfo.isEditable();
                                                if (!applicable) {
                                                    ClipSourceType sourceType = overlayClipInfo.getSourceType();
                                                    applicable = sourceType != null && sourceType.getKey() == SourceType.DUPLICATE;
                                                }
                                                if (applicable) {
                                                    NvsVideoClip clipByIndex = overlayTrack.getClipByIndex(0);
                                                    StoryTimelineBuilder.removeUserFilter(clipByIndex);
                                                    if (!kotlin.jvm.internal.Intrinsics.areEqual(resource.getName(), "None")) {
                                                        overlayClipInfo.setUserFilter(resource.getName());
                                                        overlayClipInfo.setUserFilterIsPayed(resource.isPayed());
                                                        overlayClipInfo.setUserFilterImgPath(resource.getPreviewUrl());
                                                        StoryTimelineBuilder.applyUserFilter(context, timeline, resource.getName(), clipByIndex);
                                                    } else {
                                                        overlayClipInfo.setUserFilter(null);
                                                        overlayClipInfo.setUserFilterIsPayed(notPayed);
                                                        overlayClipInfo.setUserFilterImgPath("");
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    overlayIndex = nextOverlayIndex;
                                }
                                // With StoryTimelineBuilder's debug flag on, the elapsed
                                // milliseconds of the whole pass are logged.
                                if (debug) {
                                    LogUtils.logTime(System.currentTimeMillis() - startTime, "take up time:",
                                            "addClipFilter");
                                }
                            }
                        }
                    }
                    // Reached after any outcome of the filter pass, as long as a timeline exists.
                    StoryVideoWindow videoWindow = makeStoryBottomArea.videoWindow;
                    // Unless the streaming engine reports state 3 (playing), the current frame is
                    // drawn again with the new filter.
                    if (videoWindow != null && videoWindow.streamingContext.getStreamingEngineState() != 3) {
                        videoWindow.seekTimeline(0, videoWindow.getCurrentTime());
                    }
                }
                return unit;
            }
        }
    }
}
