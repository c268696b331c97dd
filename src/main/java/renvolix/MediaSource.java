package renvolix;

public interface MediaSource {
    FrameInfo getFrame(long targetUs);
    boolean isReady();
    long getDuration();
}
