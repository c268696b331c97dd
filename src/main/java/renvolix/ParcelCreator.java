package renvolix;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * One creator serves many parcelable types, chosen by kind: 0 to 28 map to fixed types and any
 * other value falls back to DefaultParcelable. createFromParcel and newArray must use the same
 * kind-to-type mapping, or arrays and elements will disagree in type.
 */
public final class ParcelCreator implements Parcelable.Creator {
    // Selects which parcelable type this creator builds
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Every read below must match, in type and order, what the matching writer wrote, because
        // Parcel holds no field names. A reordered or missing read shifts every later field.
        switch (kind) {
            case 0: return new MediaItem(parcel);
            case 1: {
                ParcelableComponentKey componentKey = new ParcelableComponentKey();
                // ComponentName's own class loader is passed so the nested parcelable can be
                // rebuilt. The extras bundle follows it in the stream.
                componentKey.componentName = (ComponentName) parcel.readParcelable(ComponentName.class.getClassLoader());
                componentKey.extras = parcel.readBundle();
                return componentKey;
            }
            case 2: {
                RegionInfo regionInfo = new RegionInfo();
                regionInfo.code = parcel.readString();
                regionInfo.name = parcel.readString();
                regionInfo.locale = parcel.readString();
                return regionInfo;
            }
            case 3: {
                StyleEntry styleEntry = new StyleEntry(parcel);
                styleEntry.name = parcel.readString();
                styleEntry.value = parcel.readFloat();
                styleEntry.enabled = parcel.readInt() == 1;
                styleEntry.path = parcel.readString();
                styleEntry.width = parcel.readInt();
                styleEntry.height = parcel.readInt();
                return styleEntry;
            }
            case 4: return new ParcelableEntry(parcel);
            case 5: {
                // These defaults are set before the reads, and every one of them is then
                // overwritten from the parcel.
                ParcelableItem item = new ParcelableItem(0);
                item.title = "";
                item.subtitle = "";
                item.url = "";
                item.sortOrder = -1;
                item.id = parcel.readInt();
                item.kind = parcel.readInt();
                item.title = parcel.readString();
                item.subtitle = parcel.readString();
                item.startTime = parcel.readLong();
                item.endTime = parcel.readLong();
                item.url = parcel.readString();
                // The flag was written as a single byte, and any non-zero value counts as true.
                item.selected = parcel.readByte() != 0;
                item.sortOrder = parcel.readInt();
                return item;
            }
            case 6: return new Metadata(parcel);
            case 7: return new FrameEntry(parcel);
            // Java evaluates arguments left to right, so the first int read becomes the first
            // value of the pair. The same holds for cases 11, 27 and 28.
            case 8: return IntPairValue.of(parcel.readInt(), parcel.readInt());
            case 9: return new MarkerEntry(parcel);
            case 10: {
                TypedContentHolder holder = new TypedContentHolder();
                holder.type = parcel.readInt();
                // The nested ContentParcel is loaded with this holder's class loader. The type int
                // must be read first because it precedes the nested parcelable in the stream.
                holder.content = (ContentParcel) parcel.readParcelable(TypedContentHolder.class.getClassLoader());
                return holder;
            }
            case 11: return new KeyValueEntry(parcel.readString(), parcel.readString());
            case 12: return new BlockEntry(parcel);
            case 13: {
                PlaybackInfo playbackInfo = new PlaybackInfo(0);
                playbackInfo.window = parcel.readInt();
                playbackInfo.position = parcel.readLong();
                playbackInfo.volume = (PlaybackEvent) parcel.readParcelable(PlaybackEvent.class.getClassLoader());
                return playbackInfo;
            }
            case 14: return new PrivFrame(parcel);
            case 15: return new TagEntry(parcel);
            case 16: {
                PushMessage message = new PushMessage();
                message.localId = parcel.readLong();
                message.remoteId = parcel.readString();
                message.remoteTime = parcel.readLong();
                message.content = parcel.readString();
                message.status = parcel.readInt();
                message.module = parcel.readInt();
                message.messageType = parcel.readInt();
                message.expireSeconds = parcel.readLong();
                message.contactId = parcel.readString();
                return message;
            }
            case 17:
                // This is SafeParcel layout, where each field carries its own id and length.
                // validateObjectHeader returns the end position of the object. Only field id 2 is
                // kept and the rest are skipped, so the bundle stays null when field 2 is absent.
                // ensureAtEnd throws if the reads did not finish exactly at that end.
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    if (SafeParcelReader.getFieldId(readHeader) != 2) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader);
                    } else {
                        bundle = SafeParcelReader.createBundle(parcel, readHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                return new BundleWrapper(bundle);
            case 18: {
                RateEntry rateEntry = new RateEntry(parcel);
                rateEntry.rate = parcel.readFloat();
                return rateEntry;
            }
            case 19: 
                ArrayList arrayList = new ArrayList();
                // Elements are loaded with ExoPlayer's Segment loader, so each list item is
                // rebuilt through kind 20 below.
                parcel.readList(arrayList, com.google.android.exoplayer2.metadata.mp4.SlowMotionData.Segment.class.getClassLoader());
                return new SlowMotionData(arrayList);
            case 20: {
                long start = parcel.readLong();
                long end = parcel.readLong();
                // The field order is start, end, then divisor, and it must match the writer.
                int divisor = parcel.readInt();
                return new com.google.android.exoplayer2.metadata.mp4.SlowMotionData.Segment(start, end, divisor);
            }
            case 21: return new ClipEntry(parcel);
            case 22: return new ClipInfo2(parcel);
            case 23: return new EmptyParcelable();
            case 24: return new TrackListParcel(parcel);
            case 25: return new SemanticVersion(parcel);
            case 26: return new AssetEntry(parcel);
            case 27: return new IntQuad(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt());
            case 28: return new LongPair(parcel.readLong(), parcel.readLong());
            default: return new DefaultParcelable(parcel);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 0: return new MediaItem[size];
            case 1: return new ParcelableComponentKey[size];
            case 2: return new RegionInfo[size];
            case 3: return new StyleEntry[size];
            case 4: return new ParcelableEntry[size];
            case 5: return new ParcelableItem[size];
            case 6: return new Metadata[size];
            case 7: return new FrameEntry[size];
            case 8: return new IntPairValue[size];
            case 9: return new MarkerEntry[size];
            case 10: return new TypedContentHolder[size];
            case 11: return new KeyValueEntry[size];
            case 12: return new BlockEntry[size];
            case 13: return new PlaybackInfo[size];
            case 14: return new PrivFrame[size];
            case 15: return new TagEntry[size];
            case 16: return new PushMessage[size];
            case 17: return new BundleWrapper[size];
            case 18: return new RateEntry[size];
            case 19: return new SlowMotionData[size];
            case 20: return new com.google.android.exoplayer2.metadata.mp4.SlowMotionData.Segment[size];
            case 21: return new ClipEntry[size];
            case 22: return new ClipInfo2[size];
            case 23: return new EmptyParcelable[size];
            case 24: return new TrackListParcel[size];
            case 25: return new SemanticVersion[size];
            case 26: return new AssetEntry[size];
            case 27: return new IntQuad[size];
            case 28: return new LongPair[size];
            default: return new DefaultParcelable[size];
        }
    }
}
