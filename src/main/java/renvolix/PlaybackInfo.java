/*
 * Parcelable snapshot of a window index, a position and a PlaybackEvent volume, with a shared
 * SCRAP instance that toString labels specially. equals and hashCode use only window and position,
 * so two infos that differ only in volume are equal. The ParcelCreator with tag 13 has to read
 * window, position and volume in the order writeToParcel writes them.
 */
package renvolix;

import android.os.Parcel;
import android.os.Parcelable;

public final class PlaybackInfo implements Parcelable
{
    public static final Parcelable.Creator<PlaybackInfo> CREATOR = new ParcelCreator(13);
    public static final PlaybackInfo SCRAP = new PlaybackInfo();
    public long position;
    public PlaybackEvent volume;
    public int window;

    public PlaybackInfo()
    {
        // Defaults are window -1, position Long.MIN_VALUE + 1 and volume 1.0f with false, unlike
        // the zero and null fields the int constructor leaves.
        this.window = -1;
        this.position = -9223372036854775807L;
        this.volume = new PlaybackEvent(1.0f, false);
    }

    // Leaves every field at its default value
    public PlaybackInfo(int i)
    {
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (!(obj instanceof PlaybackInfo))
            return false;
        PlaybackInfo playbackInfo = (PlaybackInfo) obj;
        return this.window == playbackInfo.window && this.position == playbackInfo.position;
    }

    @Override
    public final int hashCode()
    {
        int i = this.window * 31;
        long j = this.position;
        // Folds the long's high and low halves; e.g. window 1 and position 5 give 31 + 5 = 36.
        int i2 = j == 0 ? 0 : (int) (j ^ (j >>> 32));
        return i2 + i;
    }

    @Override
    public final String toString()
    {
        if (this == SCRAP)
            return "Info:SCRAP";

        return "Info{window=" + this.window + ", position=" + this.position +
                ", volume=" + this.volume +
                "}";
    }

    @Override
    public final void writeToParcel(Parcel dest, int i)
    {
        dest.writeInt(this.window);
        dest.writeLong(this.position);
        // Written last, so a reader must take window, position and volume in this order.
        dest.writeParcelable(this.volume, i);
    }
}
