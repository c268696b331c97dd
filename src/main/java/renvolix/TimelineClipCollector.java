package renvolix;

import android.text.TextUtils;

import com.meicam.sdk.NvsAudioClip;
import com.meicam.sdk.NvsAudioTrack;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoClip;
import com.veltatix.engine.bean.ClipInfo;
import com.veltatix.engine.bean.MeicamAudioClip;
import com.veltatix.engine.bean.MeicamAudioTrack;
import com.veltatix.engine.bean.MeicamCaptionClip;
import com.veltatix.engine.bean.MeicamCompoundCaptionClip;
import com.veltatix.engine.bean.MeicamStickerCaptionTrack;
import com.veltatix.engine.bean.MeicamStickerClip;
import com.veltatix.engine.bean.MeicamTimelineVideoFxClip;
import com.veltatix.engine.bean.MeicamTimelineVideoFxTrack;
import com.veltatix.engine.bean.MeicamVideoClip;
import com.veltatix.engine.bean.MeicamVideoTrack;
import com.veltatix.engine.bean.TimelineData;
import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 将Timeline 中所有种类的Clip信息收集起来，为剪辑的快捷操作提供便利。
 */
@Deprecated
public class TimelineClipCollector {

    private static TimelineClipCollector sInstance;

    private TimelineClipCollector() {
    }

    public static TimelineClipCollector getInstance() {
        if (sInstance == null) {
            synchronized (TimelineClipCollector.class) {
                if (sInstance == null) {
                    sInstance = new TimelineClipCollector();
                }
            }
        }
        return sInstance;
    }

    /**
     * 构建音频的clip信息
     *
     * @return 以Track Index为Key的clip集合
     */
    private HashMap<Integer, List<ClipItem>> buildAudioClipMap() {
        List<MeicamAudioTrack> audioTrackList = TimelineData.getInstance().getMeicamAudioTrackList();
        HashMap<Integer, List<ClipItem>> clipMap = new HashMap<>();
        if (audioTrackList == null || audioTrackList.size() <= 0) {
            return clipMap;
        }
        for (int i = 0; i < audioTrackList.size(); i++) {
            MeicamAudioTrack myTrack = audioTrackList.get(i);
            List<MeicamAudioClip> clipInfoList = (List) myTrack.getClipInfoList();
            for (int j = 0; j < clipInfoList.size(); j++) {
                MeicamAudioClip meicamAudioClip = clipInfoList.get(j);
                addAudioClip(clipMap, meicamAudioClip);
            }
        }
        return clipMap;
    }

    /**
     * 获取下一个编号：取音频类型为1的片段文字中第2个字符之后的数字的最大值，再加一
     */
    public int getNextClipId(HashMap<Integer, List<ClipItem>> clipMap) {
        int id = 0;
        for (int i = 0; i < clipMap.size(); i++) {
            List<ClipItem> audioItems = clipMap.get(i);
            if (audioItems == null) {
                continue;
            }
            for (int j = 0; j < audioItems.size(); j++) {
                ClipItem item = audioItems.get(j);
                int trackType = item.getAudioType();
                if (trackType == 1) {
                    String name = item.getText();
                    if (!TextUtils.isEmpty(name)) {
                        name.replaceAll(" ", "");
                        name = name.substring(2);
                        if (!TextUtils.isEmpty(name)) {
                            try {
                                int num = Integer.parseInt(name);
                                if (num > id)
                                    id = num;
                            } catch (Exception e) {
                                AppLogger.error(e.toString());
                            }
                        }
                    }
                }
            }
        }
        return id + 1;
    }

    /**
     * 查找指定track index，以及指定位置的clip信息；未找到时返回null
     */
    public TimelineSelectedItem findClip(HashMap<Integer, List<ClipItem>> clipMap, int trackIndex, long inPoint) {
        if (clipMap == null) {
            return null;
        }
        List<ClipItem> clipItems = clipMap.get(trackIndex);
        if (clipItems == null) {
            return null;
        }
        ClipItem clipItem = null;
        for (int i = 0; i < clipItems.size(); i++) {
            if (inPoint == clipItems.get(i).getInPoint()) {
                clipItem = clipItems.get(i);
                break;
            }
        }
        return (TimelineSelectedItem) clipItem;
    }

    /**
     * 构建指定剪辑类型的clip数据信息
     */
    public HashMap<Integer, List<ClipItem>> buildClipMapByType(String clipType) {
        HashMap<Integer, List<ClipItem>> clipMap = new HashMap<>();
        if (StringDecoder.decode("").equals(clipType) ||
                StringDecoder.decode("").equals(clipType) ||
                StringDecoder.decode("").equals(clipType))
            clipMap = buildStickerClipMap();
        else if (StringDecoder.decode("").equals(clipType))
            clipMap = buildVideoFxClipMap();
        else if (StringDecoder.decode("").equals(clipType))
            clipMap = buildAudioClipMap();
        else if (StringDecoder.decode("").equals(clipType) ||
                StringDecoder.decode("").equals(clipType))
            clipMap = buildVideoClipMap();
        return clipMap;
    }

