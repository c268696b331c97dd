package renvolix;

import android.os.ParcelFileDescriptor;

/**
 * Makes Glide rewinders for ParcelFileDescriptor data. build casts, so any other model throws
 * ClassCastException.
 */
public final class ParcelFileDescriptorFactory implements com.bumptech.glide.load.data.DataRewinder.Factory {
    @Override
    public final com.bumptech.glide.load.data.DataRewinder build(Object obj) {
        return new com.bumptech.glide.load.data.ParcelFileDescriptorRewinder((ParcelFileDescriptor) obj);
    }

    @Override
    public final Class getDataClass() {
        return ParcelFileDescriptor.class;
    }
}
