package renvolix;

import android.media.MediaExtractor;

/**
 * A media file opened for reading: its extractor (null when the file could not be opened) and the
 * index of its video track, -1 until one is found; sampleTime is the time of the last sample read.
 */
public final class ExtractorState {
    public MediaExtractor extractor;
    public int trackIndex;
    public long sampleTime;
}
