package renvolix;

/**
 * Thrown when a failure occurs writing to the AudioTrack.
 */
public final class AudioWriteException extends Exception {

  /** The {@link MediaFormat3} of the audio track being written to. */
  public final MediaFormat3 format;
  public final boolean partialWrite;

  /**
   * errorCode appears only in the message. format and partialWrite are kept for callers.
   */
  public AudioWriteException(int errorCode, MediaFormat3 format, boolean partialWrite) {
    super(BufferUtils.concatInt(errorCode, "AudioTrack write failed: "));
    this.partialWrite = partialWrite;
    this.format = format;
  }

}
