package renvolix;

import com.garrilia.story.android.StringDecoder;

public final class MappingUtils {
    public static final float applyLinear(float value, LinearMapping mapping) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mapping, StringDecoder.decode("HQ=="));
        return (mapping.getSlope() * value) + mapping.getIntercept();
    }
}
