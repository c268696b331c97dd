/*
 * Rebuilds a ParcelPayload by reading title, message, link, tag, priority and count in that fixed
 * order, which is the parcel's layout.
 */
package renvolix;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelPayloadCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        ParcelPayload payload = new ParcelPayload();
        // String.valueOf turns a null read into the text "null", so title is never null.
        payload.title = String.valueOf(source.readString());
        payload.message = source.readString();
        payload.link = source.readString();
        payload.tag = source.readString();
        Object object = source.readValue(Integer.TYPE.getClassLoader());
        // Any value that is not an Integer, including null, leaves priority null.
        payload.priority = object instanceof Integer ? (Integer) object : null;
        object = source.readValue(Integer.TYPE.getClassLoader());
        payload.count = object instanceof Integer ? (Integer) object : null;
        return payload;
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelPayload[size];
    }

}
