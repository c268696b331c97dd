package renvolix;

import android.content.Context;

public final class ContextPredicate implements Predicate2 {
    public final Object target;
    public final int kind;

    @Override
    public final boolean test(Object obj) {
        switch (kind) {
            case 0:
                ActionReceiver.handle((Context) obj, (ApkInfo) target);
                return true;
            case 1:
            default:
                AppStoreOpener.open((Context) obj, ((ApkInfo) target).packageName);
                return true;
        }
    }

    public ContextPredicate(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }
}
