/*
 * Checked exception for a failed audio track setup that keeps the attempted Format2 and a
 * recoverable flag for callers, and builds its message from the track state, sample rate, channel
 * config and buffer size.
 */
package renvolix;

public final class AudioTrackInitException extends Exception {
  public final boolean recoverable;
  public final Format2 config;

  public AudioTrackInitException(int audioTrackState, int sampleRate, int channelConfig, int bufferSize, Format2 config, boolean recoverable, RuntimeException cause) {
    super(buildMessage(audioTrackState, sampleRate, channelConfig, bufferSize, recoverable), cause);
    this.recoverable = recoverable;
    this.config = config;
  }

  private static String buildMessage(int audioTrackState, int sampleRate, int channelConfig, int bufferSize, boolean recoverable) {
    String suffix;
    // Only recoverable failures get the " (recoverable)" suffix; any other failure appends an
    // empty string.
    if (recoverable) {
      suffix = " (recoverable)";
    } else {
      suffix = "";
    }

    StringBuilder builder = BundleFactory.buildStringBuilder(80 + suffix.length(), audioTrackState, sampleRate, "AudioTrack init failed ", " Config(");
    BundleFactory.appendFourPartsVoid(channelConfig, bufferSize, ", ", ", ", builder);
    return BufferUtils.prependAppend(")", suffix, builder);
  }
}
