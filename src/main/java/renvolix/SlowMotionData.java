/*
 * ExoPlayer metadata entry holding slow-motion segments. The constructor checks that consecutive
 * segments do not overlap, and equality, hashing and parceling all go through the segment list
 * alone.
 */
package renvolix;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.metadata.Metadata;

import java.util.ArrayList;

/**
 * Metadata for slow motion.
 */
public final class SlowMotionData
        implements Metadata.Entry {
    public static final Parcelable.Creator<SlowMotionData> CREATOR = new ParcelCreator(19);
    public final ArrayList segments;

    public SlowMotionData(ArrayList segments) {
        this.segments = segments;
        // Each segment must start no earlier than the previous one ends: an end of 1000 followed
        // by a start of 1000 passes, a start of 999 fails the checkState assertion. Only
        // neighbours are compared, in list order; an empty or one-item list passes.
        boolean overlapping = false;
        if (!segments.isEmpty()) {
            long previousEnd = ((com.google.android.exoplayer2.metadata.mp4.SlowMotionData.Segment) segments.get(0)).endTimeMs;
            for (int i = 1; i < segments.size(); i++) {
                if (((com.google.android.exoplayer2.metadata.mp4.SlowMotionData.Segment) segments.get(i)).startTimeMs < previousEnd) {
                    overlapping = true;
                    break;
                }
                previousEnd = ((com.google.android.exoplayer2.metadata.mp4.SlowMotionData.Segment) segments.get(i)).endTimeMs;
            }
        }
        com.google.android.exoplayer2.util.Assertions.checkState(!overlapping);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SlowMotionData.class != obj.getClass()) {
            return false;
        }
        return this.segments.equals(((SlowMotionData) obj).segments);
    }

    @Override
    public int hashCode() {
        return this.segments.hashCode();
    }

    @Override
    public String toString() {
        String segmentsString = String.valueOf(this.segments);
        // 21 is the length of the "SlowMotion: segments=" prefix, so the builder is sized exactly.
        return new StringBuilder(segmentsString.length() + 21).append("SlowMotion: segments=").append(segmentsString).toString();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(this.segments);
    }


}
