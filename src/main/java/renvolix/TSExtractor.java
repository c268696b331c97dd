package renvolix;

import android.media.MediaFormat;

import java.nio.ByteBuffer;

/**
 * One track of a media file as a decoder reads it: its format, and its samples in order.
 */
public interface TSExtractor {

    MediaFormat getFormat();

    /**
     * Reads the next sample into buffer and moves past it; returns its size, or a negative value
     * at the end of the track.
     */
    int readSampleData(ByteBuffer buffer);

    /**
     * The time in microseconds of the sample that readSampleData read last.
     */
    long getSampleTime();

    /**
     * Moves to the sync sample at or before timeUs and returns the time that it reached.
     */
    long seekTo(long timeUs);

    void release();
}
