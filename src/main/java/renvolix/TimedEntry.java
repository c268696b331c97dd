/*
 * Immutable pair of a long timestamp and a TimeRange5 payload.
 */
package renvolix;

public final class TimedEntry {
  public final long timestamp;
  public final TimeRange5 payload;

  public TimedEntry(long timestamp, TimeRange5 payload) {
    this.timestamp = timestamp;
    this.payload = payload;
  }
}
