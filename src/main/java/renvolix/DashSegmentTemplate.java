package renvolix;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.List;

/** A segment index whose initialization and media locations are built from templates. */
public final class DashSegmentTemplate extends DashSegmentIndex {

  public final ServiceBridge initializationTemplate;
  public final ServiceBridge mediaTemplate;
  public final long endNumber;

  public DashSegmentTemplate(
      PlaybackPosition initialization,
      long timescale,
      long presentationTimeOffset,
      long startNumber,
      long endNumber,
      long duration,
      List segmentTimeline,
      long timeShiftBufferDepthUs,
      ServiceBridge initializationTemplate,
      ServiceBridge mediaTemplate,
      long sampleCount,
      long sampleDuration) {
    super(
        initialization,
        timescale,
        presentationTimeOffset,
        startNumber,
        duration,
        segmentTimeline,
        timeShiftBufferDepthUs,
        sampleCount,
        sampleDuration);

    this.initializationTemplate = initializationTemplate;
    this.mediaTemplate = mediaTemplate;
    this.endNumber = endNumber;
  }

  @Override
  public PlaybackPosition getInitializationSegment(TimelineIndex dataSpec) {
    if (initializationTemplate != null) {
      Format2 format = dataSpec.format;
      String uriString = initializationTemplate.buildUri(format.id, 0L, format.bitrate, 0L);
      return new PlaybackPosition(uriString, 0L, -1L);
    } else {
      return initialization;
    }
  }

  @Override
  public long getSampleNumber(long timeUs) {
    if (segmentTimeline != null) {
      return segmentTimeline.size();
    }
    if (endNumber != -1L) {
      return endNumber - startNumber + 1L;
    }

    if (timeUs != -9223372036854775807L) {
      // Ceiling of timeUs * timescale / (duration * 1000000).
      BigInteger numerator = BigInteger.valueOf(timeUs).multiply(BigInteger.valueOf(timescale));
      BigInteger denominator = BigInteger.valueOf(duration).multiply(BigInteger.valueOf(1000000L));
      RoundingMode mode = RoundingMode.CEILING;
      int version = PlaybackModule.VERSION;
      return new BigDecimal(numerator).divide(new BigDecimal(denominator), 0, mode).toBigIntegerExact().longValue();
    }
    return -1L;
  }

  @Override
  public PlaybackPosition getSegmentUrl(SegmentTimelineIndex dataSpec, long sampleNumber) {
    long time;
    if (segmentTimeline != null) {
      time = ((SegmentTimelineElement) segmentTimeline.get((int) (sampleNumber - startNumber))).startTime;
    } else {
      time = (sampleNumber - startNumber) * duration;
    }
    Format2 format = dataSpec.format;
    String uriString =
        mediaTemplate.buildUri(
            format.id, sampleNumber, format.bitrate, time);
    return new PlaybackPosition(uriString, 0L, -1L);
  }
}
