package renvolix;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

/**
 * Hands a media source (a file descriptor, a byte buffer) to an extractor or a metadata
 * retriever, the role that CutoutHelper, ServiceDispatcher and TimelineTrackUtil implement.
 */
public interface DataSourceSetter {
    void setExtractorSource(MediaExtractor extractor, Object source) throws IOException;

    void setRetrieverSource(MediaMetadataRetriever retriever, Object source);
}
