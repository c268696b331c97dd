// ChannelConfig's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's ChannelConfig.java, with the lines that enclose them; the fields and constructors that
// they read are ChannelConfig's, which keeps its other roles. Left out of the build.
package renvolix;

import android.net.Uri;
import android.os.ParcelFileDescriptor;
import com.google.android.gms.internal.measurement.zzna;
import com.google.android.gms.internal.measurement.zznh;
import com.google.android.gms.internal.measurement.zznn;
import com.google.android.gms.internal.measurement.zzol;
import com.google.android.gms.internal.measurement.zzpj;

public final class ChannelConfigLeftOut implements ProviderA, Transformer2, SourceProvider,
        ValueSupplier, BitmapHandler, ObjectConstructor, PriorityProvider, TagProvider, ProviderH, ProviderD {
    @Override
    public TypeAdapter2 buildModelLoader(ModelLoaderRegistry multiModelLoaderFactory) {
        return new UriModelLoader(multiModelLoaderFactory.buildLoader(Uri.class, ParcelFileDescriptor.class),0);
    }

    @Override
    @Override
    public ValueTimeMark getSource() {
        long now = MonotonicClock.read();
        return new ValueTimeMark(now);
    }

    @Override
    /**
     * A null request, or one whose extra is already null, is returned as is; otherwise a copy is
     * rebuilt with extra cleared.
     */
    public static final LoadRequest clearExtra(LoadRequest loadRequest) {
        if ((loadRequest == null ? null : loadRequest.extra) != null) {
            ResponseBuilder builder = loadRequest.newBuilder();
            builder.extra = null;
            loadRequest = builder.build();
        }
        return loadRequest;
    }

    /**
     * Types 5 to 10 pick a specific supplier; every other type, including 0 to 4, falls to the
     * default.
     */
    @Override
    public Object get2() {
        switch (type) {
            case 5:
                return zznn.zzb();
            case 6:
                return zzna.zze();
            case 8:
                return zzna.zzas();
            case 7:
                return zzna.zzt();
            case 9:
                return zznh.zzd();
            case 10:
                return zzol.zzb();


            default:
                return zzpj.zza();

        }
    }

    @Override
}
