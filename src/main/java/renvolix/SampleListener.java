/*
 * Declares callbacks for track setup with a timestamp adjuster, pipeline and id generator, for
 * sample data that may throw CodedIoException, and for completion.
 */
package renvolix;

import com.google.android.exoplayer2.util.ParsableByteArray;

public interface SampleListener {
    void onFinished();

    void onSampleData(int i, ParsableByteArray audioBuffer) throws CodedIoException;

    void onTrackFormat(TimestampAdjuster format, Pipeline2 pipeline, IdGenerator idGenerator);
}