    /**
     * 将指定的音轨clip信息移除
     */
    public HashMap<Integer, List<ClipItem>> removeAudioClip(HashMap<Integer, List<ClipItem>> clipMap, MeicamAudioClip clip) {
        for (int trackType = 0; trackType < clipMap.size(); trackType++) {
            List<ClipItem> audioItems = clipMap.get(trackType);
            for (int j = 0; j < audioItems.size(); j++) {
                ClipItem item = audioItems.get(j);
                if (item.getTrackIndex() == clip.getTrackIndex() &&
                        item.getInPoint() == clip.getInPoint()) {
                    audioItems.remove(item);
                    return clipMap;
                }
            }
        }
        return clipMap;
    }

    /**
     * 新插入的音轨clip信息写入clip集合中
     */
    public HashMap<Integer, List<ClipItem>> insertAudioClip(HashMap<Integer, List<ClipItem>> clipMap,
                                                            MeicamAudioClip clip,
                                                            NvsTimeline timeline) {
        if (clip == null) {
            return clipMap;
        }
        if (timeline == null) {
            return clipMap;
        }
        boolean isAdded = false;
        int audioCount = timeline.audioTrackCount();
        for (int i = 0; i < audioCount; i++) {
            NvsAudioTrack nvsAudioTrack = timeline.getAudioTrackByIndex(i);
            // Check if this audio track can contain this recorded audio file
            int trackClipCount = nvsAudioTrack.getClipCount();
            NvsAudioClip lastClip = nvsAudioTrack.getClipByIndex(trackClipCount - 1);
            if (lastClip == null || clip.getInPoint() >= lastClip.getOutPoint()) {
                isAdded = true;
                clip.setTrackIndex(i);
                break;
            }

        }
        if (!isAdded) {
            clip.setTrackIndex(audioCount);
        }
        return addAudioClip(clipMap, clip);
    }

    /**
     * 构建除主轨外的视频Clip 列表
     *
     * @return 以Track Index - 1为Key的clip集合
     */
    public HashMap<Integer, List<ClipItem>> buildVideoClipMap() {
        List<MeicamVideoTrack> videoTrackList = TimelineData.getInstance().getMeicamVideoTrackList();
        HashMap<Integer, List<ClipItem>> clipMap = new HashMap<>();
        if (videoTrackList == null || videoTrackList.size() < 1) {
            return clipMap;
        }
        for (int i = 1; i < videoTrackList.size(); i++) {
            MeicamVideoTrack track = videoTrackList.get(i);
            if (track.getIndex() == 0) {
                continue;
            }
            List<MeicamVideoClip> clipInfoList = (List) track.getClipInfoList();
            if (clipInfoList == null || clipInfoList.isEmpty()) {
                continue;
            }
            int trackIndex = track.getIndex() - 1;
            for (int j = 0; j < clipInfoList.size(); j++) {
                MeicamVideoClip meicamVideoClip = clipInfoList.get(j);
                NvsVideoClip vClip = meicamVideoClip.getObject();
                ClipItemImpl clipItem = new ClipItemImpl();
                if (!TextUtils.isEmpty(meicamVideoClip.getCurveSpeedName())) {
                    clipItem.setCurveSpeedName(meicamVideoClip.getCurveSpeedName());
                }
                clipItem.setSpeed(meicamVideoClip.getSpeed());
                clipItem.setInPoint(meicamVideoClip.getInPoint());
                clipItem.setTrimOut(meicamVideoClip.getTrimOut());
                clipItem.setTrimIn(meicamVideoClip.getTrimIn());
                if (vClip == null) {
                    AppLogger.error(StringDecoder.decode(""), StringDecoder.decode(""));
                    continue;
                }
                if (vClip.getVideoType() == 0) {
                    clipItem.setClipType(StringDecoder.decode(""));
                } else {
                    clipItem.setClipType(StringDecoder.decode(""));
                }
                clipItem.setTrackIndex(trackIndex);
                if (meicamVideoClip.getVideoReverse()) {
                    clipItem.setFilePath(meicamVideoClip.getReverseFilePath());
                } else {
                    clipItem.setFilePath(meicamVideoClip.getFilePath());
                }
                clipItem.setNvsObject(vClip);
                if (clipMap.containsKey(trackIndex)) {
                    List<ClipItem> list = clipMap.get(trackIndex);
                    list.add(clipItem);
                } else {
                    List<ClipItem> list = new ArrayList<>();
                    list.add(clipItem);
                    clipMap.put(trackIndex, list);
                }
            }
        }
        return clipMap;
    }

