package renvolix;

import android.content.Context;

import com.garrilia.story.android.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public interface ContextOwner {

    default Context getViewContext() {
        return DefaultImpls.getViewContext(this);
    }


    final class DefaultImpls {
        public static Context getViewContext(ContextOwner contextOwner) {
            Intrinsics.checkNotNullParameter(contextOwner, StringDecoder.decode(""));
            return null;
        }
    }
}
