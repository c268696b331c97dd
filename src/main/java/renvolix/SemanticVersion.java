/*
 * Immutable major.minor.patch triple. It orders by major first, then minor, then patch, and it
 * prints and parcels the three numbers in that same order. Equality and hashing use all three
 * fields.
 */
package renvolix;

import android.os.Parcel;
import android.os.Parcelable;

public final class SemanticVersion implements Comparable, Parcelable {

  public final int major;

  public final int minor;

  public final int patch;

  /**
   * Constructs a semantic version with the provided {@code major}, {@code minor}, and {@code patch}
   * numbers.
   *
   * @param major The version major number.
   * @param minor The version minor number.
   * @param patch The version patch number.
   */
  public SemanticVersion(int major, int minor, int patch) {
    this.major = major;
    this.minor = minor;
    this.patch = patch;
  }

  @Override
  public int compareTo(Object o) {
    SemanticVersion other = (SemanticVersion) o;
    // Subtraction returns a difference, not just -1, 0 or 1: 1.2.3 against 1.4.0 gives 2 - 4 = -2.
    int result = major - other.major;
    if (result == 0) {
      result = minor - other.minor;
      if (result == 0) {
        result = patch - other.patch;
      }
    }
    return result;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null || SemanticVersion.class != other.getClass()) {
      return false;
    }
    SemanticVersion that = (SemanticVersion) other;
    return this.major == that.major && this.minor == that.minor && this.patch == that.patch;
  }

  @Override
  public int hashCode() {
    // For 1.2.3 this gives (1*31+2)*31+3 = 1026.
    int result = major;
    result = 31 * result + minor;
    result = 31 * result + patch;
    return result;
  }

  @Override
  public String toString() {
    // 35 is only the starting capacity, and the builder grows if needed.
    StringBuilder builder = new StringBuilder(35);
    builder.append(major);
    builder.append(".");
    builder.append(minor);
    builder.append(".");
    builder.append(patch);
    return builder.toString();
  }

  // Parcelable implementation.

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This write order must match the Parcel constructor's read order: major, minor, patch.
    dest.writeInt(major);
    dest.writeInt(minor);
    dest.writeInt(patch);
  }

  /**
   * Built by ParcelCreator with code 25.
   */
  public static final Parcelable.Creator<SemanticVersion> CREATOR = new ParcelCreator(25);

  public SemanticVersion(Parcel in) {
    major = in.readInt();
    minor = in.readInt();
    patch = in.readInt();
  }
}
