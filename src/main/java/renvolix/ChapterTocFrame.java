/*
 * An ID3 CTOC (chapter table of contents) frame holding an element id, root and ordered flags,
 * child element ids and nested frames, which can be passed through an Android Parcel. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them: id, two flag bytes,
 * string array, sub-frame count, then each sub-frame.
 */
package renvolix;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import com.google.android.exoplayer2.metadata.id3.Id3Frame;

public final class ChapterTocFrame extends Id3Frame {
  /**
   * Parcelable needs a static CREATOR, and building it is left to ParcelCreator2.
   */
  public static final Parcelable.Creator<ChapterTocFrame> CREATOR = new ParcelCreator2(10);
  public final String elementId;
  public final boolean isRoot;
  public final boolean isOrdered;
  public final String[] children;
  public final Id3Frame[] subFrames;

  public ChapterTocFrame(String elementId_param, boolean isRoot_param, boolean isOrdered_param, String[] children_param, Id3Frame[] subFrames_param) {
    super("CTOC");
    this.elementId = elementId_param;
    this.isRoot = isRoot_param;
    this.isOrdered = isOrdered_param;
    this.children = children_param;
    this.subFrames = subFrames_param;
  }

  public ChapterTocFrame(Parcel in) {
    super("CTOC");
    elementId = in.readString();
    int sdkInt = com.google.android.exoplayer2.util.Util.SDK_INT;
    // Each boolean is stored as one byte, and any nonzero byte reads back as true.
    isRoot = in.readByte() != 0;
    isOrdered = in.readByte() != 0;
    children = in.createStringArray();
    // The count written by writeToParcel sizes the array before each sub-frame is read back with
    // Id3Frame's class loader.
    int subFrameCount = in.readInt();
    subFrames = new Id3Frame[subFrameCount];
    for (int i = 0; i < subFrameCount; i++) {
      subFrames[i] = in.readParcelable(Id3Frame.class.getClassLoader());
    }
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }

    ChapterTocFrame other = (ChapterTocFrame) obj;
    // Arrays.equals compares element by element, so subFrames equality relies on each Id3Frame's
    // own equals.
    return isRoot == other.isRoot
        && isOrdered == other.isOrdered
        && com.google.android.exoplayer2.util.Util.areEqual(elementId, other.elementId)
        && Arrays.equals(children, other.children)
        && Arrays.equals(subFrames, other.subFrames);
  }

  @Override
  public int hashCode() {
    // The hash uses only the flags and elementId. Equal frames still get equal hashes, because
    // equals compares all of these fields and more.
    int result = 17;
    result = 31 * result + (isRoot ? 1 : 0);
    result = 31 * result + (isOrdered ? 1 : 0);
    result = 31 * result + (elementId != null ? elementId.hashCode() : 0);
    return result;
  }

  // Parcelable implementation.

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(elementId);
    dest.writeByte((byte) (isRoot ? 1 : 0));
    dest.writeByte((byte) (isOrdered ? 1 : 0));
    dest.writeStringArray(children);
    // The length is written first so the reading constructor can size its array, which means
    // subFrames must not be null.
    dest.writeInt(subFrames.length);
    for (Id3Frame subFrame : subFrames) {
      dest.writeParcelable(subFrame, 0);
    }
  }
}
