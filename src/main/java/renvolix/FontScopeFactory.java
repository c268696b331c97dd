package renvolix;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

final class FontScopeFactory extends Lambda implements Function0 {
    public static final FontScopeFactory INSTANCE = new FontScopeFactory();

    FontScopeFactory() {
        super(0);
    }

    public final CoroutineScope createScope() {
        return CoroutineScopeKt.MainScope();
    }

    @Override
    public Object invoke() {
        return this.createScope();
    }
}
