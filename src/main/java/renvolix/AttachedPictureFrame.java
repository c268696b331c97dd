/*
 * Holds an ID3 APIC picture frame: its MIME type, description, picture type and image bytes. The
 * frame can travel through an Android Parcel, where the Parcel constructor and writeToParcel must
 * agree on one field order. populateMetadata passes the picture to a MetadataBuilder.
 */
package renvolix;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * APIC (Attached Picture) ID3 frame.
 */
public final class AttachedPictureFrame extends MetadataFrame {

    public static final Parcelable.Creator<AttachedPictureFrame> CREATOR = new FrameCreator(2);

    public final String mimeType;
    public final String description;
    public final int pictureType;
    public final byte[] pictureData;

    public AttachedPictureFrame(String mimeType, String description, int pictureType, byte[] pictureData) {
        super("APIC");
        this.mimeType = mimeType;
        this.description = description;
        this.pictureType = pictureType;
        this.pictureData = pictureData;
    }

    /**
     * Reads the fields in the order writeToParcel writes them: mime type, description, picture
     * type, then bytes. Changing either method alone corrupts the round trip.
     */
    public AttachedPictureFrame(Parcel in) {
        super("APIC");
        String type = in.readString();
        int sdkInt = com.google.android.exoplayer2.util.Util.SDK_INT;
        mimeType = type;
        description = in.readString();
        pictureType = in.readInt();
        pictureData = in.createByteArray();
    }

    @Override
    public void populateMetadata(MetadataBuilder builder) {
        // Only the picture type and bytes reach the builder; the MIME type and description are not
        // passed on.
        builder.setPicture(pictureType, pictureData);
    }

    @Override
    public String toString() {
        // The picture type and bytes are left out, so two frames that differ only in image data
        // print the same.
        return id
                + ": mimeType="
                + mimeType
                + ", description="
                + description;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AttachedPictureFrame other = (AttachedPictureFrame) obj;
        // Image bytes are compared by content, and the strings through a null-safe compare, so two
        // parcelled copies of one frame are equal.
        return pictureType == other.pictureType
                && com.google.android.exoplayer2.util.Util.areEqual(mimeType, other.mimeType)
                && com.google.android.exoplayer2.util.Util.areEqual(description, other.description)
                && Arrays.equals(pictureData, other.pictureData);
    }

    @Override
    public int hashCode() {
        // Combines the same four fields that equals checks, so equal frames hash alike; a null
        // array contributes 0.
        int result = 17;
        result = 31 * result + pictureType;
        result = 31 * result + (mimeType != null ? mimeType.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + Arrays.hashCode(pictureData);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor.
        dest.writeString(mimeType);
        dest.writeString(description);
        dest.writeInt(pictureType);
        dest.writeByteArray(pictureData);
    }
}
