/*
 * Holds an immutable description of a media clip that can be sent through a Parcel: a timestamp,
 * video, audio, mute and loop flags, a start and end time, a list of ClipSegment entries, a
 * reversed flag, a duration, and a width, height and rotation. The Parcel constructor and
 * writeToParcel must handle the same fields in the same order and widths. Each boolean takes one
 * byte, and the segments are written as a count followed by an int and two longs per segment.
 * CREATOR is the Parcelable.Creator that Android looks up for this class.
 */
package renvolix;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ClipInfo2
        extends ParcelableInfo {

    public final long timestampUs;

    public final boolean hasVideo;

    public final boolean hasAudio;

    public final boolean muted;

    public final boolean looping;

    public final long startTime;

    public final long endTime;

    public final List segments;

    public final boolean reversed;
    public final long duration;

    public final int width;

    public final int height;

    public final int rotation;


    public ClipInfo2(long timestampUs, boolean hasVideo, boolean hasAudio, boolean muted,
                     boolean looping, long startTime, long endTime,
                     List list,
                     boolean reversed, long duration, int width, int height, int rotation) {
        this.timestampUs = timestampUs;
        this.hasVideo = hasVideo;
        this.hasAudio = hasAudio;
        this.muted = muted;
        this.looping = looping;
        this.startTime = startTime;
        this.endTime = endTime;
        // unmodifiableList wraps the caller's list without copying it. Later changes made through
        // the caller's reference still show in segments.
        this.segments = Collections.unmodifiableList(list);
        this.reversed = reversed;
        this.duration = duration;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }

    public ClipInfo2(Parcel parcel) {
        this.timestampUs = parcel.readLong();
        boolean defaultValue = true;
        // Only a byte of exactly 1 reads as true; 0 and any other value read as false.
        this.hasVideo = parcel.readByte() == 1;
        this.hasAudio = parcel.readByte() == 1;
        this.muted = parcel.readByte() == 1;
        this.looping = parcel.readByte() == 1;
        this.startTime = parcel.readLong();
        this.endTime = parcel.readLong();
        // A negative count makes the ArrayList constructor throw IllegalArgumentException, and a
        // count of zero gives an empty list.
        int readInt = parcel.readInt();
        ArrayList arrayList = new ArrayList(readInt);
        for (int i = 0; i < readInt; i++) {
            // Java evaluates the arguments left to right, so this reads index, primaryTime and
            // secondaryTime in the same order writeToParcel writes them.
            arrayList.add(new ClipSegment(parcel.readInt(), parcel.readLong(), parcel.readLong()));
        }
        this.segments = Collections.unmodifiableList(arrayList);
        // Uses the same rule as the other flags: byte 1 gives true and anything else gives false.
        this.reversed = parcel.readByte() != 1 ? false : defaultValue;
        this.duration = parcel.readLong();
        this.width = parcel.readInt();
        this.height = parcel.readInt();
        this.rotation = parcel.readInt();
    }

    /**
     * flags is not consulted, so every field is always written, mirroring the Parcel constructor
     * field by field.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.timestampUs);
        parcel.writeByte((byte) (this.hasVideo ? 1 : 0));
        parcel.writeByte((byte) (this.hasAudio ? 1 : 0));
        parcel.writeByte((byte) (this.muted ? 1 : 0));
        parcel.writeByte((byte) (this.looping ? 1 : 0));
        parcel.writeLong(this.startTime);
        parcel.writeLong(this.endTime);
        List list = this.segments;
        int size = list.size();
        parcel.writeInt(size);
        for (int i2 = 0; i2 < size; i2++) {
            // Every element must be a ClipSegment, otherwise this cast throws ClassCastException.
            ClipSegment segment = (ClipSegment) list.get(i2);
            parcel.writeInt(segment.index);
            parcel.writeLong(segment.primaryTime);
            parcel.writeLong(segment.secondaryTime);
        }
        parcel.writeByte((byte) (this.reversed ? 1 : 0));
        parcel.writeLong(this.duration);
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
        parcel.writeInt(this.rotation);
    }

    public static final Parcelable.Creator<ClipInfo2> CREATOR = new ParcelCreator(22);
}
