/*
 * Holds an ID3 comment frame with id "COMM" and language, description and text strings, which can
 * be written to and rebuilt from an Android Parcel and are compared by value.
 */
package renvolix;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.exoplayer2.metadata.id3.Id3Frame;

public final class CommentFrame extends Id3Frame {
    /**
     * Android's Parcelable contract reads this static field to recreate frames; it is built by
     * ParcelCreator2 with argument 12.
     */
    public static final Parcelable.Creator<CommentFrame> CREATOR = new ParcelCreator2(12);
    public final String description;
    public final String language;
    public final String text;

    /**
     * Reads the three strings in the same order writeToParcel writes them: language, description,
     * text. Changing one order without the other would swap fields.
     */
    public CommentFrame(Parcel parcel) {
        super("COMM");
        String readString = parcel.readString();
        int i = com.google.android.exoplayer2.util.Util.SDK_INT;
        this.language = readString;
        this.description = parcel.readString();
        this.text = parcel.readString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so a subclass instance never equals a CommentFrame.
        // Util.areEqual treats two nulls as equal.
        if (obj == null || CommentFrame.class != obj.getClass()) {
            return false;
        }
        CommentFrame commentFrame = (CommentFrame) obj;
        return com.google.android.exoplayer2.util.Util.areEqual(this.description, commentFrame.description) && com.google.android.exoplayer2.util.Util.areEqual(this.language, commentFrame.language) && com.google.android.exoplayer2.util.Util.areEqual(this.text, commentFrame.text);
    }

    @Override
    public final int hashCode() {
        String str = this.language;
        // 527 is 17 times 31, so the hash uses a seed of 17 and multiplies by 31, with null fields
        // counting as 0. Three null fields give 527*31*31 = 506447.
        int hashCode = ((str != null ? str.hashCode() : 0) + 527) * 31;
        String str2 = this.description;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.text;
        return hashCode2 + (str3 != null ? str3.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String str = this.id;
        String str2 = this.language;
        String str3 = this.description;
        // 25 is the combined length of the two literal labels appended below; the text field is
        // left out of the output.
        StringBuilder sb = new StringBuilder(CommonUtils6.lengthOf(CommonUtils6.lengthOf(CommonUtils6.lengthOf(25, str), str2), str3));
        sb.append(str);
        sb.append(": language=");
        sb.append(str2);
        sb.append(", description=");
        sb.append(str3);
        return sb.toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.language);
        parcel.writeString(this.description);
        parcel.writeString(this.text);
    }

    /**
     * Takes language, description and text in that order, matching the Parcel layout.
     */
    public CommentFrame(String str, String str2, String str3) {
        super("COMM");
        this.language = str;
        this.description = str2;
        this.text = str3;
    }
}
