package renvolix;

/**
 * A chunkIndex of -1 means the chunk has no index.
 */
public abstract class BaseChunkHolder extends y10 {

  public final long chunkIndex;

  /**
   * @param dataSource The source from which the data should be loaded.
   * @param dataSpec Defines the data to be loaded.
   * @param chunkIndex The index of the chunk.
   */
  public BaseChunkHolder(
      lh0 dataSource,
      ph0 dataSpec,
      MediaFormat3 trackFormat,
      int trackSelectionReason,
      Object trackSelectionData,
      long startTimeUs,
      long endTimeUs,
      long chunkIndex) {
    super(dataSource,
            dataSpec,
            1,
            trackFormat,
            trackSelectionReason,
            trackSelectionData,
            startTimeUs,
            endTimeUs);
    this.chunkIndex = chunkIndex;
  }

  public abstract boolean isLoadFinished();

  /**
   * Returns the index after {@link #chunkIndex}, or -1 if the index is -1.
   */
  public long getNextChunkIndex() {
    // For example, 7 gives 8. -1 stays -1 rather than becoming 0.
    return chunkIndex != -1L ? chunkIndex + 1L : -1L;
  }

}
