package renvolix;

public interface MediaSource {
    SeekPoints getFrame(long targetUs);
    boolean isReady();
    long getDuration();
}
