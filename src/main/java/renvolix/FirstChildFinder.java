package renvolix;

import com.garrilia.story.android.StringDecoder;

import java.io.File;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FirstChildFinder extends Lambda implements Function1 {
    final File dir;

    FirstChildFinder(File dir) {
        super(1);
        this.dir = dir;
    }

    public final File firstChild(File it) {
        Intrinsics.checkNotNullParameter(it, StringDecoder.decode(""));
        File[] children = this.dir.listFiles();
        File first = children[0];
        Intrinsics.checkNotNullExpressionValue(first, StringDecoder.decode(""));
        return first;
    }

    @Override
    public Object invoke(Object p1) {
        return this.firstChild((File)p1);
    }
}
