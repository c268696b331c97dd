package com.veltatix.engine.adapter;

import com.veltatix.engine.local.LClipInfo;
import com.veltatix.engine.local.LMeicamAdjustData;
import com.veltatix.engine.local.LMeicamAudioClip;
import com.veltatix.engine.local.LMeicamAudioTrack;
import com.veltatix.engine.local.LMeicamCaptionClip;
import com.veltatix.engine.local.LMeicamCompoundCaptionClip;
import com.veltatix.engine.local.LMeicamFxParam;
import com.veltatix.engine.local.LMeicamStickerCaptionTrack;
import com.veltatix.engine.local.LMeicamStickerClip;
import com.veltatix.engine.local.LMeicamTimelineVideoFx;
import com.veltatix.engine.local.LMeicamTimelineVideoFxClip;
import com.veltatix.engine.local.LMeicamTimelineVideoFxTrack;
import com.veltatix.engine.local.LMeicamVideoClip;
import com.veltatix.engine.local.LMeicamVideoFx;
import com.veltatix.engine.local.LMeicamVideoTrack;
import com.veltatix.engine.local.LTrackInfo;
import com.veltatix.engine.local.background.LMeicamBackgroundStory;
import com.veltatix.engine.local.background.LMeicamStoryboardInfo;
import com.garrilia.story.android.StringDecoder;

import renvolix.AdjustDataAdapter;
import renvolix.AudioClipAdapter;
import renvolix.AudioTrackAdapter;
import renvolix.BackgroundStoryAdapter;
import renvolix.CaptionClipAdapter;
import renvolix.CompoundCaptionClipAdapter;
import renvolix.FxParamAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import renvolix.StickerCaptionTrackAdapter;
import renvolix.StickerClipAdapter;
import renvolix.StoryboardInfoAdapter;
import renvolix.TimelineVideoFxAdapter;
import renvolix.TimelineVideoFxClipAdapter;
import renvolix.TimelineVideoFxTrackAdapter;
import renvolix.VideoClipAdapter;
import renvolix.VideoFxAdapter;
import renvolix.VideoTrackAdapter;

public class GsonProvider {
    private Gson gson;
    private Gson storyboardGson;
    private Gson plainGson;
    private static volatile GsonProvider instance;

    private GsonProvider() {
    }

    public static GsonProvider getInstance() {
        if (instance == null) {
            synchronized (GsonProvider.class) {
                if (instance == null) {
                    instance = new GsonProvider();
                }
            }
        }
        return instance;
    }

