package renvolix;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A player's volume as PlaybackInfo keeps it: the level and whether it is muted. ExoPlayback's
 * mute sets both; the info writes it into its parcel.
 */
public final class PlaybackEvent implements Parcelable {
    public static final Parcelable.Creator<PlaybackEvent> CREATOR = new Parcelable.Creator<PlaybackEvent>() {
        @Override
        public PlaybackEvent createFromParcel(Parcel source) {
            // Read in the order writeToParcel wrote: level first, then the muted flag.
            float level = source.readFloat();
            return new PlaybackEvent(level, source.readByte() != 0);
        }

        @Override
        public PlaybackEvent[] newArray(int size) {
            return new PlaybackEvent[size];
        }
    };
    public float level;
    public boolean muted;

    public PlaybackEvent(float level, boolean muted) {
        this.level = level;
        this.muted = muted;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.level);
        dest.writeByte((byte) (this.muted ? 1 : 0));
    }

    @Override
    public String toString() {
        return "Vol{muted=" + this.muted + ", level=" + this.level + "}";
    }
}
