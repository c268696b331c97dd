package com.veltatix.myvideo.activity.presenter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.meicam.sdk.NvsAVFileInfo;
import com.meicam.sdk.NvsAudioClip;
import com.meicam.sdk.NvsAudioTrack;
import com.meicam.sdk.NvsRational;
import com.meicam.sdk.NvsSize;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsTimelineAnimatedSticker;
import com.meicam.sdk.NvsTimelineCaption;
import com.meicam.sdk.NvsTimelineCompoundCaption;
import com.meicam.sdk.NvsVideoClip;
import com.meicam.sdk.NvsVideoTrack;
import com.veltatix.base.bean.MediaData;
import com.veltatix.base.model.Presenter;
import renvolix.CollectionUtils2;
import com.veltatix.base.utils.LogUtil;
import com.veltatix.base.utils.ResourceUtils;
import com.veltatix.base.utils.ToastUtil;
import com.veltatix.engine.bean.ClipInfo;
import com.veltatix.engine.bean.MeicamAudioClip;
import com.veltatix.engine.bean.MeicamCaptionClip;
import com.veltatix.engine.bean.MeicamCompoundCaptionClip;
import com.veltatix.engine.bean.MeicamStickerCaptionTrack;
import com.veltatix.engine.bean.MeicamStickerClip;
import com.veltatix.engine.bean.MeicamVideoClip;
import com.veltatix.engine.bean.MeicamVideoFx;
import com.veltatix.engine.bean.MeicamVideoTrack;
import com.veltatix.engine.bean.TimelineData;
import com.veltatix.engine.bean.TimelineDataUtil;
import com.veltatix.engine.view.MultiThumbnailSequenceView;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;

import renvolix.BuildConfig;
import renvolix.DraftEditView;
import renvolix.CaptionEditor;
import renvolix.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：逻辑层
 */
public class DraftEditPresenter extends Presenter<DraftEditView> {
    public static final String placeholderPath = StringDecoder.decode("");
    private static final String logTag = StringDecoder.decode("");
    private static final String placeholderLabel = StringDecoder.decode("");
    private TimelineData timelineData = TimelineData.getInstance();
    public CaptionEditor streamingManager;
    private NvsTimeline timeline;
    private NvsStreamingContext streamingContext;

    public DraftEditPresenter() {
        streamingManager = CaptionEditor.getInstance();
        streamingContext = streamingManager.getStreamingContext();
    }

    /**
     * 抓取帧图像
     */
    public Bitmap grabFrame(long timestamp) {
        Bitmap bitmap = streamingContext.grabImageFromTimeline(timeline, timestamp,
                new NvsRational(1, 3));//此比例可根据需求自定义
        return bitmap;
    }

    /**
     * 克隆添加音频
     */
    public MeicamAudioClip cloneAudioClipAt(long inPoint, MeicamAudioClip audioClip) {
        if (audioClip == null) {
            LogUtil.e(StringDecoder.decode(""));
            return null;
        }
        MeicamAudioClip copyAudio = (MeicamAudioClip) audioClip.clone();
        copyAudio.loadData(audioClip.getObject());
        long refreshInPoint = inPoint;
        long refreshOutPoint = refreshInPoint + (audioClip.getOutPoint() - audioClip.getInPoint());
        copyAudio.setInPoint(refreshInPoint);
        copyAudio.setOutPoint(refreshOutPoint);
        return copyAudio;
    }

