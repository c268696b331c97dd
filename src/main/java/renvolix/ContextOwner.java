package renvolix;

import android.content.Context;

import com.garrilia.story.android.StringDecoder;

public interface ContextOwner {

    Context getViewContext();


    final class DefaultImpls {
        public static Context getViewContext(ContextOwner contextOwner) {
            Intrinsics.checkNotNullParameter(contextOwner, StringDecoder.decode(""));
            return null;
        }
    }
}
