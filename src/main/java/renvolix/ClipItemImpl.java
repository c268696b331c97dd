package renvolix;

/**
 * The plain ClipItem: each value is kept as it is set.
 */
public class ClipItemImpl implements ClipItem {
    private int trackIndex;
    private long inPoint;
    private long trimIn;
    private long trimOut;
    private long fadeInDuration;
    private long fadeOutDuration;
    private String clipType;
    private int subType;
    private String text;
    private float speed = 1.0f;
    private String curveSpeedName;
    private int audioType;
    private String filePath;
    private String imagePath;
    private Object nvsObject;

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
        this.clipType = clipType;
    }

    @Override
    public String getType() {
        return clipType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public void setText(String text) {
        this.text = text;
    }

    @Override
    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setCurveSpeedName(String curveSpeedName) {
        this.curveSpeedName = curveSpeedName;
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

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    @Override
    public Object getNvsObject() {
        return nvsObject;
    }

    @Override
    public void setNvsObject(Object nvsObject) {
        this.nvsObject = nvsObject;
    }
}
