package renvolix;

/**
 * One clip as the editor's track view shows and selects it: its track and place on the timeline
 * (in point, trimmed range, speed), what it is (type "video", "image", "audio", "sticker",
 * "caption", "compound_caption" or "timelineVideoFx"), its label and the engine object behind it.
 * TimelineTrackUtil builds these from the timeline model; a recording fills in its length and wave
 * as it goes.
 */
public abstract class TimelineSelectedItem {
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
}
