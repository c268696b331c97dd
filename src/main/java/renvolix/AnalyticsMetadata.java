/*
 * Holds one event's fixed metadata: app id, name, several timestamps, a duration, three optional
 * counts and an optional flag. Every instance goes through the full constructor's checks. Changes
 * are made by building a new copy through that constructor, so a copy can fail the same checks.
 * The short constructor sets every timestamp but the last to 0 and leaves the optional values
 * null.
 */
package renvolix;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Immutable metadata for an event.
 */
public final class AnalyticsMetadata {
  public final String appId;
  public final String name;
  public final long timestamp;
  public final long previousTimestamp;
  public final long firstTimestamp;
  public final long lastTimestamp;
  public final long duration;
  public final Long firstValue;
  public final Long secondValue;
  public final Long thirdValue;
  public final Boolean enabled;

  public AnalyticsMetadata(String appId, String name, long lastTimestamp) {
    this(appId, name,  0, 0, 0, lastTimestamp, 0, null, null, null, null);
  }

   public AnalyticsMetadata(String appId,
                                   String name,
                                   long timestamp,
                                   long previousTimestamp,
                                   long firstTimestamp,
                                   long lastTimestamp,
                                   long duration,
                                   Long firstValue,
                                   Long secondValue,
                            Long thirdValue,
                            Boolean enabled
  ) {
    // A null or empty appId or name, or a negative timestamp, previousTimestamp, firstTimestamp or
    // duration, is rejected with an exception; lastTimestamp and the boxed values have no check.
    Preconditions.checkNotEmpty(appId);
    Preconditions.checkNotEmpty(name);
    Preconditions.checkArgument(timestamp >= 0);
    Preconditions.checkArgument(previousTimestamp >= 0);
    Preconditions.checkArgument(firstTimestamp >= 0);
    Preconditions.checkArgument(duration >= 0);
    this.appId = appId;
    this.name = name;
    this.timestamp = timestamp;
    this.previousTimestamp = previousTimestamp;
    this.firstTimestamp = firstTimestamp;
    this.lastTimestamp = lastTimestamp;
    this.duration = duration;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
    this.thirdValue = thirdValue;
    this.enabled = enabled;
  }
   public AnalyticsMetadata withLastTimestamp(long lastTimestamp) {
    Long thirdValue = this.thirdValue;
    Boolean enabled  = this.enabled;
    return new AnalyticsMetadata(appId, name, timestamp, previousTimestamp, firstTimestamp, lastTimestamp, duration, firstValue, secondValue, thirdValue, enabled);
  }

  public AnalyticsMetadata withFlags(Long secondValue, Long thirdValue, Boolean enabled) {
    long duration = this.duration;
    Long firstValue = this.firstValue;
    // Boolean.FALSE is stored as null, so this path leaves enabled as TRUE or null; for example
    // withFlags(1L, 2L, false) stores both counts and sets enabled to null.
    if (enabled != null && !enabled.booleanValue()) {
      enabled = null;
    }
    return new AnalyticsMetadata(appId, name, timestamp, previousTimestamp, firstTimestamp, lastTimestamp, duration, firstValue, secondValue, thirdValue, enabled);
  }
}
