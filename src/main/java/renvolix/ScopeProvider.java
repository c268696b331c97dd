package renvolix;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ScopeProvider extends Lambda implements Function0 {
    public final CoroutineScope createScope() {
        return CoroutineScopeKt.MainScope();
    }

    public static final ScopeProvider INSTANCE = new ScopeProvider();

    ScopeProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return this.createScope();
    }
}
