package renvolix;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

final class ScopeFactory
extends Lambda
implements Function0 {
    public static final ScopeFactory INSTANCE = new ScopeFactory();

    ScopeFactory() {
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
