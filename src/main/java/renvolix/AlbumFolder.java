package renvolix;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.garrilia.story.android.R;

/**
 * One folder of the album picker: a MediaStore bucket, or one of the folders over all buckets
 * (bucket id allBucketId) that the type tells apart: 0 a bucket or all media, 1 videos, 2 photos,
 * 3 smart portrait. The count and cover are updated in place once the folder's media are counted.
 */
public final class AlbumFolder implements Parcelable {
    public static final String allBucketId = String.valueOf(-1);

    public final String bucketId;
    public Uri coverUri;
    public final String displayName;
    public long count;
    public final int type;

    public AlbumFolder(String bucketId, Uri coverUri, String displayName, long count, int type) {
        this.bucketId = bucketId;
        this.coverUri = coverUri;
        this.displayName = displayName;
        this.count = count;
        this.type = type;
    }

    private AlbumFolder(Parcel parcel) {
        bucketId = parcel.readString();
        coverUri = parcel.readParcelable(Uri.class.getClassLoader());
        displayName = parcel.readString();
        count = parcel.readLong();
        type = parcel.readInt();
    }

    public boolean isAll() {
        return allBucketId.equals(bucketId);
    }

    public String getDisplayName(Context context) {
        if (isAll() && type == 0) {
            return context.getString(R.string.bk);
        }
        return displayName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(bucketId);
        parcel.writeParcelable(coverUri, 0);
        parcel.writeString(displayName);
        parcel.writeLong(count);
        parcel.writeInt(type);
    }

    public static final Creator<AlbumFolder> CREATOR = new Creator<AlbumFolder>() {
        @Override
        public AlbumFolder createFromParcel(Parcel parcel) {
            return new AlbumFolder(parcel);
        }

        @Override
        public AlbumFolder[] newArray(int size) {
            return new AlbumFolder[size];
        }
    };
}
