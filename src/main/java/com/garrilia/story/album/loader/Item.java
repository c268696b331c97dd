package com.garrilia.story.album.loader;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import com.garrilia.story.android.StringDecoder;

public class Item implements Parcelable {

    public static final String KEY_ID = StringDecoder.decode("");
    public static final String KEY_DATA = StringDecoder.decode("");

    public final long mediaId;
    public final String path;
    public final Uri contentUri;
    public final long size;
    public final long dateAdded;
    public final String mimeType;

    private Item(long mediaId, String path, long size, long dateAdded, String mimeType) {
        this.mediaId = mediaId;
        this.path = path;
        Uri contentUri;
        if (isImage()) {
            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else if (isVideo()) {
            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else if (isAudio()) {
            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        } else {
            contentUri = MediaStore.Files.getContentUri(StringDecoder.decode(""));
        }
        this.contentUri = ContentUris.withAppendedId(contentUri, mediaId);
        this.size = size;
        this.dateAdded = dateAdded;
        this.mimeType = mimeType;
    }

    private Item(Parcel source) {
        mediaId = source.readLong();
        path = source.readString();
        contentUri = source.readParcelable(Uri.class.getClassLoader());
        size = source.readLong();
        dateAdded = source.readLong();
        mimeType = source.readString();
    }

    public static Item fromCursor(Cursor cursor) {
        long mediaId = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")));
        String path = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        long size = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")));
        long dateAdd = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")));
        String mimeType = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        return new Item(mediaId, path, size, dateAdd, mimeType);
    }

    public static Item createEmpty() {
        return new Item(-1, "", 0, 0, "");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(mediaId);
        parcel.writeString(path);
        parcel.writeParcelable(contentUri, 0);
        parcel.writeLong(size);
        parcel.writeLong(dateAdded);
        parcel.writeString(mimeType);
    }

    public static final Creator<Item> CREATOR = new Creator<Item>() {

        @Override
        public Item createFromParcel(Parcel source) {
            return new Item(source);
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };

    public Uri getContentUri() {
        return contentUri;
    }

    public boolean isCameraItem() {
        return mediaId == -2;
    }

    public boolean isImage() {
        return MediaType.isImagePath(path);
    }

    public boolean isGif() {
        return MediaType.isGifPath(path);
    }

    public boolean isVideo() {
        return MediaType.isVideoPath(path);
    }

    public boolean isAudio() {
        return MediaType.isAudioPath(path);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Item)) {
            return false;
        }

        Item other = (Item) obj;
        return mediaId == other.mediaId
                && ((path != null && path.equals(other.path))
                || (path == null && other.path == null))
                && ((contentUri != null && contentUri.equals(other.contentUri))
                || (contentUri == null && other.contentUri == null))
                && size == other.size && dateAdded == other.dateAdded;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + Long.valueOf(mediaId).hashCode();
        if (path != null) {
            result = 31 * result + path.hashCode();
        }

        result = 31 * result + contentUri.hashCode();

        result = 31 * result + Long.valueOf(size).hashCode();
        result = 31 * result + Long.valueOf(dateAdded).hashCode();

        return result;
    }


}
