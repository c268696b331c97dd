/*
 * Immutable media metadata built from a Builder whose fields are copied one to one. Equality
 * compares every field, with artwork compared by content. The hash covers the same fields, so
 * equal instances hash alike. toBuilder lets a copy be changed and rebuilt without touching the
 * original.
 */
package renvolix;

import java.util.Arrays;

public final class TextMetadata {
    /**
     * Built from a fresh Builder, so every field of this shared instance is null.
     */
    public static final TextMetadata EMPTY = new TextMetadata(new Builder());
    public final CharSequence title; 
    public final CharSequence artist; 
    public final CharSequence albumTitle;
    
    public final CharSequence albumArtist; 
    
    public final CharSequence displayTitle; 
    /**
     * The constructor stores the builder's array reference, so changing the array after build also
     * changes this instance.
     */
    public final byte artworkData[]; 
    
    public final Integer trackNumber; 
    
    public final Integer totalTrackCount; 
    
    public final Integer folderType; 
    
    public final Integer isPlayable; 
    
    public final Integer year; 
    
    public final Integer recordingYear; 
    
    public final Integer recordingMonth; 
    
    public final Integer recordingDay; 
    
    public final Integer releaseYear; 
    
    public final CharSequence subtitle; 
    
    public final CharSequence description; 
    public final CharSequence userRating;

    public TextMetadata(Builder builder) {
        title = builder.title;
        artist = builder.artist;
        albumTitle = builder.albumTitle;
        albumArtist = builder.albumArtist;
        displayTitle = builder.displayTitle;
        artworkData = builder.artworkData;
        trackNumber = builder.trackNumber;
        totalTrackCount = builder.totalTrackCount;
        folderType = builder.folderType;
        isPlayable = builder.isPlayable;
        year = builder.year;
        recordingYear = builder.recordingYear;
        recordingMonth = builder.recordingMonth;
        recordingDay = builder.recordingDay;
        releaseYear = builder.releaseYear;
        subtitle = builder.subtitle;
        description = builder.description;
        userRating = builder.userRating;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        // The exact class must match, so a subclass instance is never equal to this type.
        if (obj == null || TextMetadata.class != obj.getClass())
            return false;
        TextMetadata coreMediaMetadata = (TextMetadata)obj;
        // Util.areEqual compares fields and treats two nulls as equal. Arrays.equals compares the
        // artwork bytes by content, so two separately built copies with the same bytes are equal.
        if (!com.google.android.exoplayer2.util.Util.areEqual(title, coreMediaMetadata.title) || !com.google.android.exoplayer2.util.Util.areEqual(artist, coreMediaMetadata.artist) || !com.google.android.exoplayer2.util.Util.areEqual(albumTitle, coreMediaMetadata.albumTitle) || !com.google.android.exoplayer2.util.Util.areEqual(albumArtist, coreMediaMetadata.albumArtist) || !com.google.android.exoplayer2.util.Util.areEqual(displayTitle, coreMediaMetadata.displayTitle) || !Arrays.equals(artworkData, coreMediaMetadata.artworkData) || !com.google.android.exoplayer2.util.Util.areEqual(trackNumber, coreMediaMetadata.trackNumber) || !com.google.android.exoplayer2.util.Util.areEqual(totalTrackCount, coreMediaMetadata.totalTrackCount) || !com.google.android.exoplayer2.util.Util.areEqual(folderType, coreMediaMetadata.folderType) || !com.google.android.exoplayer2.util.Util.areEqual(isPlayable, coreMediaMetadata.isPlayable) || !com.google.android.exoplayer2.util.Util.areEqual(year, coreMediaMetadata.year) || !com.google.android.exoplayer2.util.Util.areEqual(recordingYear, coreMediaMetadata.recordingYear) || !com.google.android.exoplayer2.util.Util.areEqual(recordingMonth, coreMediaMetadata.recordingMonth) || !com.google.android.exoplayer2.util.Util.areEqual(recordingDay, coreMediaMetadata.recordingDay) || !com.google.android.exoplayer2.util.Util.areEqual(releaseYear, coreMediaMetadata.releaseYear) || !com.google.android.exoplayer2.util.Util.areEqual(subtitle, coreMediaMetadata.subtitle) || !com.google.android.exoplayer2.util.Util.areEqual(description, coreMediaMetadata.description) || !com.google.android.exoplayer2.util.Util.areEqual(userRating, coreMediaMetadata.userRating))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Slot positions matter, so inserting or moving a field changes every hash. The null slots
        // only add fixed amounts. Artwork is hashed by content, consistent with equals, and a null
        // array gives 0.
        return Arrays.hashCode(new Object[] {
            title, artist, albumTitle, albumArtist, null, null, displayTitle, null, null, null, 
            Arrays.hashCode(artworkData), trackNumber, null, totalTrackCount, folderType, null, 
            null, isPlayable, year, recordingYear, recordingMonth, recordingDay, releaseYear, subtitle, 
            description, userRating, null, null, null, null
        });
    }

    /**
     * Every field is carried over, so toBuilder().build() equals the original. The artwork array
     * is shared, not copied.
     */
    public final Builder toBuilder() {
        Builder builder = new Builder();
        builder.title = title;
        builder.artist = artist;
        builder.albumTitle = albumTitle;
        builder.albumArtist = albumArtist;
        builder.displayTitle = displayTitle;
        builder.artworkData = artworkData;
        builder.trackNumber = trackNumber;
        builder.totalTrackCount = totalTrackCount;
        builder.folderType = folderType;
        builder.isPlayable = isPlayable;
        builder.year = year;
        builder.recordingYear = recordingYear;
        builder.recordingMonth = recordingMonth;
        builder.recordingDay = recordingDay;
        builder.releaseYear = releaseYear;
        builder.subtitle = subtitle;
        builder.description = description;
        builder.userRating = userRating;
        return builder;
    }

    /**
     * Collects the fields of a TextMetadata; every field starts null.
     */
    public static final class Builder {
        public CharSequence title;
        public CharSequence artist;
        public CharSequence albumTitle;
        public CharSequence albumArtist;
        public CharSequence displayTitle;
        public byte[] artworkData;
        public Integer trackNumber;
        public Integer totalTrackCount;
        public Integer folderType;
        public Integer isPlayable;
        public Integer year;
        public Integer recordingYear;
        public Integer recordingMonth;
        public Integer recordingDay;
        public Integer releaseYear;
        public CharSequence subtitle;
        public CharSequence description;
        public CharSequence userRating;

        /**
         * Each call makes a new instance from the builder's current fields, so one builder can
         * produce several instances.
         */
        public final TextMetadata build() {
            return new TextMetadata(this);
        }
    }
}
