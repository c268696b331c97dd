// MultiTypeHelper's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's MultiTypeHelper.java, with the lines that enclose them; the fields and constructors that
// they read are MultiTypeHelper's, which keeps its other roles. Left out of the build.
package renvolix;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import com.google.android.gms.internal.measurement.zzna;
import com.google.android.gms.internal.measurement.zzow;
import com.google.android.gms.internal.measurement.zzox;
import com.google.android.gms.internal.measurement.zzpj;
import com.google.android.gms.internal.measurement.zzpo;
import com.google.android.gms.internal.measurement.zzpp;
import com.garrilia.story.dialog.ADLoadingDialog;

public class MultiTypeHelperLeftOut implements DnsResolver, ValueConverter, CodecListSource, WallClock, MeasurementFlagSupplier, LoaderFactory, ConfigProvider, PrintLogger, DataLoader, ListSupplier, StreamSeeker, ServiceFactory, CodecFeatureSource
{
    public static ADLoadingDialog createLoadingDialog(final MultiTypeHelper multiTypeHelper) {
        multiTypeHelper.getClass();
        final ADLoadingDialog loadingDialog = new ADLoadingDialog();
        loadingDialog.delayMillis = 2000L;
        return loadingDialog;
    }

    @Override
    public TypeAdapter2 createResponseConverter(final ModelLoaderRegistry modelLoaderRegistry) {
        switch (this.kind) {
            default: {
                return new LoaderWrapper(modelLoaderRegistry.buildLoader(Uri.class, AssetFileDescriptor.class), 0);
            }
            case 14: {
                return new ClassTypeAdapter(1);
            }
        }
    }

    @Override
    public long getDuration(final FrameSink frameSink) {
        return -1L;
    }

    @Override
    public MediaSource createMediaSource() {
        return new OffsetSource(-9223372036854775807L);
    }

    @Override
    public Object get2() {
        switch (this.kind) {
            default: {
                return zzpj.zzb();
            }
            case 5: {
                return zzpp.zzb();
            }
            case 6: {
                return zzna.zzb();
            }
            case 7: {
                return zzox.zze();
            }
            case 8: {
                return (int)zzna.zzn();
            }
            case 9: {
                return zzow.zzb();
            }
            case 10: {
                return zzpo.zzb();
            }
        }
    }
}
