/*
 * Groups a Uri, a path, a renvolix MediaItem and an original path, and parcels them in that fixed
 * order. Any of the four may be null, because writeParcelable and writeString both record null and
 * the matching reads return it.
 */
package com.garrilia.story.bean

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import renvolix.MediaItem

data class MediaResource(
    var mediaUri: Uri?,
    var mediaPath: String?,
    var item: MediaItem?,
    var originalPath: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(mediaUri, flags)
        dest.writeString(mediaPath)
        dest.writeParcelable(item, flags)
        dest.writeString(originalPath)
    }

    companion object CREATOR : Parcelable.Creator<MediaResource> {
        override fun createFromParcel(parcel: Parcel): MediaResource {
            // Nested parcelables are read with this class's loader, so the Parcel can create the
            // Uri and MediaItem instances it stored.
            val mediaUri = parcel.readParcelable<Uri>(MediaResource::class.java.classLoader)
            val mediaPath = parcel.readString()
            val item = parcel.readParcelable<MediaItem>(MediaResource::class.java.classLoader)
            // originalPath is read last, inside the call, which matches its write position after
            // item.
            return MediaResource(
                mediaUri,
                mediaPath,
                item,
                originalPath = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MediaResource?> {
            return arrayOfNulls(size)
        }
    }
}
