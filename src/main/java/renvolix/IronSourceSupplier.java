/*
 * Defers one of three static calls on A, made with the stored source when invoke runs. Kind 0
 * calls o, kind 1 calls l, and any other kind calls p.
 */
package renvolix;

import com.ironsource.A;

public final class IronSourceSupplier implements Callback0 {
    public final int kind;
    public final A source;

    public IronSourceSupplier(A source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override // renvolix.Callback0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return A.o(this.source);
            case 1:
                return A.l(this.source);
            default:
                return A.p(this.source);
        }
    }
}
