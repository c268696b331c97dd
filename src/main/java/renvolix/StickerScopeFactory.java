package renvolix;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

final class StickerScopeFactory extends Lambda implements Function0 {
    public static final StickerScopeFactory INSTANCE = new StickerScopeFactory();

    StickerScopeFactory() {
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
