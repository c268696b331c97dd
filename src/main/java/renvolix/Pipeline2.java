/*
 * Interface for releasing, listening and creating surfaces, with a shared default config.
 */
package renvolix;

public interface Pipeline2 {
    M3u8Parser DEFAULT_CONFIG = new M3u8Parser(17);

    void release();

    void setListener(SourceListener listener);

    TrackSink createSurface(int sourceId, int width);
}