    public Gson getGson() {
        if (gson == null) {
            LRuntimeTypeAdapterFactory trackFactory = LRuntimeTypeAdapterFactory.of(LTrackInfo.class, StringDecoder.decode(""))
                    .registerSubtype(new AudioTrackAdapter(), LMeicamAudioTrack.class, StringDecoder.decode(""))
                    .registerSubtype(new VideoTrackAdapter(), LMeicamVideoTrack.class, StringDecoder.decode(""))
                    .registerSubtype(new StickerCaptionTrackAdapter(), LMeicamStickerCaptionTrack.class, StringDecoder.decode(""))
                    .registerSubtype(new TimelineVideoFxTrackAdapter(), LMeicamTimelineVideoFxTrack.class, StringDecoder.decode(""));
            LRuntimeTypeAdapterFactory clipFactory = LRuntimeTypeAdapterFactory.of(LClipInfo.class, StringDecoder.decode(""))
                    .registerSubtype(new AudioClipAdapter(), LMeicamAudioClip.class, StringDecoder.decode(""))
                    .registerSubtype(new VideoClipAdapter(), LMeicamVideoClip.class, StringDecoder.decode(""))
                    .registerSubtype(new CaptionClipAdapter(), LMeicamCaptionClip.class, StringDecoder.decode(""))
                    .registerSubtype(new CompoundCaptionClipAdapter(), LMeicamCompoundCaptionClip.class, StringDecoder.decode(""))
                    .registerSubtype(new StickerClipAdapter(), LMeicamStickerClip.class, StringDecoder.decode(""))
                    .registerSubtype(new TimelineVideoFxClipAdapter(), LMeicamTimelineVideoFxClip.class, StringDecoder.decode(""));
            LRuntimeTypeAdapterFactory storyboardFactory = LRuntimeTypeAdapterFactory.of(LMeicamStoryboardInfo.class, StringDecoder.decode(""))
                    .registerSubtype(new StoryboardInfoAdapter(), LMeicamStoryboardInfo.class, StringDecoder.decode(""))
                    .registerSubtype(new BackgroundStoryAdapter(), LMeicamBackgroundStory.class, StringDecoder.decode(""));
            LRuntimeCommonTypeAdapterFactory adjustDataFactory = LRuntimeCommonTypeAdapterFactory.forType(LMeicamAdjustData.class)
                    .withDelegate(new AdjustDataAdapter());
            LRuntimeCommonTypeAdapterFactory fxParamDataFactory = LRuntimeCommonTypeAdapterFactory.forType(LMeicamFxParam.class)
                    .withDelegate(new FxParamAdapter());
            LRuntimeCommonTypeAdapterFactory timelineVideoFxDataFactory = LRuntimeCommonTypeAdapterFactory.forType(LMeicamTimelineVideoFx.class)
                    .withDelegate(new TimelineVideoFxAdapter());
            LRuntimeCommonTypeAdapterFactory videoFxDataFactory = LRuntimeCommonTypeAdapterFactory.forType(LMeicamVideoFx.class)
                    .withDelegate(new VideoFxAdapter());
            gson = new GsonBuilder().registerTypeAdapterFactory(trackFactory).registerTypeAdapterFactory(clipFactory)
                    .registerTypeAdapterFactory(storyboardFactory).registerTypeAdapterFactory(adjustDataFactory)
                    .registerTypeAdapterFactory(fxParamDataFactory).registerTypeAdapterFactory(timelineVideoFxDataFactory)
                    .registerTypeAdapterFactory(videoFxDataFactory).serializeNulls().create();
        }
        return gson;
    }

    public Gson getStoryboardGson() {
        if (storyboardGson == null) {
            LRuntimeTypeAdapterFactory storyboardFactory = LRuntimeTypeAdapterFactory.of(LMeicamStoryboardInfo.class, StringDecoder.decode(""))
                    .registerSubtype(new StoryboardInfoAdapter(), LMeicamStoryboardInfo.class, StringDecoder.decode(""))
                    .registerSubtype(new BackgroundStoryAdapter(), LMeicamBackgroundStory.class, StringDecoder.decode(""));
            LRuntimeCommonTypeAdapterFactory adjustDataFactory = LRuntimeCommonTypeAdapterFactory.forType(LMeicamAdjustData.class)
                    .withDelegate(new AdjustDataAdapter());
            LRuntimeCommonTypeAdapterFactory fxParamDataFactory = LRuntimeCommonTypeAdapterFactory.forType(LMeicamFxParam.class)
                    .withDelegate(new FxParamAdapter());
            LRuntimeCommonTypeAdapterFactory timelineVideoFxDataFactory = LRuntimeCommonTypeAdapterFactory.forType(LMeicamTimelineVideoFx.class)
                    .withDelegate(new TimelineVideoFxAdapter());
            LRuntimeCommonTypeAdapterFactory videoFxDataFactory = LRuntimeCommonTypeAdapterFactory.forType(LMeicamVideoFx.class)
                    .withDelegate(new VideoFxAdapter());
            storyboardGson = new GsonBuilder().registerTypeAdapterFactory(storyboardFactory)
                    .registerTypeAdapterFactory(adjustDataFactory).registerTypeAdapterFactory(fxParamDataFactory)
                    .registerTypeAdapterFactory(timelineVideoFxDataFactory).registerTypeAdapterFactory(videoFxDataFactory)
                    .serializeNulls().create();
        }
        return storyboardGson;
    }

    public Gson getPlainGson() {
        if (plainGson == null) {
            plainGson = new Gson();
        }
        return plainGson;
    }
}