    /**
     * 创建音频Clip
     *
     * @param path          音频文件路径
     * @param titleText     在音波片段上显示的标题
     * @param trimIn        音频片段的入点
     * @param trimOut       音频片段的出点
     * @param mAudioTypeNew 音频的类型
     */
    public MeicamAudioClip createAudioClip(String path, String titleText, long trimIn,
                                           long trimOut, int mAudioTypeNew) {
        MeicamAudioClip audioClip = new MeicamAudioClip();
        long originalDuration = trimOut - trimIn;

        long clipInPoint = getBaseDuration();
        long titleThemeDuration = timelineData.getTitleThemeDuration();
        if (titleThemeDuration > 0 && clipInPoint < titleThemeDuration) {
            clipInPoint = titleThemeDuration;
        }
        NvsAVFileInfo avFileInfo = streamingContext.getAVFileInfo(path);
        if (avFileInfo != null) {
            originalDuration = avFileInfo.getDuration();
            trimOut = originalDuration;
        }
        long clipOutPoint = clipInPoint + originalDuration;
        audioClip.setOriginalDuring(originalDuration);
        audioClip.setInPoint(clipInPoint);
        audioClip.setOutPoint(clipOutPoint);
        audioClip.setTrimIn(trimIn);
        audioClip.setTrimOut(trimOut);
        audioClip.setFilePath(path);
        audioClip.setAudioType(mAudioTypeNew);
        audioClip.setDrawText(titleText);
        addAudioClip(audioClip);
        return audioClip;
    }

    /**
     * 根据轨道和索引time获取clip
     *
     * @param trackIndex
     * @param time
     */
    public MeicamVideoClip getVideoClipAt(int trackIndex, long time) {
        List<MeicamVideoTrack> videoTrackList = TimelineData.getInstance().getMeicamVideoTrackList();
        if (CollectionUtils2.isEmpty(videoTrackList)) {
            return null;
        }
        if (trackIndex >= videoTrackList.size()) {
            return null;
        }
        MeicamVideoTrack videoTrack = videoTrackList.get(trackIndex);
        List<ClipInfo> clipInfoList = videoTrack.getClipInfoList();
        if (CollectionUtils2.isEmpty(clipInfoList)) {
            return null;
        }
        for (ClipInfo info : clipInfoList) {
            if (info.getInPoint() <= time && info.getOutPoint() > time) {
                return (MeicamVideoClip) info;
            }
        }
        return null;
    }

    /**
     * 创建视频video
     *
     * @param mMediaData
     */
    public MeicamVideoClip createVideoClip(MediaData mMediaData) {
        String imagePath = StringDecoder.decode("");
        long imageDuration = mMediaData.getDuration() * 1000L;

        NvsAVFileInfo avFileInfo = streamingContext.getAVFileInfo(mMediaData.getPath());
        if (mMediaData.getType() == 1) {
            imagePath = StringDecoder.decode("");
            if (avFileInfo != null) {
                imageDuration = avFileInfo.getDuration();
            }
        } else {
            imageDuration = 4000000L;
        }
        MeicamVideoClip mainVideoClip = new MeicamVideoClip(mMediaData.getPath(), imagePath,
                imageDuration);
        if (avFileInfo != null) {
            NvsSize nvsSize = avFileInfo.getVideoStreamDimension(0);
            int videoRotation = avFileInfo.getVideoStreamRotation(0);
            if (videoRotation == 1 || videoRotation == 3) {
                mainVideoClip.setOriginalWidth(nvsSize.height);
                mainVideoClip.setOriginalHeight(nvsSize.width);
            } else {
                mainVideoClip.setOriginalWidth(nvsSize.width);
                mainVideoClip.setOriginalHeight(nvsSize.height);
            }
        }
        return mainVideoClip;
    }

    /**
     * 设置草稿箱路径
     */
    public void setDraftDir2(String draftDir) {
        TimelineData.getInstance().setDraftDir(draftDir);
    }

    /**
     * 创建主轨道
     */
    public void buildMainTrack(List<MediaData> mediaDataList) {
        if (mediaDataList != null && mediaDataList.size() > 0) {
            ArrayList<MeicamVideoClip> mainTrackList = new ArrayList<>();
            for (MediaData mediaData : mediaDataList) {
                MeicamVideoClip mainVideoClip = createVideoClip(mediaData);
                mainTrackList.add(mainVideoClip);
            }
            TimelineData.getInstance().setVideoResolution(
                    ImageLoader.getVideoResolution(mainTrackList.get(0).getFilePath()));
            TimelineDataUtil.setMainTrackData(mainTrackList);
            TimelineData.getInstance().setMakeRatio(0);
        }

    }

