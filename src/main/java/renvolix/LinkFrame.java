/*
 * Represents an ID3 frame carrying a description and a URL, with value equality and a Parcel round
 * trip. writeToParcel writes id, description and url, and the Parcel constructor reads them back
 * in that same order.
 */
package renvolix;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.exoplayer2.metadata.id3.Id3Frame;

public final class LinkFrame extends Id3Frame {

    public final String description;
    public final String url;

    /**
     * Android locates this static field named CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<LinkFrame> CREATOR = new ParcelCreator2(2);

    public LinkFrame(String id, String description, String url) {
        super(id);
        this.description = description;
        this.url = url;
    }

    /**
     * The read order must match writeToParcel, or the fields would be swapped.
     */
    public LinkFrame(Parcel in) {
        super(in.readString());
        description = in.readString();
        url = in.readString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LinkFrame other = (LinkFrame) obj;
        // id is dereferenced directly, while description and url are compared with Util2.areEqual.
        return id.equals(other.id)
            && Util2.areEqual(description, other.description)
            && Util2.areEqual(url, other.url);
    }

    @Override
    public int hashCode() {
        // Each field is folded in with a multiplier of 31, and a null description or url
        // contributes 0, matching the fields that equals compares.
        int result = 17;
        result = 31 * result + id.hashCode();
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The description is not included in this text.
        return id + ": url=" + url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(description);
        dest.writeString(url);
    }
}
