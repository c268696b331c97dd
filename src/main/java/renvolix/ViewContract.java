package renvolix;

import com.garrilia.story.android.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public interface ViewContract<V> {


    void attachView(V view);

    void detachView();

    void destroy();

    final class DefaultImpls {
        public static <V> void destroy(ViewContract<V> contract) {
            Intrinsics.checkNotNullParameter(contract, StringDecoder.decode(""));
        }
    }
}