    /**
     * 添加音频Clip
     */
    public boolean addAudioClip(MeicamAudioClip innerAudioClip) {
        if (innerAudioClip == null) {
            return false;
        }
        if (timeline == null) {
            return false;
        }
        int audioTrackCount = timeline.audioTrackCount();
        boolean canAddClip = false;
        NvsAudioTrack nvsAudioTrack = null;
        NvsAudioClip nvsAudioClip;
        for (int i = 0; i < audioTrackCount; i++) {
            nvsAudioTrack = timeline.getAudioTrackByIndex(i);
            nvsAudioClip = nvsAudioTrack.getClipByIndex(nvsAudioTrack.getClipCount() - 1);
            if (nvsAudioClip == null || innerAudioClip.getInPoint() >= nvsAudioClip.getOutPoint()) {
                canAddClip = true;
                innerAudioClip.setIndex(i);
                break;
            }
        }
        if (!canAddClip) {
            if (timeline.audioTrackCount() < 16) {
                innerAudioClip.setIndex(audioTrackCount);
                nvsAudioTrack = timeline.appendAudioTrack();
            } else {
                ToastUtil.showToast(String.format(ResourceUtils.getString(R.string.audio_max_track),
                        16));
                return false;
            }
        }
        NvsAudioClip nvsAudioClip1 = innerAudioClip.bindToTimeline(nvsAudioTrack);
        if (nvsAudioClip1 != null) {
            TimelineDataUtil.addAudioClipInfoByTrackIndex(nvsAudioTrack, innerAudioClip);
            TimelineDataUtil.setThemeQuiet(timeline);
            return true;
        }
        return false;
    }

    public MeicamVideoClip createFxVideoClip(MediaData mMediaData) {
        MeicamVideoClip mainVideoClip = createVideoClip(mMediaData);
        if (!TextUtils.isEmpty(mainVideoClip.getFilePath())) {
            long inPoint = streamingManager.getCurrentPosition();
            MeicamVideoFx meicamVideoFx = new MeicamVideoFx();
            meicamVideoFx.setDesc(StringDecoder.decode(""));
            meicamVideoFx.setFloatVal(StringDecoder.decode(""), 0.8f);
            meicamVideoFx.setFloatVal(StringDecoder.decode(""), 0.8f);
            meicamVideoFx.setFloatVal(StringDecoder.decode(""), 0.0f);
            meicamVideoFx.setFloatVal(StringDecoder.decode(""), 0.0f);
            meicamVideoFx.setFloatVal(StringDecoder.decode(""), 0.0f);
            meicamVideoFx.setType(StringDecoder.decode(""));
            meicamVideoFx.setSubType(StringDecoder.decode(""));
            mainVideoClip.getVideoFxs().add(meicamVideoFx);
            mainVideoClip.setInPoint(inPoint);
            mainVideoClip.setTrimIn(0);
            long trimOut = mainVideoClip.getOrgDuration();
            if (mainVideoClip.getVideoType().equals(StringDecoder.decode(""))) {
                mainVideoClip.setTrimIn(3600000000L);
                mainVideoClip.setTrimOut(mainVideoClip.getTrimIn() + 4000000L);
            } else {
                mainVideoClip.setTrimOut(trimOut);
            }
            mainVideoClip.setOutPoint(inPoint +
                    mainVideoClip.getTrimOut() - mainVideoClip.getTrimIn());
        }
        return mainVideoClip;
    }

