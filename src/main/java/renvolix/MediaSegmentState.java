package renvolix;

public final class MediaSegmentState extends ViewBase {
    public Logger2 timelineRange;
    public long startTimeUs;
    public boolean isSelected;
}
