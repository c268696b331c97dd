package renvolix;

/**
 * One clip as the editor's track view shows and selects it: its track and place on the timeline
 * (in point, trimmed range, speed), what it is (type "video", "image", "audio", "sticker",
 * "caption", "compound_caption" or "timelineVideoFx"), its label and the engine object behind it.
 * TimelineTrackUtil builds these from the timeline model; a recording fills in its length and wave
 * as it goes. It is the ClipItem that TimelineClipCollector builds (ClipItemImpl): the interface's
 * values are these fields (its clip type the type, its text the label).
 */
public abstract class TimelineSelectedItem implements ClipItem {
    public int trackIndex;
    public int layer;
    public long inPoint;
    public long trimIn;
    public long trimOut;
    public long fadeInDuration;
    public long fadeOutDuration;
    public double speed = 1.0d;
    public String curveSpeedName;
    public String type;
    public int audioType;
    public String filePath;
    public String iconFilePath;
    public String displayText;
    public Object nvsObject;
    // a recording in progress: its length so far, its wave and the playhead's offset in the clip
    public long duration;
    public float[] waveData;
    public long clipOffset;

    @Override
    public int getTrackIndex() {
        return trackIndex;
    }

    @Override
    public void setTrackIndex(int trackIndex) {
        this.trackIndex = trackIndex;
    }

    @Override
    public long getInPoint() {
        return inPoint;
    }

    @Override
    public void setInPoint(long inPoint) {
        this.inPoint = inPoint;
    }

    @Override
    public void setTrimIn(long trimIn) {
        this.trimIn = trimIn;
    }

    @Override
    public void setTrimOut(long trimOut) {
        this.trimOut = trimOut;
    }

    @Override
    public void setFadeInDuration(long fadeInDuration) {
        this.fadeInDuration = fadeInDuration;
    }

    @Override
    public void setFadeOutDuration(long fadeOutDuration) {
        this.fadeOutDuration = fadeOutDuration;
    }

    @Override
    public void setClipType(String clipType) {
        this.type = clipType;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getText() {
        return displayText;
    }

    @Override
    public void setText(String text) {
        this.displayText = text;
    }

    @Override
    public void setSpeed(float speed) {
        this.speed = speed;
    }

    @Override
    public int getAudioType() {
        return audioType;
    }

    @Override
    public void setAudioType(int audioType) {
        this.audioType = audioType;
    }

    @Override
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public Object getNvsObject() {
        return nvsObject;
    }

    @Override
    public void setNvsObject(Object nvsObject) {
        this.nvsObject = nvsObject;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setWaveData(float[] waveData) {
        this.waveData = waveData;
    }

    /** A recording's length so far, in milliseconds: the playhead's offset in the clip (microseconds). */
    public void setRecordLength(int recordLength) {
        this.clipOffset = recordLength * 1000L;
    }
}
