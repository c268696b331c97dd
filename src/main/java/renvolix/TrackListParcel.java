package renvolix;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TrackListParcel extends com.google.android.exoplayer2.metadata.scte35.SpliceCommand {

    public static final Parcelable.Creator<TrackListParcel> CREATOR = new ParcelCreator(24);
    public final List items;

    public TrackListParcel(Parcel parcel) {
        int count = parcel.readInt();
        ArrayList list = new ArrayList(count);

        int i = 0;
        while(i < count) {
            list.add(new TrackItem(parcel));
            ++i;
        }

        this.items = Collections.unmodifiableList(list);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int count = this.items.size();
        parcel.writeInt(count);
        int index = 0;

        while(index < count) {
            TrackItem item = (TrackItem) this.items.get(index);
            parcel.writeLong(item.id);
            parcel.writeByte((byte)(item.cancelled ? 1 : 0));
            parcel.writeByte((byte)(item.outOfNetwork ? 1 : 0));
            parcel.writeByte((byte)(item.programSplice ? 1 : 0));
            int size = item.pairs.size();
            parcel.writeInt(size);

            int pairIndex = 0;

            while(pairIndex < size) {
                IdTimestampPair pair = (IdTimestampPair) item.pairs.get(pairIndex);
                parcel.writeInt(pair.id);
                parcel.writeLong(pair.timestamp);
                ++pairIndex;
            }

            parcel.writeLong(item.timestamp);
            parcel.writeByte((byte)(item.autoReturn ? 1 : 0));
            parcel.writeLong(item.duration);
            parcel.writeInt(item.programId);
            parcel.writeInt(item.availNum);
            parcel.writeInt(item.availsExpected);
            ++index;
        }

    }

    public TrackListParcel(ArrayList items) {
        this.items = Collections.unmodifiableList(items);
    }
}
