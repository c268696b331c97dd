package renvolix;

/**
 * One clip as the editor's timeline tracks show it: where it sits (track, in point, trimmed
 * range), what it is (clip type, sub type, audio type), its label and the engine object behind it.
 * TimelineClipCollector builds these from the timeline model.
 */
public interface ClipItem {

    int getTrackIndex();

    void setTrackIndex(int trackIndex);

    long getInPoint();

    void setInPoint(long inPoint);

    void setTrimIn(long trimIn);

    void setTrimOut(long trimOut);

    void setFadeInDuration(long fadeInDuration);

    void setFadeOutDuration(long fadeOutDuration);

    void setClipType(String clipType);

    String getType();

    String getText();

    void setText(String text);

    void setSpeed(float speed);

    int getAudioType();

    void setAudioType(int audioType);

    void setFilePath(String filePath);

    Object getNvsObject();

    void setNvsObject(Object nvsObject);
}
