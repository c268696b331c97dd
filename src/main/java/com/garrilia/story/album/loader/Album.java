package com.garrilia.story.album.loader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;

public class Album implements Parcelable {
    public static final String ALL_BUCKET_ID = String.valueOf(-1);
    public static final String DEFAULT_KEY = StringDecoder.decode("");
    private final String bucketId;
    private final Uri coverUri;
    private final String displayName;
    private long count;
    private final int position;

    public Album(String bucketId, Uri coverUri, String displayName, long count, int position) {
        this.bucketId = bucketId;
        this.coverUri = coverUri;
        this.displayName = displayName;
        this.count = count;
        this.position = position;
    }


    private Album(Parcel parcel) {
        bucketId = parcel.readString();
        coverUri = parcel.readParcelable(Uri.class.getClassLoader());
        displayName = parcel.readString();
        count = parcel.readLong();
        position = parcel.readInt();
    }

    public static Album fromCursor(Cursor c, int position) {
        String coverPath = c.getString(c.getColumnIndex(StringDecoder.decode("")));
        return new Album(c.getString(c.getColumnIndex(StringDecoder.decode(""))),
                Uri.parse(coverPath == null ? "" : coverPath),
                c.getString(c.getColumnIndex(StringDecoder.decode(""))),
                c.getLong(c.getColumnIndex(StringDecoder.decode(""))),
                position);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(bucketId);
        parcel.writeParcelable(coverUri, 0);
        parcel.writeString(displayName);
        parcel.writeLong(count);
        parcel.writeInt(position);
    }

    public static final Creator<Album> CREATOR = new Creator<Album>() {

        @Override
        public Album createFromParcel(Parcel parcel) {
            return new Album(parcel);
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };

    public String getBucketId() {
        return bucketId;
    }

    public Uri getCoverUri() {
        return coverUri;
    }

    public long getCount() {
        return count;
    }

    public String getDisplayName(Context context) {
        if (isAllAlbum()) {
            return context.getString(R.string.bk);
        }
        return displayName;
    }

    public boolean isAllAlbum() {
        return ALL_BUCKET_ID.equals(bucketId);
    }

    public int getPosition() {
        return position;
    }
}