    /**
     * 新增加的音频片段写入到Clip 集合中
     */
    public HashMap<Integer, List<ClipItem>> addAudioClip(HashMap<Integer, List<ClipItem>> clipMap, MeicamAudioClip clip) {
        int audioCount = clip.getTrackIndex();
        List<ClipItem> list;
        if (clipMap.get(audioCount) == null) {
            list = new ArrayList<>();
        } else {
            list = clipMap.get(audioCount);
        }
        ClipItem item = new ClipItemImpl();
        item.setFadeInDuration(clip.getFadeInDuration());
        item.setFadeOutDuration(clip.getFadeOutDuration());
        item.setTrimOut(clip.getTrimOut());
        item.setTrimIn(clip.getTrimIn());
        item.setInPoint(clip.getInPoint());
        item.setTrackIndex(audioCount);
        item.setClipType(StringDecoder.decode(""));
        item.setText(clip.getDrawText());
        item.setSpeed(clip.getSpeed());
        item.setAudioType(clip.getAudioType());
        item.setFilePath(clip.getFilePath());
        item.setNvsObject(clip.getObject());
        list.add(item);
        clipMap.put(audioCount, list);
        return clipMap;
    }

    /**
     * 构建视频效果Clip集合，没有数据时返回null
     *
     * @return 以0为Key的clip集合
     */
    public HashMap<Integer, List<ClipItem>> buildVideoFxClipMap() {
        List<MeicamTimelineVideoFxTrack> fxTrackList = TimelineData.getInstance().getMeicamTimelineVideoFxTrackList();
        if (com.veltatix.base.utils.CollectionUtils.isEmpty(fxTrackList)) {
            return null;
        }
        MeicamTimelineVideoFxTrack fxTrack = fxTrackList.get(0);
        List<MeicamTimelineVideoFxClip> clipInfoList = (List) fxTrack.getClipInfoList();
        if (com.veltatix.base.utils.CollectionUtils.isEmpty(clipInfoList)) {
            return null;
        }
        HashMap<Integer, List<ClipItem>> clipMap = new HashMap<>();
        List<ClipItem> list = new ArrayList<>();
        for (int i = 0; i < clipInfoList.size(); i++) {
            MeicamTimelineVideoFxClip fxClip = clipInfoList.get(i);
            ClipItemImpl item = new ClipItemImpl();
            item.setInPoint(fxClip.getInPoint());
            item.setTrimIn(3600000000L);
            item.setTrimOut(fxClip.getOutPoint() +
                            3600000000L
                            - fxClip.getInPoint()
            );
            item.setTrackIndex(0);
            item.setSubType(1);
            item.setClipType(StringDecoder.decode(""));
            item.setNvsObject(fxClip.getObject());
            item.setText(fxClip.getDisplayName());
            list.add(item);
        }
        clipMap.put(0, list);
        return clipMap;
    }

    /**
     * 构建贴纸字幕片段集合
     *
     * @return 以Track Index为Key的clip集合
     */
    public HashMap<Integer, List<ClipItem>> buildStickerClipMap() {
        List<MeicamStickerCaptionTrack> stickerCaptionTrackList = TimelineData.getInstance().getMeicamStickerCaptionTrackList();
        HashMap<Integer, List<ClipItem>> clipMap = new HashMap<>();
        for (MeicamStickerCaptionTrack track : stickerCaptionTrackList) {
            List<ClipInfo> clipInfoList = track.getClipInfoList();
            if (com.veltatix.base.utils.CollectionUtils.isEmpty(clipInfoList)) {
                continue;
            }
            int trackIndex = track.getIndex();
            for (ClipInfo info : clipInfoList) {
                ClipItemImpl item = new ClipItemImpl();
                item.setInPoint(info.getInPoint());
                item.setTrimIn(3600000000L);
                item.setTrimOut(info.getOutPoint() +
                                3600000000L -
                                info.getInPoint()
                );
                item.setTrackIndex(trackIndex);
                item.setNvsObject(info.getObject());
                if (info instanceof MeicamStickerClip) {
                    MeicamStickerClip stickerClip = (MeicamStickerClip) info;
                    if (((MeicamStickerClip) info).isCustomSticker()) {
                        item.setImagePath(stickerClip.getCustomanimatedStickerImagePath());
                    } else {
                        item.setImagePath(stickerClip.getCoverImagePath());
                    }
                    item.setClipType(StringDecoder.decode(""));
                } else if (info instanceof MeicamCaptionClip) {
                    MeicamCaptionClip captionClip = (MeicamCaptionClip) info;
                    item.setClipType((StringDecoder.decode("")));
                    item.setText(captionClip.getText());
                } else if (info instanceof MeicamCompoundCaptionClip) {
                    MeicamCompoundCaptionClip captionClip = (MeicamCompoundCaptionClip) info;
                    item.setClipType((StringDecoder.decode("")));
                    item.setText(captionClip.getCompoundCaptionItems().
                            get(captionClip.getItemSelectedIndex()).getText());
                }
                if (clipMap.containsKey(trackIndex)) {
                    List<ClipItem> list = clipMap.get(trackIndex);
                    list.add(item);
                } else {
                    List<ClipItem> list = new ArrayList<>();
                    list.add(item);
                    clipMap.put(trackIndex, list);
                }
            }
        }
        return clipMap;
    }
}
