package renvolix;

public interface Pipeline2 {
    EventHelper DEFAULT_CONFIG = new EventHelper(17);

    void release();

    void setListener(SourceListener listener);

    TrackSink createSurface(int sourceId, int width);
}
