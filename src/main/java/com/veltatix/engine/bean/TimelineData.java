package com.veltatix.engine.bean;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.meicam.sdk.NvsVideoResolution;
import com.veltatix.engine.local.LClipInfo;
import com.veltatix.engine.local.LMeicamAudioClip;
import com.veltatix.engine.local.LMeicamCaptionClip;
import com.veltatix.engine.local.LMeicamCompoundCaptionClip;
import com.veltatix.engine.local.LMeicamStickerClip;
import com.veltatix.engine.local.LMeicamTimelineVideoFxClip;
import com.veltatix.engine.local.LMeicamVideoClip;
import com.veltatix.engine.local.LTimelineData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The timeline that the editor works on, kept apart from the engine's timeline: video, audio,
 * caption/sticker and effect tracks, the whole-timeline filter, theme, watermark and adjustments,
 * the project's facts, and the clip selected in the editor. One instance for the app; toJson and
 * fromJson take and restore a snapshot of it (the editor's undo steps).
 */
public class TimelineData {
    private static TimelineData sTimelineData;

    private NvsVideoResolution videoResolution;
    private int makeRatio;
    private List<MeicamVideoTrack> meicamVideoTrackList = new ArrayList<>();
    private List<MeicamAudioTrack> meicamAudioTrackList = new ArrayList<>();
    private List<MeicamStickerCaptionTrack> meicamStickerCaptionTrackList = new ArrayList<>();
    private List<MeicamTimelineVideoFxTrack> meicamTimelineVideoFxTrackList = new ArrayList<>();
    private List<MeicamTimelineVideoFxClip> meicamTimelineVideoFxClipList = new ArrayList<>();
    private MeicamVideoFx filterFx;
    private MeicamTheme meicamTheme;
    private MeicamWaterMark meicamWaterMark = new MeicamWaterMark();
    private MeicamAdjustData meicamAdjustData = new MeicamAdjustData();
    private transient MeicamVideoClip selectedMeicamClipInfo;
    private boolean addTitleTheme;
    private long titleThemeDuration;
    private String projectId;
    private String projectName;
    private String projectDuring;
    private long duration;
    private String draftDir;
    private String coverImagePath;
    private String lastModifiedTime;
    public boolean isRewardHD;
    public boolean isRewardWaterMark;
    public String mWaterMarkPath;

    public static TimelineData getInstance() {
        if (sTimelineData == null) {
            synchronized (TimelineData.class) {
                if (sTimelineData == null) {
                    sTimelineData = new TimelineData();
                }
            }
        }
        return sTimelineData;
    }

    /** Starts an empty project. */
    public void clearData() {
        sTimelineData = new TimelineData();
    }

    public NvsVideoResolution getVideoResolution() {
        return videoResolution;
    }

    public void setVideoResolution(NvsVideoResolution videoResolution) {
        this.videoResolution = videoResolution;
    }

    public int getMakeRatio() {
        return makeRatio;
    }

    public void setMakeRatio(int makeRatio) {
        this.makeRatio = makeRatio;
    }

    public List<MeicamVideoTrack> getMeicamVideoTrackList() {
        return meicamVideoTrackList;
    }

    public List<MeicamAudioTrack> getMeicamAudioTrackList() {
        return meicamAudioTrackList;
    }

    public List<MeicamStickerCaptionTrack> getMeicamStickerCaptionTrackList() {
        return meicamStickerCaptionTrackList;
    }

    public List<MeicamTimelineVideoFxTrack> getMeicamTimelineVideoFxTrackList() {
        return meicamTimelineVideoFxTrackList;
    }

    public List<MeicamTimelineVideoFxClip> getMeicamTimelineVideoFxClipList() {
        return meicamTimelineVideoFxClipList;
    }

    public MeicamVideoFx getFilterFx() {
        return filterFx;
    }

    public void setFilterFx(MeicamVideoFx filterFx) {
        this.filterFx = filterFx;
    }

    public MeicamTheme getMeicamTheme() {
        return meicamTheme;
    }

    public void setMeicamTheme(MeicamTheme meicamTheme) {
        this.meicamTheme = meicamTheme;
    }

    public MeicamWaterMark getMeicamWaterMark() {
        return meicamWaterMark;
    }

    public MeicamAdjustData getMeicamAdjustData() {
        return meicamAdjustData;
    }

    public MeicamVideoClip getSelectedMeicamClipInfo() {
        return selectedMeicamClipInfo;
    }

    public void setSelectedMeicamClipInfo(MeicamVideoClip selectedMeicamClipInfo) {
        this.selectedMeicamClipInfo = selectedMeicamClipInfo;
    }

    public boolean isAddTitleTheme() {
        return addTitleTheme;
    }

    public void setAddTitleTheme(boolean addTitleTheme) {
        this.addTitleTheme = addTitleTheme;
    }

    public long getTitleThemeDuration() {
        return titleThemeDuration;
    }

    public void setTitleThemeDuration(long titleThemeDuration) {
        this.titleThemeDuration = titleThemeDuration;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectDuring() {
        return projectDuring;
    }

    public void setProjectDuring(String projectDuring) {
        this.projectDuring = projectDuring;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getDraftDir() {
        return draftDir;
    }

    public void setDraftDir(String draftDir) {
        this.draftDir = draftDir;
    }

    public String getCoverImagePath() {
        return coverImagePath;
    }

    public void setCoverImagePath(String coverImagePath) {
        this.coverImagePath = coverImagePath;
    }

    public String getLastModifiedTime() {
        return lastModifiedTime;
    }

    public void setLastModifiedTime(String lastModifiedTime) {
        this.lastModifiedTime = lastModifiedTime;
    }

    /** A snapshot of the whole timeline. */
    public String toJson() {
        return snapshotGson().toJson(this);
    }

    /** Restores a snapshot taken by {@link #toJson()}; the engine's timeline is rebuilt from it by the caller. */
    public TimelineData fromJson(String json) {
        TimelineData restored = snapshotGson().fromJson(json, TimelineData.class);
        if (restored != null) {
            restored.selectedMeicamClipInfo = null;
            sTimelineData = restored;
        }
        return restored;
    }

    /** Restores a saved draft's project (its config.json), as {@link #fromJson(String)}. */
    public TimelineData fromDraftJson(String json) {
        return fromJson(json);
    }

    /** The saved (draft) form of the whole timeline: the snapshot read back as com.veltatix.engine.local's classes. */
    public LTimelineData parseToLocalData() {
        Map<String, Class<?>> clips = new HashMap<>();
        clips.put("video", LMeicamVideoClip.class);
        clips.put("audio", LMeicamAudioClip.class);
        clips.put("caption", LMeicamCaptionClip.class);
        clips.put("compound_caption", LMeicamCompoundCaptionClip.class);
        clips.put("sticker", LMeicamStickerClip.class);
        clips.put("timelineVideoFx", LMeicamTimelineVideoFxClip.class);
        Gson local = new GsonBuilder().registerTypeAdapterFactory(new ClipTypeAdapterFactory(LClipInfo.class, clips)).create();
        return local.fromJson(toJson(), LTimelineData.class);
    }

    private static Gson snapshotGson;

    private static Gson snapshotGson() {
        if (snapshotGson == null) {
            Map<String, Class<?>> clips = new HashMap<>();
            clips.put("video", MeicamVideoClip.class);
            clips.put("audio", MeicamAudioClip.class);
            clips.put("caption", MeicamCaptionClip.class);
            clips.put("compound_caption", MeicamCompoundCaptionClip.class);
            clips.put("sticker", MeicamStickerClip.class);
            clips.put("timelineVideoFx", MeicamTimelineVideoFxClip.class);
            snapshotGson = new GsonBuilder().registerTypeAdapterFactory(new ClipTypeAdapterFactory(ClipInfo.class, clips)).create();
        }
        return snapshotGson;
    }

    /** Writes each clip with its own fields and reads it back as the kind that its type names. */
    private static final class ClipTypeAdapterFactory implements TypeAdapterFactory {
        private final Class<?> base;
        private final Map<String, Class<?>> clips;

        ClipTypeAdapterFactory(Class<?> base, Map<String, Class<?>> clips) {
            this.base = base;
            this.clips = clips;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <R> TypeAdapter<R> create(Gson gson, TypeToken<R> type) {
            if (type.getRawType() != base) {
                return null;
            }
            TypeAdapterFactory self = this;
            return (TypeAdapter<R>) new TypeAdapter<Object>() {
                @Override
                public void write(JsonWriter out, Object value) throws IOException {
                    if (value == null) {
                        out.nullValue();
                        return;
                    }
                    TypeAdapter<Object> adapter = (TypeAdapter<Object>) gson.getDelegateAdapter(self, TypeToken.get(value.getClass()));
                    adapter.write(out, value);
                }

                @Override
                public Object read(JsonReader in) {
                    JsonElement element = JsonParser.parseReader(in);
                    if (element == null || element.isJsonNull()) {
                        return null;
                    }
                    JsonObject object = element.getAsJsonObject();
                    JsonElement label = object.get("type");
                    Class<?> clipClass = label == null ? null : clips.get(label.getAsString());
                    return gson.getDelegateAdapter(self, TypeToken.get(clipClass == null ? base : clipClass)).fromJsonTree(object);
                }
            };
        }
    }
}
