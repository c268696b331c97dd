package renvolix;

import com.garrilia.story.android.StringDecoder;

import java.io.File;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CacheFileFilter extends Lambda implements Function1 {
    final File tempFile;

    CacheFileFilter(File tempFile) {
        super(1);
        this.tempFile = tempFile;
    }

    public final Boolean canDelete(File it) {
        Intrinsics.checkNotNullParameter(it, StringDecoder.decode("GQY="));
        boolean nonEmpty = ResourceDownloadKt.isNonEmptyDir(this.tempFile);
        return nonEmpty;
    }

    @Override
    public Object invoke(Object p1) {
        return this.canDelete((File)p1);
    }
}
