package renvolix;

import java.util.HashMap;
import java.util.Map;

public final class EventRecord {

  /** Transport name of a log source */
  public final String transportName;

  /**
   * May be null; equals and hashCode treat null as a distinct value.
   */
  public final Integer code;

  /** Event payload to log */
  public final PayloadData encodedPayload;

  /** Timestamp of when log event occurred */
  public final long eventMillis;

  /** Uptime timestamp of when log event occurred */
  public final long uptimeMillis;

  /**
   * Values are read as Strings; a non-String value throws ClassCastException on lookup.
   */
  public final Map autoMetadata;

  public EventRecord(
      String transportName,
      Integer code,
      PayloadData encodedPayload,
      long eventMillis,
      long uptimeMillis,
      HashMap autoMetadata) {
    this.transportName = transportName;
    this.code = code;
    this.encodedPayload = encodedPayload;
    this.eventMillis = eventMillis;
    this.uptimeMillis = uptimeMillis;
    this.autoMetadata = autoMetadata;
  }

  /**
   * Gets the auto-metadata assigned with specific {@code key}, or an empty string if auto metadata
   * does not have {@code key}
   */
  public final String getMetadataString(String key) {
    Map arr = this.autoMetadata;
    String str = (String) arr.get(key);
    return str == null ? "" : str;
  }

  /**
   * Gets the auto-metadata assigned with specific {@code key}, or {@code 0} if auto metadata does
   * not have {@code key}
   */
  public final int getMetadataInt(String key) {
    Map arr = this.autoMetadata;
    String str = (String) arr.get(key);
    // A present value must be a decimal integer, or NumberFormatException is thrown.
    return str == null ? 0 : Integer.valueOf(str);
  }

  /** Creates a new builder instance with same properties values as this event. */
  public final H5InterstitialAd toBuilder() {
    H5InterstitialAd builder = new H5InterstitialAd();
    String transportName = this.transportName;
    if (transportName != null) {
      builder.entries = transportName;
      builder.keys = code;
      PayloadData encodedPayload = this.encodedPayload;
      if (encodedPayload != null) {
        builder.dirtyKeys = encodedPayload;
        builder.keyFlags = eventMillis;
        builder.store = uptimeMillis;
        builder.autoMetadata = new HashMap<>(autoMetadata);
        return builder;
      }
      ErrorReporter.report("Null encodedPayload");
      return null;
    }
    ErrorReporter.report("Null transportName");
    return null;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EventRecord) {
      EventRecord other = (EventRecord) o;
      // transportName, encodedPayload and autoMetadata must be non-null, or equals and hashCode
      // throw NullPointerException.
      if (transportName.equals(other.transportName)) {
        Integer otherCode = other.code;
        Integer code = this.code;
        if ((code == null ? otherCode == null : code.equals(otherCode))
            && encodedPayload.equals(other.encodedPayload)
            && eventMillis == other.eventMillis
            && uptimeMillis == other.uptimeMillis
            && autoMetadata.equals(other.autoMetadata)) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // 0xf4243 equals the multiplier 1000003. Each field is mixed in by xor then multiply, and the
    // long fields are folded to 32 bits by xoring their high and low halves.
    int i = (transportName.hashCode() ^ 0xf4243) * 1000003;
    Integer code = this.code;
    int i1 = ((i ^ (code == null ? 0 : code.hashCode())) * 1000003 ^ encodedPayload.hashCode()) * 1000003;
    long eventMillis = this.eventMillis;
    long uptimeMillis = this.uptimeMillis;
    return ((i1 ^ (int) (eventMillis ^ eventMillis >>> 32)) * 1000003
            ^ (int) (uptimeMillis ^ uptimeMillis >>> 32))
            * 1000003
        ^ autoMetadata.hashCode();
  }

  @Override
  public final String toString() {
    return "EventInternal{transportName=" + transportName + ", code=" + code + ", encodedPayload="
        + encodedPayload + ", eventMillis=" + eventMillis + ", uptimeMillis=" + uptimeMillis
        + ", autoMetadata=" + autoMetadata + "}";
  }
}
