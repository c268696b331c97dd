package renvolix;

import java.util.List;

/**
 * Every method is abstract. Implementers must supply all eight methods here plus those inherited
 * from TrackSelection.
 */
public interface MediaRenderer extends com.google.android.exoplayer2.trackselection.TrackSelection {
    Object getClock();

    int getStatus();

    void render(long positionUs, long durationUs, List queue, LongCursor[] cursors);

    void reset();

    void setPlaybackSpeed(float speed);
    int skipBuffers(long positionUs, List queue);

    int getBufferedCount();

    void release();
}
