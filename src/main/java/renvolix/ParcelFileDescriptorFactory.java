package renvolix;

import android.os.ParcelFileDescriptor;

/**
 * Makes fetchers for ParcelFileDescriptor models. build casts, so any other model throws
 * ClassCastException.
 */
public final class ParcelFileDescriptorFactory implements DataFetcherFactory.Factory {
    @Override
    public final DataFetcherFactory build(Object obj) {
        return new com.bumptech.glide.load.data.a((ParcelFileDescriptor) obj);
    }

    @Override
    public final Class getDataClass() {
        return ParcelFileDescriptor.class;
    }
}
