/*
 * Value type for a set of supported audio encodings and a maximum channel count, with two shared
 * presets. The constructor copies and sorts the encoding array, so equals, hashCode and toString
 * depend on the values given but not on their order or on later changes to the caller's array.
 */
package renvolix;

import java.util.Arrays;

public final class AudioCapabilities {
  public static final int[] KNOWN_ENCODINGS = new int[] {5, 6, 18, 17, 14, 7, 8};

  public static final AudioCapabilities DEFAULT_CAPABILITIES =
      new AudioCapabilities(new int[] {2}, 8);

  public static final AudioCapabilities SURROUND_CAPABILITIES =
      new AudioCapabilities(new int[] {2, 5, 6}, 8);

  public final int[] supportedEncodings;
  public final int maxChannelCount;

  /**
   * A null array becomes an empty one, so supportedEncodings is never null; an array {6, 2} is
   * stored as {2, 6}.
   */
  public AudioCapabilities(int[] supportedEncodings, int maxChannelCount) {
    if (supportedEncodings != null) {
      this.supportedEncodings = Arrays.copyOf(supportedEncodings, supportedEncodings.length);
      Arrays.sort(this.supportedEncodings);
    } else {
      this.supportedEncodings = new int[0];
    }
    this.maxChannelCount = maxChannelCount;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof AudioCapabilities)) {
      return false;
    }
    AudioCapabilities audioCapabilities = (AudioCapabilities) other;
    return Arrays.equals(supportedEncodings, audioCapabilities.supportedEncodings)
        && maxChannelCount == audioCapabilities.maxChannelCount;
  }

  @Override
  public int hashCode() {
    return maxChannelCount + 31 * Arrays.hashCode(supportedEncodings);
  }

  @Override
  public String toString() {
    return "AudioCapabilities[maxChannelCount=" + maxChannelCount + ", "
        + "supportedEncodings=" + Arrays.toString(supportedEncodings) + "]";
  }
}
