/*
 * Stores the MIME type, filename, description and raw bytes of an ID3 GEOB frame and round-trips
 * them through a Parcel. The Parcel constructor reads the four values in the order writeToParcel
 * writes them, so the two must change together.
 */
package renvolix;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import com.google.android.exoplayer2.metadata.id3.Id3Frame;

/**
 * General Encapsulated Object ID3 frame.
 */
public final class GeobFrame extends Id3Frame {

  public static final Parcelable.Creator<GeobFrame> CREATOR =
      new ParcelCreator2(24);

  public final String mimeType;
  public final String filename;
  public final String description;
  public final byte[] data;

  public GeobFrame(Parcel in) {
    super("GEOB");
    String mimeType = in.readString();
    int sdkInt = Util2.SDK_INT;
    this.mimeType = mimeType;
    this.filename = in.readString();
    this.description = in.readString();
    this.data = in.createByteArray();
  }

  public GeobFrame(
      String mimeType, String filename, String description, byte[] data) {
    super("GEOB");
    this.mimeType = mimeType;
    this.filename = filename;
    this.description = description;
    this.data = data;
  }

  /**
   * Compares the strings null-safely and the data by content, so two frames whose separate byte
   * arrays hold the same bytes are equal.
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    GeobFrame other = (GeobFrame) obj;
    return Util2.areEqual(mimeType, other.mimeType)
        && Util2.areEqual(filename, other.filename)
        && Util2.areEqual(description, other.description)
        && Arrays.equals(data, other.data);
  }

  /**
   * Combines the same four fields as equals, starting at 17 and multiplying by 31 at each step; a
   * null string adds 0, which keeps it consistent with equals.
   */
  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + (mimeType != null ? mimeType.hashCode() : 0);
    result = 31 * result + (filename != null ? filename.hashCode() : 0);
    result = 31 * result + (description != null ? description.hashCode() : 0);
    result = 31 * result + Arrays.hashCode(data);
    return result;
  }

  /**
   * Prints only the id and the three strings, never the byte payload.
   */
  @Override
  public String toString() {
    String str = id + ": mimeType=" + mimeType
        + ", filename=" + filename + ", description=" + description;
    return str;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(mimeType);
    dest.writeString(filename);
    dest.writeString(description);
    dest.writeByteArray(data);
  }
}
