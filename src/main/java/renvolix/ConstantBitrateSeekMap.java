package renvolix;

/** A {@link PositionSeeker} that assumes the data has a constant bitrate. */
public final class ConstantBitrateSeekMap implements PositionSeeker, MediaSource {

  public final long inputLength;
  public final long firstFrameBytePosition;

  public final long durationUs;
  public final long dataLength;
  public final int bitrate;
  public final int bytesPerFrame;

  /**
   * @param inputLength The length of the stream in bytes, or -1 if unknown.
   * @param firstFramePosition The position of the first frame in the stream.
   * @param bitrate The bitrate in bits per second.
   * @param bytesPerFrame The number of bytes in a single frame, or -1 to use 1.
   */
  public ConstantBitrateSeekMap(
      long inputLength, long firstFramePosition, int bitrate, int bytesPerFrame) {
    this.inputLength = inputLength;
    this.firstFrameBytePosition = firstFramePosition;
    // A bytesPerFrame of -1 becomes 1, so getFrame rounds positions to single bytes.
    this.bytesPerFrame = bytesPerFrame == -1 ? 1 : bytesPerFrame;
    this.bitrate = bitrate;
    // Unknown length: duration is the sentinel Long.MIN_VALUE + 1, and isReady stays false.
    if (inputLength == -1L) {
      durationUs = -9223372036854775807L;
      dataLength = -1L;
    } else {
      this.dataLength = inputLength - firstFramePosition;
      this.durationUs = getTimeUsAtPosition(inputLength);
    }
  }

  @Override
  public boolean isReady() {
    return dataLength != -1L;
  }

  @Override
  public long getDuration() {
    return durationUs;
  }

  @Override
  public SeekPoints getFrame(long timeUs) {
    if (dataLength == -1L) {
      // Without a known length, every seek maps to time 0 at the first frame.
      StreamPosition seekPoints = new StreamPosition(0L, firstFrameBytePosition);
      return new SeekPoints(seekPoints, seekPoints);
    }

    int bitrate = this.bitrate;
    int bytesPerFrame = this.bytesPerFrame;

    // For example, 128000 bit/s at 1000000 us gives 16000 bytes. With 417-byte frames this rounds
    // down to 38 frames, which is 15846 bytes.
    long targetFrameBytePosition = (timeUs * bitrate) / 8000000L;
    targetFrameBytePosition = (targetFrameBytePosition / bytesPerFrame) * bytesPerFrame;
    // The clamp leaves room for one whole frame before the end of the data.
    targetFrameBytePosition = com.google.android.exoplayer2.util.Util.constrainValue(targetFrameBytePosition, 0L, dataLength - bytesPerFrame);

    long targetSeekPosition = firstFrameBytePosition + targetFrameBytePosition;
    long seekTimeUs = getTimeUsAtPosition(targetSeekPosition);
    StreamPosition seekPoints = new StreamPosition(seekTimeUs, targetSeekPosition);

    // When the rounded position lies before the requested time and another whole frame fits, that
    // next frame becomes the second seek point.
    if (seekTimeUs < timeUs && targetSeekPosition + bytesPerFrame < inputLength) {
      long secondSeekPosition = targetSeekPosition + bytesPerFrame;
      long secondSeekTimeUs = getTimeUsAtPosition(secondSeekPosition);
      StreamPosition secondSeekPoints = new StreamPosition(secondSeekTimeUs, secondSeekPosition);
      return new SeekPoints(seekPoints, secondSeekPoints);
    }

    return new SeekPoints(seekPoints, seekPoints);
  }

  @Override
  public long getDataEndPosition() {
    return -1L;
  }

  @Override
  public long getTimeUsAtPosition(long position) {
    // Positions before the first frame map to 0. For example, 16000 bytes past it at 128000 bit/s
    // gives 1000000 us. The bitrate must be nonzero.
    return Math.max(0L, position - firstFrameBytePosition) * 8000000L / bitrate;
  }
}
