/*
 * Contract for a media extractor: sniff tests an input, setOutput attaches the output, read
 * consumes input, seek repositions, and release ends use.
 */
package renvolix;

import java.io.IOException;

public interface Extractor {
    void seek(long position, long timeUs);

    int read(ExtractorInput input, IntervalListener seekPosition) throws IOException;

    boolean sniff(ExtractorInput input) throws IOException;

    void setOutput(Pipeline2 output);

    void release();
}
