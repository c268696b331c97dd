/*
 * Turns a bound StoryTemplate into editing state. bindStory stores the template and story, and the
 * getters read straight from that template. buildClips walks the template's main clips and overlay
 * clips to produce timed AlbumEditBean entries and ClipInfo records. The clip, segment, track and
 * asset lists and several maps are fields shared with StoryEditor: buildClips and bindStory append
 * to them, while resetState and prepare empty them, so a new bind is needed before building again
 * or entries pile up. refresh drops the streaming timeline, and release deletes three working
 * directories on disk.
 */
package renvolix;

import android.net.Uri;
import android.util.Log;

import com.meicam.sdk.NvsStreamingContext;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.base.utils.ZennovikFileUtilKt;
import com.garrilia.story.bean.AlbumEditBean;
import com.garrilia.story.bean.Clip;
import com.garrilia.story.bean.ClipSourceType;
import com.garrilia.story.bean.MediaResource;
import com.garrilia.story.bean.Music;
import com.garrilia.story.bean.OverlayClip;
import com.garrilia.story.bean.Ratio;
import com.garrilia.story.bean.RatioType;
import com.garrilia.story.bean.SourceType;
import com.garrilia.story.bean.Story;
import com.garrilia.story.bean.StoryTemplate;
import com.garrilia.story.bean.TimeRange;
import com.garrilia.story.bean.Transition;
import com.garrilia.story.zennovik.data.ClipInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class StoryContainer2 extends StoryEditor {

    /**
     * Read once at class load from AppConfig.DEBUG; it gates every Log call below.
     */
    public static final boolean debug = AppConfig.DEBUG;

    /**
     * Full clear: drops the draft data, story, template name and ready flag, then resetState
     * empties the template, the shared collections and EditDefaults. bindStory runs this before it
     * stores a non-null story.
     */
    @Override
    public final void prepare() {
        if (debug) {Log.d("story_container", "clear");}
        draftData = null;
        story = null;
        templateName = null;
        ready = false;
        resetState();
    }

    /**
     * Deletes the crop directory, the external ".background_fill" directory and the res-lost
     * directory; in-memory state is left to prepare.
     */
    @Override
    public final void release() {
        ZennovikFileUtilKt.deleteDir(AdUtils.getCropDir());
        ZennovikFileUtilKt.deleteDir(StorageType.TYPE_TWO.getExternalDir(AppHolder.instance.context, ".background_fill"));
        ZennovikFileUtilKt.deleteDir(AdUtils.getResLostDir());
    }

    /**
     * Reads from the bound template, not from the clipList field that buildClips fills; returns
     * null until bindStory has set a template.
     */
    @Override
    public final List<Clip> getClipList() {
        if (template != null) {
            return template.getClips();
        }
        return null;
    }

    /**
     * Returns the template's content ratio value as the duration, or null when no template is
     * bound.
     */
    @Override
    public final Float getDuration() {
        if (template != null) {
            return super.template.getContentRatio();
        }
        return null;
    }

    /**
     * Returns the template's image stickers rather than the trackList field; null with no
     * template.
     */
    @Override
    public final ArrayList getTrackList() {
        if (super.template != null) {
            return super.template.getImageStickers();
        }
        return null;
    }

    @Override
    public final Music getMusic() {
        if (template != null) {
            return template.getMusic();
        }
        return null;
    }

    /**
     * Lazily numbers the template's order info, mapping each id to its position as a float:
     * ["a","b","c"] gives a=0, b=1, c=2. An id listed twice keeps its later position. The map is
     * filled only while it is empty, so after a template change it stays as it was until
     * resetState clears effectMap. With no template or no order info, the empty map is returned.
     */
    @Override
    public final HashMap<String, Float> getMaterialMap() {
        if (super.effectMap.isEmpty()) {
            if (super.template != null) {
                List<String> orderInfo = super.template.getOrderInfo();
                if (orderInfo != null) {
                    int size = orderInfo.size();
                    int index = 0;

                    for (int position = 0; position < size; position++) {
                        String id = orderInfo.get(position);
                        // Guards the running counter against wrapping past Integer.MAX_VALUE. If
                        // the helper returns instead of throwing, throw null raises a
                        // NullPointerException, so the put is never reached with a negative index.
                        if (index < 0) {
                            CollectionUtils.throwIndexOverflow();
                            throw null;
                        }

                        super.effectMap.put(id, (float) index);
                        index++;
                    }
                }
            }
        }
        return super.effectMap;
    }

    /**
     * Overlay clips straight from the template; buildClips turns these same entries into trackList
     * records.
     */
    @Override
    public final List<OverlayClip> getSubtitles() {
        if (super.template != null) {
            return super.template.getOverlayClips();
        }
        return null;
    }

    /**
     * A missing template, ratio or ratio key yields RATIO_16_9 rather than null; otherwise the key
     * is read again from the template.
     */
    @Override
    public final RatioType getRatioType() {
        RatioType ratioType;
        if (template != null) {
            Ratio ratio = template.getRatio();
            ratioType = ratio != null ? ratio.getKey() : null;
        } else {
            ratioType = null;
        }

        if (ratioType == null) {
            return RatioType.RATIO_16_9;
        }
        return template != null && super.template.getRatio() != null ? super.template.getRatio().getKey() : null;
    }

    @Override
    public final StoryTemplate getStoryTemplate() {
        return super.template;
    }

    /**
     * Requires a non-null template, since getTransitions is called on it unconditionally.
     */
    @Override
    public final void bindStory(StoryTemplate template, Story story) {
        if (debug) {Log.d("story_container", "init");}

        // A null story only runs resetState, so draftData, story and ready from an earlier bind
        // survive. A non-null story triggers prepare's full clear first.
        if (story == null) {
            resetState();
        } else {
            prepare();
            this.story = story;
        }

        // Assigned after the reset because both paths null the template; the transitions are then
        // appended to assetList.
        this.template = template;
        Collection<Transition> transitionList = template.getTransitions();
        assetList.addAll(transitionList);
    }

    /**
     * Returns only editable entries, sorted, with the first one marked as checked; with no
     * template the result is empty. Records are appended to clipList (main clips), trackList
     * (overlays) and segmentList (every bean), and none of these is cleared here, so a second call
     * without a reset duplicates them. needInitMedia decides whether editable entries get a
     * placeholder MediaResource and their content name; fixed entries always get both.
     */
    @Override
    public final ArrayList<AlbumEditBean> buildClips(boolean needInitMedia) {
        ArrayList<AlbumEditBean> ret = new ArrayList<>();
        StoryTemplate template = this.template;
        // Local aliases: overlay records go to trackList, and main-clip records go to clipList.
        ArrayList overlayClipList = this.trackList;
        ArrayList clipInfoList = this.clipList;
        boolean debug = StoryContainer2.debug;
        ArrayList segmentList = this.segmentList;

        if (template != null) {
            List<Clip> clipList = template.getClips();
            List<OverlayClip> overlayClips = template.getOverlayClips();
            List<Transition> transClips = template.getTransitions();
            if (debug) {
                Log.d("story_container", "overlayClips.size:" + (overlayClips != null ? Integer.valueOf(overlayClips.size()) : null));
                LogUtils.logInt(clipList.size(), "clips.size:", "story_container");
            }

            Iterator iterator = clipList.iterator();
            // Running offset in seconds. Each main-clip bean starts here, and the offset grows by
            // the clip's pre-speed source duration, not by its timeline duration.
            float normalClipInPointTime = 0.0F;
            int index = 0;
            while (iterator.hasNext()) {
                int nextIndex = index + 1;
                Clip it = (Clip) iterator.next();
                if (debug) {
                    Log.d("story_container", "clip.timeRange.duration.value:" + it.getTimeRange().getDuration().getValue());
                    Log.d("story_container", "clip.timeRange.duration.timeScale:" + it.getTimeRange().getDuration().getTimeScale());
                    TextHelper.logFloat(it.getSpeed(), "clip.speed:", "story_container");
                }

                // Times are value/timeScale in seconds. For example, a duration of 6000/1000 is 6
                // s, and at speed 2.0 it plays for 3 s on the timeline.
                float inPoint = (float) it.getTimeRange().getStart().getValue() / it.getTimeRange().getStart().getTimeScale();
                float beforeSpeedClipDuration = (float) it.getTimeRange().getDuration().getValue() / it.getTimeRange().getDuration().getTimeScale();
                float afterSpeedTime = beforeSpeedClipDuration / it.getSpeed();
                if (debug) {
                    Log.d("story_container", StringFormatUtils.logAndConcatFloat("before speed time:", beforeSpeedClipDuration, "story_container", "after speed time:", afterSpeedTime));
                }

                if (debug) {TextHelper.logFloat(afterSpeedTime, "after speed time:", "story_container");}

                // Each transition overlaps its two neighbouring clips by half of its duration
                if (transClips != null && !transClips.isEmpty()) {
                    float transTime;
                    // The first clip (also the only one when there is a single clip) loses half of
                    // transition 0. Middle clips lose half of the transitions on both sides, and
                    // the last clip loses half of transition index-1. A non-empty list must
                    // therefore hold at least clips-1 entries. Example: 3 s after speed, with 1 s
                    // before and 0.5 s after, leaves 3 - 0.5 - 0.25 = 2.25 s.
                    if (index == 0) {
                        Transition transition = transClips.get(0);
                        if (debug) {
                            Log.d("story_container", "transition time:" + transition.getDuration());
                            TextHelper.logFloat(transition.getDuration() / 2, "transition tr.duration / 2:", "story_container");
                        }

                        transTime = transition.getDuration();
                        afterSpeedTime -= transTime / 2;
                    } else if (index != clipList.size() - 1) {
                        Transition preTrans = transClips.get(index - 1);
                        Transition curTrans = transClips.get(index);
                        if (debug) {
                            Log.d("story_container", "pre transition time:" + preTrans.getDuration());
                            TextHelper.logFloat(curTrans.getDuration(), "cur transition time:", "story_container");
                        }

                        afterSpeedTime = afterSpeedTime - preTrans.getDuration() / 2.0F - curTrans.getDuration() / 2.0F;
                    } else {
                        Transition transition = transClips.get(index - 1);
                        if (debug) {TextHelper.logFloat(transition.getDuration(), "transition time:", "story_container");}

                        transTime = transition.getDuration();
                        afterSpeedTime -= transTime / 2;
                    }
                }

                if (debug) {
                    Log.d("story_container", StringFormatUtils.logAndConcatFloat("after trans time:", afterSpeedTime, "story_container", "normalClipInPointTime:", normalClipInPointTime));
                    Log.d("story_container", "11contentName:" + it.getContentName());
                    LogUtils.logValue(it.getContentID(), "11contentID:", "story_container");
                }

                // Duration on the source media, before the speed change
                float originTime = it.getSpeed() * afterSpeedTime;
                if (debug) {TextHelper.logFloat(originTime, "after trans origin time:", "story_container");}

                // The same hashCode is passed to both the bean and the ClipInfo, linking the two
                // records.
                int hashStr = it.hashCode();
                if (debug) {LogUtils.logInt(hashStr, "initClips clip hashStr:", "story_container");}

                // Editable clips are trimmed from 0 to the source duration in microseconds; 2.25 s
                // at speed 2 gives 0 to 4,500,000. Their bean goes to both the returned list and
                // segmentList.
                if (it.isEditable()) {
                    AlbumEditBean bean = new AlbumEditBean(afterSpeedTime, hashStr, null, false, true, "", 0, 1.0F, normalClipInPointTime, false);
                    if (needInitMedia) {
                        bean.setMediaResource(new MediaResource(Uri.EMPTY, it.getContentName(), MediaItem.empty(), it.getContentName()));
                        clipInfoList.add(new ClipInfo(it, it.getContentName(), 0L, (long) (1000000 * originTime), 0L, null, hashStr, 52, null));
                    } else {
                        clipInfoList.add(new ClipInfo(it, "", 0L, (long) (1000000 * originTime), 0L, null, hashStr, 52, null));
                    }

                    ret.add(bean);
                    segmentList.add(bean);
                } else {
                    // Fixed clips keep their own in point: a start of 1.5 s with 4.5 s of source
                    // gives 1,500,000 to 6,000,000 microseconds. Their bean goes only into
                    // segmentList, so it never appears in the result.
                    long startTime = (long) (inPoint * 1000000.0F);
                    long endTime = startTime + (long) (1000000.0F * originTime);
                    clipInfoList.add(new ClipInfo(it, it.getContentName(), startTime, endTime, 0L, null, hashStr, 48, null));
                    AlbumEditBean bean = new AlbumEditBean(afterSpeedTime, hashStr, null, false, false, "", 0, 1.0F, normalClipInPointTime, false);
                    bean.setMediaResource(new MediaResource(Uri.EMPTY, it.getContentName(), MediaItem.empty(), it.getContentName()));
                    segmentList.add(bean);
                }

                // Advances by source time; continuing the example, the next bean starts 4.5 s
                // later.
                normalClipInPointTime += originTime;
                String contentID = it.getContentID();
                // Maps content id to main-clip index; a repeated id keeps the last index.
                if (contentID != null) {
                    coverMap.put(contentID, index);
                }
                index = nextIndex;
            }

            if (debug) {TextHelper.logFloat(normalClipInPointTime, "normal clip duration:", "story_container");}

            if (overlayClips != null) {
                int size = overlayClips.size();
                for (int position = 0; position < size; position++) {
                    OverlayClip overlayClip = (OverlayClip) overlayClips.get(position);
                    TimeRange localTimeRange = overlayClip.getLocalTimeRange();
                    // The timeRange start places the overlay on the timeline, the localTimeRange
                    // start is the trim-in on its media, and the trim length comes from the
                    // timeRange duration. Example: a local start of 2 s, a duration of 3 s and a
                    // timeline start of 10 s give a trim of 2,000,000 to 5,000,000 and a
                    // timelineIn of 10,000,000.
                    float overlayClipInPoint = (float) overlayClip.getTimeRange().getStart().getValue() / overlayClip.getTimeRange().getStart().getTimeScale();
                    float localTimeRangeInPointTime = (float) localTimeRange.getStart().getValue() / localTimeRange.getStart().getTimeScale();
                    float localTimeRangeDuration = (float) overlayClip.getTimeRange().getDuration().getValue() / overlayClip.getTimeRange().getDuration().getTimeScale();
                    long trimIn = (long) (localTimeRangeInPointTime * 1000000.0F);
                    long trimOut = trimIn + (long) (localTimeRangeDuration * 1000000.0F);
                    long timelineIn = (long) (1000000.0F * overlayClipInPoint);
                    if (debug) {
                        Log.d("story_container", "contentName:" + overlayClip.getClipInfo().getContentName());
                        Log.d("story_container", "contentID:" + overlayClip.getClipInfo().getContentID());
                        Log.d("story_container", "inPoint:" + overlayClipInPoint);
                    }

                    int hashCode = overlayClip.hashCode();
                    if (debug) {LogUtils.logInt(hashCode, "initClips overlayClip hashCode:", "story_container");}

                    Clip clipInfo = overlayClip.getClipInfo();
                    List<Float> sizeList = overlayClip.getSize();
                    // Exactly two size entries give their quotient, so [1080, 1920] gives 0.5625;
                    // any other count falls back to 1.0.
                    float sizeRatio = sizeList.size() == 2 ? ((Number) sizeList.get(0)).floatValue() / ((Number) sizeList.get(1)).floatValue() : 1.0F;
                    // Stays -1 when the source type or its key is missing; like any case other
                    // than 1, this yields type 1.
                    int sourceTypeCase = -1;
                    if (clipInfo.isEditable()) {
                        ClipSourceType sourceType = clipInfo.getSourceType();
                        SourceType key = sourceType != null ? sourceType.getKey() : null;
                        if (key != null) {
                            sourceTypeCase = SourceTypeSwitchMap.$SwitchMap$com$prime$story$bean$SourceType[key.ordinal()];
                        }

                        int type = sourceTypeCase == 1 ? 2 : 1;
                        AlbumEditBean bean = new AlbumEditBean(localTimeRangeDuration, hashCode, null, false, true, "", type, sizeRatio, overlayClipInPoint, false);
                        if (needInitMedia) {
                            bean.setMediaResource(new MediaResource(Uri.EMPTY, clipInfo.getContentName(), MediaItem.empty(), clipInfo.getContentName()));
                            overlayClipList.add(new ClipInfo(null, clipInfo.getContentName(), trimIn, trimOut, timelineIn, overlayClip, hashCode, 1, null));
                        } else {
                            overlayClipList.add(new ClipInfo(null, "", trimIn, trimOut, timelineIn, overlayClip, hashCode, 1, null));
                        }

                        ret.add(bean);
                        segmentList.add(bean);
                    } else {
                        // Fixed overlays are recorded with their content name whatever
                        // needInitMedia is, and their bean goes only into segmentList.
                        overlayClipList.add(new ClipInfo(null, clipInfo.getContentName(), trimIn, trimOut, timelineIn, overlayClip, hashCode, 1, null));
                        ClipSourceType sourceType = clipInfo.getSourceType();
                        SourceType key = sourceType != null ? sourceType.getKey() : null;
                        if (key != null) {
                            sourceTypeCase = SourceTypeSwitchMap.$SwitchMap$com$prime$story$bean$SourceType[key.ordinal()];
                        }

                        int type = sourceTypeCase == 1 ? 2 : 1;
                        AlbumEditBean bean = new AlbumEditBean(localTimeRangeDuration, hashCode, null, false, false, "", type, sizeRatio, overlayClipInPoint, false);
                        bean.setMediaResource(new MediaResource(Uri.EMPTY, clipInfo.getContentName(), MediaItem.empty(), clipInfo.getContentName()));
                        segmentList.add(bean);
                    }

                    // Maps content id to overlay position; a repeated id keeps the last position.
                    String contentID = clipInfo.getContentID();
                    if (contentID != null) {
                        assetMap.put(contentID, position);
                    }
                }
            }
        }

        if (debug) {
            Log.d("story_container", "editAlbumList.size:" + segmentList.size());
            Log.d("story_container", "clipInfoList.size:" + clipInfoList.size());
            Log.d("story_container", "overlayClipList.size:" + overlayClipList.size());
            LogUtils.logInt(ret.size(), "selectAlbumList.size:", "story_container");
        }

        // segmentList and the result are sorted with different FieldComparator settings. The
        // result is a copy, so ret keeps its build order.
        if (segmentList.size() > 1) {
            ListSorter.sort(segmentList, new FieldComparator(22));
        }

        ArrayList<AlbumEditBean> result = new ArrayList<>(ret);
        if (result.size() > 1) {
            ListSorter.sort(result, new FieldComparator(23));
        }

        // Only the first entry after sorting is put in check mode; an empty result is returned as
        // it is.
        if (!result.isEmpty()) {
            result.get(0).setCheckMode(true);
        }

        return result;
    }

    /**
     * Removes the timeline from the shared NvsStreamingContext and clears its cached resources.
     * Nulling the field makes a second call do nothing until a new timeline is set.
     */
    @Override
    public final void refresh() {
        if (timeline != null) {
            if (debug) {
                Log.d("story_container", "remove timeline");
            }
            NvsStreamingContext.getInstance().removeTimeline(timeline);
            NvsStreamingContext.getInstance().clearCachedResources(false);
            timeline = null;
        }
    }

    /**
     * Also zeroes the static EditDefaults (as StoryContainer.reset does), which affects every reader of them. Leaves draftData,
     * story and ready untouched.
     */
    public final void resetState() {
        template = null;
        EditDefaults.timeScale = 0.0F;
        EditDefaults.from = 0.0F;
        EditDefaults.to = 0.0F;
        EditDefaults.fromTail = false;
        EditDefaults.rangeMode = null;
        // Empties the collections that buildClips and getMaterialMap fill, so the next build and
        // the next material lookup start from nothing.
        clipList.clear();
        segmentList.clear();
        trackList.clear();
        assetList.clear();
        effectMap.clear();
        durationMap.clear();
        materialMap.clear();
        subtitleMap.clear();
        coverMap.clear();
        assetMap.clear();
    }
}
