package renvolix;

/**
 * Receives track format, sample data and completion; onSampleData may throw CodedIoException.
 */
public interface SampleListener {
    void onFinished();

    void onSampleData(int i, AudioBuffer audioBuffer) throws CodedIoException;

    void onTrackFormat(cg4 format, Pipeline2 pipeline, IdGenerator idGenerator);
}
