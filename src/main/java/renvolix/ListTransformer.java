/*
 * Two-argument function over a TypedCallback2 and a List, offered as two shared instances chosen
 * by variant. Both collect the list through GlUtil.collect with MediaUtils2.pool and resolve it
 * with the callback. Variant 0 returns that result as is, and any other variant wraps it.
 */
package renvolix;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Lambda;

public final class ListTransformer extends Lambda implements BinaryCallback {
    public static final ListTransformer DEFAULT_INSTANCE = new ListTransformer(2, 0);
    public static final ListTransformer ALT_INSTANCE = new ListTransformer(2, 1);
    public final int variant;

    public ListTransformer(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.variant) {
            case 0: {
                TypedCallback2 transform = (TypedCallback2) first;
                List source = (List) second;
                // The getClass calls act as null checks, throwing NullPointerException for a null
                // argument before any work.
                transform.getClass();
                source.getClass();
                ArrayList collected = GlUtil.collect(MediaUtils2.pool, source, true);
                collected.getClass();
                return GlUtil.resolve(transform, source, collected);
            }
            default: {
                TypedCallback2 transform2 = (TypedCallback2) first;
                List source2 = (List) second;
                transform2.getClass();
                source2.getClass();
                ArrayList collected2 = GlUtil.collect(MediaUtils2.pool, source2, true);
                collected2.getClass();
                TypedStream mapped = GlUtil.resolve(transform2, source2, collected2);
                // A null result stays null instead of being wrapped.
                return mapped != null ? EditDefaults.wrap(mapped) : null;
            }
        }
    }
}
