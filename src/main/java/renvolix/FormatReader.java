package renvolix;

import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Reads the first video track of a file through MediaExtractor. A file that cannot be opened, or
 * has no such track, gives a null format.
 */
public class FormatReader implements TSExtractor {
    public final MediaExtractor extractor = new MediaExtractor();
    public final String mimePrefix;
    public int trackIndex = -1;
    public long sampleTime;
    public boolean opened;

    public FormatReader(String path) {
        this(path, "video/");
    }

    public FormatReader(String path, String mimePrefix) {
        this.mimePrefix = mimePrefix;
        try {
            extractor.setDataSource(path);
            opened = true;
        } catch (IOException e) {
            opened = false;
        }
    }

    @Override
    public MediaFormat getFormat() {
        if (!opened) {
            return null;
        }
        // The first track whose mime type has the prefix is selected for reading.
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith(mimePrefix)) {
                trackIndex = i;
                extractor.selectTrack(i);
                return format;
            }
        }
        return null;
    }

    @Override
    public int readSampleData(ByteBuffer buffer) {
        buffer.clear();
        int size = extractor.readSampleData(buffer, 0);
        if (size < 0) {
            return -1;
        }
        // The time is kept before advancing, so getSampleTime tells the sample just read.
        sampleTime = extractor.getSampleTime();
        extractor.advance();
        return size;
    }

    @Override
    public long getSampleTime() {
        return sampleTime;
    }

    @Override
    public long seekTo(long timeUs) {
        extractor.seekTo(timeUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
        return extractor.getSampleTime();
    }

    @Override
    public void release() {
        extractor.release();
    }
}
