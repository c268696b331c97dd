package renvolix;

import kotlin.jvm.functions.Function0;

/**
 * A no-argument action by kind. Kind 25 is the home editor-tab guide's action: it runs the guide's
 * listener (a LazyTask) that it is given. AlbumDetailDialog's ready callback is one of these too.
 */
public final class ReloadListener implements Function0<Object> {
    public final Object target;
    public final int kind;

    public ReloadListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (target instanceof ZeroArgFunction) {
            return ((ZeroArgFunction<?>) target).invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