    public void shiftTimelineClips(long timeOffset) {

        List<MeicamStickerCaptionTrack> trackList = TimelineData.getInstance()
                .getMeicamStickerCaptionTrackList();
        for (MeicamStickerCaptionTrack track : trackList) {
            List<ClipInfo> clipInfoList = track.getClipInfoList();
            for (ClipInfo clip : clipInfoList) {
                clip.setInPoint(clip.getInPoint() + timeOffset);
                clip.setOutPoint(clip.getOutPoint() + timeOffset);
                if (clip instanceof MeicamStickerClip) {
                    NvsTimelineAnimatedSticker sticker = ((MeicamStickerClip) clip).getObject();
                    if (timeOffset > 0) {
                        sticker.changeOutPoint(clip.getOutPoint());
                        sticker.changeInPoint(clip.getInPoint());
                    } else {
                        sticker.changeInPoint(clip.getInPoint());
                        sticker.changeOutPoint(clip.getOutPoint());
                    }
                } else if (clip instanceof MeicamCaptionClip) {
                    NvsTimelineCaption caption = ((MeicamCaptionClip) clip).getObject();
                    if (timeOffset > 0) {
                        caption.changeOutPoint(clip.getOutPoint());
                        caption.changeInPoint(clip.getInPoint());
                    } else {
                        caption.changeInPoint(clip.getInPoint());
                        caption.changeOutPoint(clip.getOutPoint());
                    }
                } else if (clip instanceof MeicamCompoundCaptionClip) {
                    NvsTimelineCompoundCaption compoundCaption =
                            ((MeicamCompoundCaptionClip) clip).getObject();
                    if (timeOffset > 0) {
                        compoundCaption.changeOutPoint(clip.getOutPoint());
                        compoundCaption.changeInPoint(clip.getInPoint());
                    } else {
                        compoundCaption.changeInPoint(clip.getInPoint());
                        compoundCaption.changeOutPoint(clip.getOutPoint());
                    }
                }
            }
        }
    }

    public void loadTimeline() {
        this.timeline = streamingManager.getTimeline();
    }

    public NvsStreamingContext getStreamingContext() {
        return streamingContext;
    }

    public CaptionEditor getStreamingManager() {
        return streamingManager;
    }

    public NvsTimeline getTimeline() {
        return timeline;
    }

    public boolean applyTitleTheme() {
        NvsTimelineCaption firstTitleCaption = timeline.getFirstCaption();
        if (firstTitleCaption != null && firstTitleCaption.getRoleInTheme() == 1) {
            if (timelineData.getMeicamTheme() != null) {
                firstTitleCaption.setText(timelineData.getMeicamTheme().getThemeTitleText());
            }
            return true;
        }
        return false;
    }

    public long getTitleThemeDuration() {
        return timelineData.getTitleThemeDuration();
    }

    public long getBaseDuration() {
        return streamingManager.getCurrentPosition();
    }

    /** Whether the project opens with its playhead past the start (a project opened again where it was left). */
    public boolean hasSeekPosition() {
        return getSeekPosition() > 0;
    }

    /** Where the playhead of the open project stands (microseconds). */
    public long getSeekPosition() {
        return getBaseDuration();
    }

    public int getStreamingEngineState() {
        return streamingContext.getStreamingEngineState();
    }

    public ArrayList<MultiThumbnailSequenceView.ThumbnailItem> getThumbnailClips() {
        NvsVideoTrack videoTrack = timeline.getVideoTrackByIndex(0);
        if (videoTrack != null) {
            int videoClipCount = videoTrack.getClipCount();
            ArrayList<MultiThumbnailSequenceView.ThumbnailItem> thumbnailItemList = new ArrayList<>();
            for (int index = 0; index < videoClipCount; index++) {
                NvsVideoClip clip = videoTrack.getClipByIndex(index);
                if (clip != null) {
                    MultiThumbnailSequenceView.ThumbnailItem item = new MultiThumbnailSequenceView.ThumbnailItem();
                    if (placeholderPath.equals(clip.getFilePath())) {
                        item.filePath = placeholderLabel;
                    } else {
                        item.filePath = clip.getFilePath();
                    }
                    item.trimIn = clip.getTrimIn();
                    item.trimOut = clip.getTrimOut();
                    item.inPoint = clip.getInPoint();
                    item.outPoint = clip.getOutPoint();
                    item.isFixed = false;
                    item.isMuted = false;
                    thumbnailItemList.add(item);
                }
            }
            return thumbnailItemList;
        }
        return null;
    }

