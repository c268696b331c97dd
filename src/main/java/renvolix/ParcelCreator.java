/*
 * Rebuilds objects from a Parcel for whichever type the kind field names. Parcel reads are
 * positional, so each hand-written case reads its fields in one fixed order that must match how
 * that type is written. Other kinds delegate to the type's own Parcel constructor or to an
 * ExoPlayer CREATOR, which own their format. Kinds 19 and 20 work as a pair: a list of segments is
 * read through the kind 20 path and then wrapped.
 */
package renvolix;

import android.content.ComponentName;
import android.os.Parcel;
import android.os.Parcelable;


import java.util.ArrayList;

/**
 * One creator serves many parcelable types, chosen by kind; any other value gives null.
 * createFromParcel and newArray must use the same kind-to-type mapping, or arrays and elements
 * will disagree in type.
 */
public final class ParcelCreator implements Parcelable.Creator {
    // Selects which parcelable type this creator builds
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Only the kinds listed here are handled; gaps such as 3, 4 or 6 fall through to the null
        // return.
        switch (kind) {
            case 0: return new MediaItem(parcel);
            case 1: {
                ParcelableComponentKey componentKey = new ParcelableComponentKey();
                // The class loader of ComponentName is passed so the nested parcelable can be
                // instantiated, and the Bundle is read right after it.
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
            case 5: {
                ParcelableItem item = new ParcelableItem(0);
                // These defaults are overwritten by the reads below, so a string written as null
                // comes back null rather than empty.
                item.title = "";
                item.subtitle = "";
                item.url = "";
                item.sortOrder = -1;
                // Read order is id, kind, title, subtitle, startTime, endTime, url, selected,
                // sortOrder. Reordering any read shifts every later field.
                item.id = parcel.readInt();
                item.kind = parcel.readInt();
                item.title = parcel.readString();
                item.subtitle = parcel.readString();
                item.startTime = parcel.readLong();
                item.endTime = parcel.readLong();
                item.url = parcel.readString();
                // The boolean travels as one byte, where any nonzero value means true.
                item.selected = parcel.readByte() != 0;
                item.sortOrder = parcel.readInt();
                return item;
            }
            case 11: return new com.google.android.exoplayer2.metadata.flac.VorbisComment(parcel.readString(), parcel.readString());
            case 13: {
                PlaybackInfo playbackInfo = new PlaybackInfo(0);
                playbackInfo.window = parcel.readInt();
                playbackInfo.position = parcel.readLong();
                // The field named volume receives a nested PlaybackEvent parcelable, read with
                // that class's loader.
                playbackInfo.volume = (PlaybackEvent) parcel.readParcelable(PlaybackEvent.class.getClassLoader());
                return playbackInfo;
            }
            case 14: return new PrivFrame(parcel);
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
            case 19: 
                ArrayList arrayList = new ArrayList();
                // Elements are loaded with ExoPlayer's Segment loader, so each list item is
                // rebuilt through kind 20 below.
                parcel.readList(arrayList, com.google.android.exoplayer2.metadata.mp4.SlowMotionData.Segment.class.getClassLoader());
                // The list is wrapped in this package's SlowMotionData, not ExoPlayer's, which is
                // why newArray for kind 19 also builds this package's type.
                return new SlowMotionData(arrayList);
            case 20: {
                long start = parcel.readLong();
                long end = parcel.readLong();
                // Segment fields are two longs and then an int, in that order.
                int divisor = parcel.readInt();
                return new com.google.android.exoplayer2.metadata.mp4.SlowMotionData.Segment(start, end, divisor);
            }
            case 22: return com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand.CREATOR.createFromParcel(parcel);
            case 24: return com.google.android.exoplayer2.metadata.scte35.SpliceScheduleCommand.CREATOR.createFromParcel(parcel);
            case 25: return new SemanticVersion(parcel);
            // The two longs become the pair's first and second values in read order.
            case 28: return new LongPair(parcel.readLong(), parcel.readLong());
        }
        return null;
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 0: return new MediaItem[size];
            case 1: return new ParcelableComponentKey[size];
            case 2: return new RegionInfo[size];
            case 5: return new ParcelableItem[size];
            case 11: return new com.google.android.exoplayer2.metadata.flac.VorbisComment[size];
            case 13: return new PlaybackInfo[size];
            case 14: return new PrivFrame[size];
            case 16: return new PushMessage[size];
            case 19: return new SlowMotionData[size];
            case 20: return new com.google.android.exoplayer2.metadata.mp4.SlowMotionData.Segment[size];
            case 22: return new com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand[size];
            case 24: return new com.google.android.exoplayer2.metadata.scte35.SpliceScheduleCommand[size];
            case 25: return new SemanticVersion[size];
            case 28: return new LongPair[size];
        }
        return null;
    }
}
