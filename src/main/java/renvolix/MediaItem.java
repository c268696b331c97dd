/*
 * Describes one media-store entry or local file and passes it between components as a Parcelable.
 * The constructor builds the item's Uri from its id and MIME type. fromCursor reads one row of a
 * media query, and empty gives a placeholder when there is no row or the row cannot be read.
 * Equality and hashing use the id, MIME type, Uri, size and duration, and equality also checks
 * dateAdded. displayName, width and height are not compared.
 */
package renvolix;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import java.io.File;

public final class MediaItem implements Parcelable
{
    /**
     * Rebuilds items through the Parcel constructor, so fields come back in the order
     * writeToParcel wrote them.
     */
    public static final Parcelable.Creator<MediaItem> CREATOR = new Parcelable.Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel parcel) {
            return new MediaItem(parcel);
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };
	public final long id;
	public final String mimeType;
	public final Uri uri;
	public final long size;
	public final long duration;
	public final String displayName;
	public final int width;
	public final int height;
	public final long dateAdded;
	
	
	public MediaItem(long id, String mimeType, long size, long duration, String displayName, int width, int height, long dateAdded)
	{
		this.id = id;
		this.mimeType = mimeType;
		// Images, video and audio map to their own external collections, and anything else maps to
		// the generic files collection.
		Uri contentUri = MediaTypeUtils.isImage(mimeType) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaTypeUtils.isVideo(mimeType) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : (mimeType != null && mimeType.startsWith("audio")) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI : MediaStore.Files.getContentUri("external");
        // Id -3 marks a file item whose displayName holds the path. Any other id is appended to
        // the collection, so id 42 ends the Uri with /42.
        if (id == -3)
        {
            this.uri = Uri.fromFile(new File(displayName));
        }
        else
        {
            this.uri = ContentUris.withAppendedId(contentUri, id);
        }
        this.size = size;
        this.duration = duration;
        this.displayName = displayName;
        this.width = width;
        this.height = height;
        this.dateAdded = dateAdded;
	}
	
	
	public static MediaItem empty() {
        // A placeholder with id -1, a zero size, duration and date, and a 1 by 1 size.
        return new MediaItem(-1L, "", 0L, 0L, "", 1, 1, 0L);
    }
	
	public static MediaItem fromCursor(Cursor cursor) {
        MediaItem item;
        if (cursor == null)
        {
            item = empty();
        }
        else
        {
            try
            {
                // Reads the cursor's current row. A null cursor, a missing column or any other
                // exception gives empty() instead. date_added is read as an int and widened to
                // long.
                item = new MediaItem(cursor.getLong(cursor.getColumnIndexOrThrow("_id")), cursor.getString(cursor.getColumnIndexOrThrow("mime_type")), cursor.getLong(cursor.getColumnIndexOrThrow("_size")), cursor.getLong(cursor.getColumnIndexOrThrow("duration")), cursor.getString(cursor.getColumnIndexOrThrow("_display_name")), cursor.getInt(cursor.getColumnIndexOrThrow("width")), cursor.getInt(cursor.getColumnIndexOrThrow("height")), cursor.getInt(cursor.getColumnIndexOrThrow("date_added")));
            }
            catch (Exception e)
            {
                item = empty();
            }
        }
        return item;
    }
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public boolean equals(Object obj) {
        if (!(obj instanceof MediaItem))
        {
            return false;
        }
        MediaItem other = (MediaItem) obj;
        Uri otherUri = ((MediaItem) obj).uri;
        String otherMimeType = ((MediaItem) obj).mimeType;
        return this.id == other.id && ((this.mimeType != null && this.mimeType.equals(otherMimeType)) || (this.mimeType == null && otherMimeType == null)) && (((this.uri != null && this.uri.equals(otherUri)) || (this.uri == null && otherUri == null)) && this.size == other.size && this.duration == other.duration && this.dateAdded == other.dateAdded);
    }
	
	@Override
	public int hashCode() {
        // Starts from 31 plus the id's hash and folds in mimeType only when it is not null, then
        // the uri, size and duration, multiplying by 31 at each step. dateAdded is left out, so
        // items that are equal still hash alike.
        int iHashCode = Long.valueOf(this.id).hashCode() + 31;
        if (this.mimeType != null)
        {
            iHashCode = iHashCode * 31 + this.mimeType.hashCode();
        }
        iHashCode *= 31;
        return Long.valueOf(this.duration).hashCode() + ((Long.valueOf(this.size).hashCode() + ((this.uri.hashCode() + iHashCode) * 31)) * 31);
    }
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.mimeType);
        dest.writeParcelable(this.uri, 0);
        dest.writeLong(this.size);
        dest.writeLong(this.duration);
        dest.writeString(this.displayName);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeLong(this.dateAdded);
    }
	
	/**
	 * The uri is read back as it was written, not rebuilt from the id and MIME type.
	 */
	public MediaItem(Parcel in) {
        this.id = in.readLong();
        this.mimeType = in.readString();
        this.uri = (Uri) in.readParcelable(Uri.class.getClassLoader());
        this.size = in.readLong();
        this.duration = in.readLong();
        this.displayName = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.dateAdded = in.readLong();
    }

	/** Where the item is read from: its file path for a path item (id -3), else its content address. */
	public String getPath()
	{
		return id == -3 ? displayName : uri.toString();
	}
}