    /**
     * 判断当前时间戳下，所选中的片段信息
     */
    public MeicamVideoClip getSelectedClip() {
        long currentPos = getBaseDuration();
        if (timelineData.isAddTitleTheme() && currentPos < getTitleThemeDuration()) {
            currentPos = getTitleThemeDuration();
        }
        NvsVideoTrack videoTrack = timeline.getVideoTrackByIndex(0);
        if (videoTrack == null) {
            return null;
        }
        NvsVideoClip videoClip = videoTrack.getClipByTimelinePosition(currentPos);
        if (videoClip == null) {
            return null;
        }
        int clipIndex = videoClip.getIndex();
        List<ClipInfo> clipInfoList = TimelineDataUtil.getMainTrack().getClipInfoList();
        if (clipInfoList == null || clipInfoList.size() <= clipIndex) {
            return null;
        }
        MeicamVideoClip meicamVideoClip = (MeicamVideoClip) clipInfoList.get(clipIndex);
        TimelineData.getInstance().setSelectedMeicamClipInfo(meicamVideoClip);
        return meicamVideoClip;
    }

    /**
     * 判断当前时间戳下选择的片段索引
     */
    public int getClipIndexAtPosition() {
        NvsVideoTrack videoTrack = timeline.getVideoTrackByIndex(0);
        if (videoTrack == null) {
            return 0;
        }
        long currentPos = streamingManager.getCurrentPosition();
        int clipCount = videoTrack.getClipCount();
        NvsVideoClip videoClip = videoTrack.getClipByTimelinePosition(currentPos);
        if (videoClip == null) {
            LogUtil.e(StringDecoder.decode("") + currentPos);
            return 0;
        }
        int curClipIndex = videoClip.getIndex();
        if (placeholderPath.equals(videoClip.getFilePath())) {
            curClipIndex = clipCount - 1;
        } else {
            long difVal = videoClip.getOutPoint() - videoClip.getInPoint();
            if (currentPos > videoClip.getInPoint() + difVal / 2) {
                curClipIndex++;
            }
        }
        return curClipIndex;
    }

