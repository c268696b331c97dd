/*
 * A mutable holder of media format attributes: identity, bitrates, codecs, container and sample
 * MIME types, and video, audio and text properties. All fields are public and set directly. The
 * two constructors differ only in their starting values: one puts unknown markers in place, and
 * the other leaves Java defaults.
 */
package renvolix;

import java.util.List;

/** Represents a media format. */
public final class MediaFormat2 {

  public String id;
  public String label;
  public int selectionFlags;
  public int roleFlags;
  public int averageBitrate;
  public int peakBitrate;
  public int pcmFrameSize;
  public String codecs;
  public com.google.android.exoplayer2.metadata.Metadata metadata;

  public String containerMimeType;
  public String sampleMimeType;
  public int maxInputSize;
  public List<byte[]> initializationData;
  public DrmInitData drmInitData;
  public long subsampleOffsetUs;

  // Video specific.

  public int width;
  public int height;
  public float frameRate;
  public int rotationDegrees;
  public float pixelWidthHeightRatio;
  public byte[] projectionData;
  public int stereoMode;
  public ColorInfo2 colorInfo;

  // Audio specific.

  public int channelCount;
  public int sampleRate;
  public int pcmEncoding;
  public int encoderDelay;
  public int encoderPadding;

  public String language;

  // Text specific.

  public int accessibilityChannel;

  public Class cryptoType;

  // Provide default values for optional fields.

  public MediaFormat2() {
    // -1 marks a numeric attribute as unknown; the int-argument constructor leaves these at 0
    // instead, which reads as a real value.
    averageBitrate = -1;
    peakBitrate = -1;
    pcmFrameSize = -1;
    maxInputSize = -1;
    width = -1;
    height = -1;
    frameRate = -1.0F;
    stereoMode = -1;
    // Long.MAX_VALUE serves as the default sample offset rather than 0.
    subsampleOffsetUs = Long.MAX_VALUE;
    // Defaults to 1, meaning square pixels, rather than unknown.
    pixelWidthHeightRatio = 1.0f;
    channelCount = -1;
    sampleRate = -1;
    pcmEncoding = -1;
    accessibilityChannel = -1;
  }

  /** Leaves every field at its Java default. */
  public MediaFormat2(int unused) {}

}
