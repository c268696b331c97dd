package renvolix;

public interface ProgressListener4 extends DecoderPipeline<TimestampedItem, PoolTask, FetchException> {
    void onTimeChanged(long newPositionUs);
}