    /**
     * 以主轨长度为准，如果主轨小于其他轨道，则增加主轨最后一个视频的长度或者增加一个占位图，反之，则减去长度
     */
    public boolean adjustMainTrackDuration() {
        long otherTrackLength = TimelineDataUtil.getOtherTrackMaxDuration();
        MeicamVideoTrack mainTrack = TimelineDataUtil.getMainTrack();
        long mainTrackLength = TimelineDataUtil.getMainTrackDuration();
        if (BuildConfig.DEBUG)
            Log.d(logTag, StringDecoder.decode("")
                    + mainTrackLength + StringDecoder.decode("") + otherTrackLength);
        if (otherTrackLength > mainTrackLength) {
            long difTime = otherTrackLength - mainTrackLength;
            //判断最后一段是否是占位图
            MeicamVideoClip mainTrackLastVideoClip = TimelineDataUtil.getMainTrackLastClip();
            if (mainTrackLastVideoClip != null
                    && mainTrackLastVideoClip.getVideoType().equals(StringDecoder.decode(""))) {
                mainTrackLastVideoClip.setOutPoint(mainTrackLastVideoClip.getOutPoint() + difTime);
                mainTrackLastVideoClip.setTrimOut(mainTrackLastVideoClip.getTrimOut() + difTime);
                NvsVideoClip videoClip = mainTrackLastVideoClip.getObject();
                if (videoClip != null) {
                    videoClip.changeTrimOutPoint(mainTrackLastVideoClip.getTrimOut(), false);
                }
                if (BuildConfig.DEBUG)
                    Log.d(logTag, StringDecoder.decode("") + mainTrackLastVideoClip.getTrimIn() +
                            " " + mainTrackLastVideoClip.getTrimOut() +
                            " " + mainTrackLastVideoClip.getInPoint() + "  " + mainTrackLastVideoClip.getOutPoint());
            } else {
                MeicamVideoClip videoClip = new MeicamVideoClip(placeholderPath, StringDecoder.decode(""),
                        7200000000L);
                videoClip.setTrimIn(3600000000L);
                videoClip.setTrimOut(difTime + 3600000000L);
                NvsVideoClip videoClip1 = videoClip.appendToTimeline(mainTrack.getObject());
                if (videoClip1 != null) {
                    videoClip.setInPoint(videoClip1.getInPoint());
                }
                videoClip.setOutPoint(otherTrackLength);
                mainTrack.getClipInfoList().add(videoClip);
                if (BuildConfig.DEBUG)
                    Log.d(logTag, StringDecoder.decode("") + videoClip.getTrimIn() +
                            " " + videoClip.getTrimOut() + " " + videoClip.getInPoint() + "  " + videoClip.getOutPoint());
            }
            return true;
        }

        //主轨多出的时长不小于最后占位片段的时长时删除该片段，否则缩短该片段
        MeicamVideoClip mainTrackLastVideoClip = TimelineDataUtil.getMainTrackLastClip();
        //判断最后一段是否是占位图
        if (mainTrackLastVideoClip != null
                && mainTrackLastVideoClip.getVideoType().equals(StringDecoder.decode(""))) {
            long imageClipDuration = mainTrackLastVideoClip.getOutPoint() - mainTrackLastVideoClip.getInPoint();
            if (BuildConfig.DEBUG) {
                //时间差，包含最后图片的时间
                long timeDif = mainTrackLength - otherTrackLength;
                Log.d(logTag, StringDecoder.decode("") + timeDif);
                Log.d(logTag, StringDecoder.decode("") + mainTrackLastVideoClip.getOutPoint()
                        + StringDecoder.decode("") + mainTrackLastVideoClip.getInPoint());
                Log.d(logTag, StringDecoder.decode("") + imageClipDuration);
            }

            long timeDif = mainTrackLength - otherTrackLength;
            if (timeDif >= imageClipDuration) {
                MeicamVideoTrack videoTrack = TimelineDataUtil.getMainTrack();
                NvsVideoTrack videoTrackNvs = videoTrack.getObject();
                if (videoTrackNvs == null) {
                    LogUtil.e(StringDecoder.decode(""));
                    return false;
                }
                videoTrackNvs.removeClip(videoTrackNvs.getClipCount() - 1, false);
                videoTrack.getClipInfoList().remove(videoTrack.getClipInfoList().size() - 1);
                if (BuildConfig.DEBUG)
                    Log.d(logTag, StringDecoder.decode("") + mainTrackLastVideoClip.getTrimIn() +
                            " " + mainTrackLastVideoClip.getTrimOut() +
                            " " + mainTrackLastVideoClip.getInPoint() + "  " + mainTrackLastVideoClip.getOutPoint());
            } else {
                mainTrackLastVideoClip.setOutPoint(mainTrackLastVideoClip.getOutPoint() - timeDif);
                mainTrackLastVideoClip.setTrimOut(mainTrackLastVideoClip.getTrimOut() - timeDif);
                NvsVideoClip videoClip = mainTrackLastVideoClip.getObject();
                if (videoClip != null) {
                    videoClip.changeTrimOutPoint(mainTrackLastVideoClip.getTrimOut(), false);
                    if (BuildConfig.DEBUG)
                        Log.d(logTag, StringDecoder.decode("") + mainTrackLastVideoClip.getTrimIn() +
                                " " + mainTrackLastVideoClip.getTrimOut() +
                                " " + mainTrackLastVideoClip.getInPoint() + "  " + mainTrackLastVideoClip.getOutPoint());
                } else {
                    if (BuildConfig.DEBUG)
                        Log.d(logTag, StringDecoder.decode(""));
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        if (streamingContext != null) {
            streamingContext.stop();
        }
        super.onPause();
    }
}
