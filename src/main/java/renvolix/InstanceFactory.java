package renvolix;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class InstanceFactory extends Lambda<AdLoader2> implements Function0<AdLoader2> {
    public static final InstanceFactory INSTANCE = new InstanceFactory();

    InstanceFactory() {
        super(0);
    }

    public final AdLoader2 create() {
        return new AdLoader2(null);
    }

    @Override
    public AdLoader2 invoke() {
        return create();
    }
}
