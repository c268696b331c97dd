/*
 * Keeps the editing state of one bound story template: bindStory attaches the template, buildClips
 * walks its main clips and then its overlay clips to fill clipList, trackList, the segment list
 * and the cover and asset maps, and returns the editable beads sorted. The template getters read
 * straight from the template and return null when none is bound. buildClips only appends, so call
 * prepare or reset before building again or every entry is duplicated. refresh drops the streaming
 * timeline, and release deletes working directories on storage.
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

public final class StoryContainer extends StoryEditor {
    /**
     * Gates every story_container log call and is fixed from AppConfig.DEBUG when the class loads.
     */
    public static final boolean DEBUG_LOG = AppConfig.DEBUG;
    public static final Object lock;

    static {
        lock = Lazies.lazy(LazyMode.SYNCHRONIZED, new DialogListener(29));
    }

    @Override
    public void prepare() {
        if (DEBUG_LOG) {
            Log.d("story_container", "clear");
        }
        this.templateName = null;
        this.story = null;
        this.draftData = null;
        ready = false;
        reset();
    }

    @Override
    public void release() {
        ZennovikFileUtilKt.deleteDir(AdUtils.getCropDir());
        ZennovikFileUtilKt.deleteDir(StorageType.TYPE_TWO.getExternalDir(AppContextHolder.getContext(), ".background_fill"));
        ZennovikFileUtilKt.deleteDir(AdUtils.getResLostDir());
    }

    @Override
    public List getClipList() {
        StoryTemplate template = this.template;
        return template == null ? null : template.getClips();
    }

    @Override
    public Float getDuration() {
        StoryTemplate template = this.template;
        return template == null ? null : template.getContentRatio();
    }

    @Override
    public ArrayList getTrackList() {
        StoryTemplate template = this.template;
        return template == null ? null : template.getImageStickers();
    }

    @Override
    public Music getMusic() {
        StoryTemplate template = this.template;
        return template == null ? null : template.getMusic();
    }

    @Override
    public HashMap getMaterialMap() {
        HashMap effect_map = this.effectMap;
        if(effect_map.isEmpty()) {
            StoryTemplate template = this.template;
            if(template != null) {
                List order_info = template.getOrderInfo();
                if(order_info != null) {
                    int count = order_info.size();
                    int order = 0;
                    int i;
                    for(i = 0; i < count; ++i) {
                        // The position only goes negative if the int counter wraps around; throw
                        // null ends that path should the helper return.
                        int nextOrder = order + 1;
                        if(order < 0) {
                            CollectionUtils.throwIndexOverflow();
                            throw null;
                        }

                        effect_map.put(((String)order_info.get(i)), ((float)order));
                        order = nextOrder;
                    }
                }
            }
        }

        return effect_map;
    }

    @Override
    public List getSubtitles() {
        StoryTemplate template = this.template;
        return template == null ? null : template.getOverlayClips();
    }

    @Override
    public RatioType getRatioType() {
        RatioType ratio_type;
        StoryTemplate template = this.template;
        if(template == null) {
            ratio_type = null;
        }
        else {
            Ratio ratio = template.getRatio();
            if(ratio == null) {
                ratio_type = null;
            }
            else {
                ratio_type = ratio.getKey();
            }
        }

        if(ratio_type == null) {
            return RatioType.RATIO_16_9;
        }

        template = this.template;
        RatioType key = null;
        if(template != null) {
            Ratio ratio1 = template.getRatio();
            if(ratio1 != null) {
                key = ratio1.getKey();
            }
        }

        return key;
    }

    @Override
    public StoryTemplate getStoryTemplate() {
        return this.template;
    }

    @Override
    public void bindStory(StoryTemplate template, Story story) {
        if(StoryContainer.DEBUG_LOG) {
            Log.d("story_container", "init");
        }

        if(story == null) {
            this.reset();
        }
        else {
            this.prepare();
            this.story = story;
        }

        this.template = template;
        this.assetList.addAll(template.getTransitions());
    }

    @Override
    public synchronized ArrayList buildClips(boolean containsMedia) {
        ArrayList editAlbumList = new ArrayList();
        StoryTemplate template = this.getTemplate();
        if(template != null) {
            List clips = template.getClips();
            List overlayClips = template.getOverlayClips();
            List transitions = template.getTransitions();
            if(StoryContainer.DEBUG_LOG) {
                StringBuilder sb = new StringBuilder("overlayClips.size:");
                // Only overlayClips and transitions are null-checked; clips is used directly here
                // and in the loop, so it must not be null.
                sb.append(overlayClips == null ? null : overlayClips.size());
                Log.d("story_container", sb.toString());
                Log.d("story_container", "clips.size:" + clips.size());
            }

            Iterator iterator = ((Iterable)clips).iterator();
            // Timeline position in seconds where the next main clip starts; it grows by each
            // clip's trimmed play time.
            float inPointTime = 0f;
            int clipIndex = 0;
            while(iterator.hasNext()) {
                int nextClipIndex = clipIndex + 1;
                Object next = iterator.next();
                Clip clip = (Clip)next;
                if(StoryContainer.DEBUG_LOG) {
                    StringBuilder sb = new StringBuilder("clip.timeRange.duration.value:");
                    sb.append(clip.getTimeRange().getDuration().getValue());
                    Log.d("story_container", sb.toString());
                    sb = new StringBuilder("clip.timeRange.duration.timeScale:");
                    sb.append(clip.getTimeRange().getDuration().getTimeScale());
                    Log.d("story_container", sb.toString());
                    sb = new StringBuilder("clip.speed:");
                    sb.append(clip.getSpeed());
                    Log.d("story_container", sb.toString());
                }

                // Times are value/timeScale pairs turned into seconds, e.g. 90000/30000 gives 3.0;
                // play time divides by speed, so a 3 s clip at speed 2 plays for 1.5 s. A zero
                // timeScale or speed yields Infinity or NaN, not an exception.
                float startTime = ((float)clip.getTimeRange().getStart().getValue()) / ((float)clip.getTimeRange().getStart().getTimeScale());
                float clipDuration = ((float)clip.getTimeRange().getDuration().getValue()) / ((float)clip.getTimeRange().getDuration().getTimeScale());
                float playDuration = clipDuration / clip.getSpeed();
                if(StoryContainer.DEBUG_LOG) {
                    StringBuilder sb = new StringBuilder("before speed time:");
                    sb.append(clipDuration);
                    Log.d("story_container", sb.toString());
                    sb = new StringBuilder("after speed time:");
                    sb.append(playDuration);
                    Log.d("story_container", sb.toString());
                }

                if(StoryContainer.DEBUG_LOG) {
                    StringBuilder sb = new StringBuilder("after speed time:");
                    sb.append(playDuration);
                    Log.d("story_container", sb.toString());
                }

                // Each clip loses half of every transition that touches it: the first clip half of
                // transition 0, a middle clip half of transitions i-1 and i, the last clip half of
                // transition i-1. A 3 s play time between two 1 s transitions becomes 2 s. A lone
                // clip takes the first branch, and transitions needs at least clips.size()-1
                // entries or get throws.
                if(transitions != null && (true ^ transitions.isEmpty())) {
                    if(clipIndex == 0) {
                        Transition tr = (Transition)transitions.get(0);
                        if(StoryContainer.DEBUG_LOG) {
                            StringBuilder sb = new StringBuilder("transition time:");
                            sb.append(tr.getDuration());
                            Log.d("story_container", sb.toString());
                            sb = new StringBuilder("transition tr.duration / 2:");
                            sb.append(tr.getDuration() / 2);
                            Log.d("story_container", sb.toString());
                        }

                        playDuration -= ((float)tr.getDuration()) / 2f;
                    }
                    else if(clipIndex != clips.size() - 1) {
                        Transition pre_tr = (Transition)transitions.get(clipIndex - 1);
                        Transition cur_tr = (Transition)transitions.get(clipIndex);
                        if(StoryContainer.DEBUG_LOG) {
                            StringBuilder sb = new StringBuilder("pre transition time:");
                            sb.append(pre_tr.getDuration());
                            Log.d("story_container", sb.toString());
                            sb = new StringBuilder("cur transition time:");
                            sb.append(cur_tr.getDuration());
                            Log.d("story_container", sb.toString());
                        }

                        playDuration = playDuration - (((float)pre_tr.getDuration())) / 2f - ((float)cur_tr.getDuration()) / 2f;
                    }
                    else {
                        Transition tr1 = (Transition)transitions.get(clipIndex - 1);
                        if(StoryContainer.DEBUG_LOG) {
                            StringBuilder sb = new StringBuilder("transition time:");
                            sb.append(tr1.getDuration());
                            Log.d("story_container", sb.toString());
                        }

                        playDuration -= ((float)tr1.getDuration()) / 2f;
                    }
                }

                if(StoryContainer.DEBUG_LOG) {
                    StringBuilder sb = new StringBuilder("after trans time:");
                    sb.append(playDuration);
                    Log.d("story_container", sb.toString());
                    sb = new StringBuilder("normalClipInPointTime:");
                    sb.append(inPointTime);
                    Log.d("story_container", sb.toString());
                    sb = new StringBuilder("11contentName:");
                    sb.append(clip.getContentName());
                    Log.d("story_container", sb.toString());
                    sb = new StringBuilder("11contentID:");
                    sb.append(clip.getContentID());
                    Log.d("story_container", sb.toString());
                }

                // Multiplying by speed turns the trimmed play time back into source time, e.g. 1.5
                // s of play at speed 2 covers 3 s of source; this value, in microseconds, sets the
                // ClipInfo range.
                float originDuration = clip.getSpeed() * playDuration;
                if(StoryContainer.DEBUG_LOG) {
                    StringBuilder sb = new StringBuilder("after trans origin time:");
                    sb.append(originDuration);
                    Log.d("story_container", sb.toString());
                }

                // Both the ClipInfo and the AlbumEditBean receive this hash, which gives them a
                // shared key.
                int hashCode = clip.hashCode();
                if(StoryContainer.DEBUG_LOG) {
                    StringBuilder sb = new StringBuilder("initClips clip hashStr:");
                    sb.append(hashCode);
                    Log.d("story_container", sb.toString());
                }

                // An editable clip's source range starts at 0 and its bead also goes to the
                // returned list; without containsMedia its content name is empty and no
                // MediaResource is attached.
                if(clip.isEditable()) {
                    AlbumEditBean editAlbumBean = new AlbumEditBean(playDuration, hashCode, null, false, true, "", 0, 1.0f, inPointTime, false);
                    if(containsMedia) {
                        editAlbumBean.setMediaResource(new MediaResource(Uri.EMPTY, clip.getContentName(), MediaItem.empty(), clip.getContentName()));
                        this.clipList.add(new ClipInfo(clip, clip.getContentName(), 0, ((long)(originDuration * 1000000f)), 0, null, hashCode, 52, null));
                    }
                    else {
                        this.clipList.add(new ClipInfo(clip, "", 0, ((long)(originDuration * 1000000f)), 0, null, hashCode, 52, null));
                    }

                    editAlbumList.add(editAlbumBean);
                    this.getSegmentList().add(editAlbumBean);
                }
                else {
                    // A fixed clip keeps its source start from the time range, e.g. a 2 s start
                    // with 1 s of source time gives 2,000,000 to 3,000,000 µs; its bead goes only
                    // to the segment list.
                    long startUs = (long)(startTime * 1000000f);
                    this.clipList.add(new ClipInfo(clip, clip.getContentName(), startUs, startUs + ((long)(1000000f * originDuration)), 0, null, hashCode, 48, null));
                    AlbumEditBean editAlbumBean1 = new AlbumEditBean(playDuration, hashCode, null, false, false, "", 0, 1.0f, inPointTime, false);
                    editAlbumBean1.setMediaResource(new MediaResource(Uri.EMPTY, clip.getContentName(), MediaItem.empty(), clip.getContentName()));
                    this.getSegmentList().add(editAlbumBean1);
                }

                // The next clip's in-point advances by trimmed play time, not by source time.
                inPointTime += playDuration;
                // Records the clip's position by content ID; a repeated ID is overwritten with the
                // later index, and clips without an ID are skipped.
                String content_id = clip.getContentID();
                if(content_id != null) {
                    Integer previousIndex = (Integer)this.getCoverMap().put(content_id, clipIndex);
                }

                // The index advances only here, so the transition lookups above use this clip's
                // own position.
                clipIndex = nextClipIndex;
            }

            if(StoryContainer.DEBUG_LOG) {
                // inPointTime now equals the summed trimmed play time of all main clips.
                StringBuilder sb = new StringBuilder("normal clip duration:");
                sb.append(inPointTime);
                Log.d("story_container", sb.toString());
            }

            // Overlays are placed by their own time range start, not by the main-clip timeline,
            // and their durations are not trimmed by transitions or adjusted for speed.
            if(overlayClips != null) {
                int size = overlayClips.size();
                for(int index = 0; index < size; ++index) {
                    OverlayClip overlayClip = (OverlayClip)overlayClips.get(index);
                    TimeRange local_time = overlayClip.getLocalTimeRange();
                    float inPoint = ((float)overlayClip.getTimeRange().getStart().getValue()) / ((float)overlayClip.getTimeRange().getStart().getTimeScale());
                    float localStart = ((float)local_time.getStart().getValue()) / ((float)local_time.getStart().getTimeScale());
                    float duration = ((float)overlayClip.getTimeRange().getDuration().getValue()) / ((float)overlayClip.getTimeRange().getDuration().getTimeScale());
                    // The local start and end select the source segment in microseconds, while
                    // inPointUs places it on the timeline.
                    long localStartUs = ((long)(localStart * 1000000f));
                    long localEndUs = localStartUs + ((long)(duration * 1000000f));
                    long inPointUs = ((long)(inPoint * 1000000f));
                    if(StoryContainer.DEBUG_LOG) {
                        StringBuilder sb = new StringBuilder("contentName:");
                        sb.append(overlayClip.getClipInfo().getContentName());
                        Log.d("story_container", sb.toString());
                        sb = new StringBuilder("contentID:");
                        sb.append(overlayClip.getClipInfo().getContentID());
                        Log.d("story_container", sb.toString());
                        sb = new StringBuilder("inPoint:");
                        sb.append(inPoint);
                        Log.d("story_container", sb.toString());
                    }

                    int hashCode = overlayClip.hashCode();
                    if(StoryContainer.DEBUG_LOG) {
                        StringBuilder sb = new StringBuilder("initClips overlayClip hashCode:");
                        sb.append(hashCode);
                        Log.d("story_container", sb.toString());
                    }

                    Clip clip = overlayClip.getClipInfo();
                    List<Float> clipSize = overlayClip.getSize();
                    // The lock stays 1 unless the size list has exactly two entries, when it is
                    // the first divided by the second, e.g. [1080, 1920] gives 0.5625.
                    Float ratio_lock = 1f;
                    if(clipSize.size() == 2) {
                        ratio_lock = clipSize.get(0).floatValue() / clipSize.get(1).floatValue();
                    }

                    if(clip.isEditable()) {
                        ClipSourceType source_type = clip.getSourceType();
                        SourceType source_key = source_type == null ? null : source_type.getKey();
                        // albumType stays 1 for a missing source type or a switch index outside 1
                        // to 3; indexes 1, 2 and 3 give 2, 3 and 4.
                        int albumType = 1;
                        if(source_key != null) {
                            int switchIndex = SourceTypeSwitchMap2.$SwitchMap$com$prime$story$bean$SourceType[source_key.ordinal()];
                            if(switchIndex == 1) {
                                albumType = 2;
                            }
                            else if(switchIndex == 2) {
                                albumType = 3;
                            }
                            else if(switchIndex == 3) {
                                albumType = 4;
                            }
                        }

                        AlbumEditBean album_edit_bean = new AlbumEditBean(duration, hashCode, null, false, true, "", albumType, ((float)ratio_lock), inPoint, false);
                        if(containsMedia) {
                            album_edit_bean.setMediaResource(new MediaResource(Uri.EMPTY, clip.getContentName(), MediaItem.empty(), clip.getContentName()));
                            // Overlay ClipInfo entries carry no main clip, pass the overlay itself
                            // and go to trackList rather than clipList.
                            this.trackList.add(new ClipInfo(null, clip.getContentName(), localStartUs, localEndUs, inPointUs, overlayClip, hashCode, 1, null));
                        }
                        else {
                            this.trackList.add(new ClipInfo(null, "", localStartUs, localEndUs, inPointUs, overlayClip, hashCode, 1, null));
                        }

                        editAlbumList.add(album_edit_bean);
                        this.getSegmentList().add(album_edit_bean);
                    }
                    else {
                        // A fixed overlay always keeps its content name and gets a MediaResource,
                        // whatever containsMedia says.
                        this.trackList.add(new ClipInfo(null, clip.getContentName(), localStartUs, localEndUs, inPointUs, overlayClip, hashCode, 1, null));
                        ClipSourceType source_type1 = clip.getSourceType();
                        SourceType source_key1 = source_type1 == null ? null : source_type1.getKey();
                        int albumType = 1;
                        if(source_key1 != null) {
                            int switchIndex = SourceTypeSwitchMap2.$SwitchMap$com$prime$story$bean$SourceType[source_key1.ordinal()];
                            if(switchIndex == 1) {
                                albumType = 2;
                            }
                            else {
                                if(switchIndex == 2) {
                                    albumType = 3;
                                }
                                else if(switchIndex == 3) {
                                    albumType = 4;
                                }
                            }
                        }

                        AlbumEditBean album_edit_bean_not_editable = new AlbumEditBean(duration, hashCode, null, false, false, "", albumType, ((float)ratio_lock), inPoint, false);
                        album_edit_bean_not_editable.setMediaResource(new MediaResource(Uri.EMPTY, clip.getContentName(), MediaItem.empty(), clip.getContentName()));
                        this.getSegmentList().add(album_edit_bean_not_editable);
                    }

                    // Overlay positions go to the asset map, kept apart from the cover map filled
                    // for main clips; the value is the index in overlayClips, and a repeated ID
                    // keeps the later one.
                    String contentId = clip.getContentID();
                    if(contentId != null) {
                        Integer overlay_asset_index = (Integer)this.getAssetMap().put(contentId, index);
                    }
                }
            }
        }

        if(StoryContainer.DEBUG_LOG) {
            Log.d("story_container", "editAlbumList.size:"+ this.getSegmentList().size());
            Log.d("story_container", "clipInfoList.size:"+ this.clipList.size());
            Log.d("story_container", "overlayClipList.size:"+ this.trackList.size());
            Log.d("story_container", "selectAlbumList.size:"+ editAlbumList.size());
        }

        // The segment list holds every bead, editable or not, and is sorted with
        // FieldComparator(19); the returned copy of only the editable beads is sorted with
        // FieldComparator(20).
        ArrayList segment_list = this.getSegmentList();
        if(segment_list.size() > 1) {
            ListSorter.sort(segment_list, new FieldComparator(19));
        }

        ArrayList select_list = new ArrayList(((Collection)editAlbumList));
        if(select_list.size() > 1) {
            ListSorter.sort(select_list, new FieldComparator(20));
        }

        // The beads are the same objects held in the segment list, so marking the first one here
        // also shows there; the other beads are not touched.
        if(!select_list.isEmpty()) {
            ((AlbumEditBean)select_list.get(0)).setCheckMode(true);
        }

        return select_list;
    }

    @Override
    public void refresh() {
        if(this.timeline != null) {
            if(StoryContainer.DEBUG_LOG) {
                Log.d("story_container", "remove timeline");
            }

            NvsStreamingContext.getInstance().removeTimeline(this.timeline);
            NvsStreamingContext.getInstance().clearCachedResources(false);
            this.timeline = null;
        }
    }

    public void reset() {
        // Besides this container's lists and maps, this zeroes the static EditDefaults fields that
        // every instance shares, keeps story, templateName and draftData, which only prepare
        // clears, and sets ratioMode back to 2.
        this.template = null;
        EditDefaults.timeScale = 0f;
        EditDefaults.from = 0f;
        EditDefaults.to = 0f;
        EditDefaults.fromTail = false;
        EditDefaults.rangeMode = null;
        this.clipList.clear();
        this.segmentList.clear();
        this.trackList.clear();
        this.assetList.clear();
        this.effectMap.clear();
        this.durationMap.clear();
        this.materialMap.clear();
        this.subtitleMap.clear();
        this.getCoverMap().clear();
        this.getAssetMap().clear();
        this.ratioMode = 2;
    }
}
