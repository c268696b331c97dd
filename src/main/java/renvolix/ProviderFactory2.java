/*
 * Supplies an object on demand: type 0 returns the result of a static call, and any other type
 * returns a new InterstitialAdController on every call.
 */
package renvolix;

public final class ProviderFactory2 implements ZeroArgFunction {
    public final int type;

    public ProviderFactory2(int i) {
        this.type = i;
    }

    @Override // renvolix.ZeroArgFunction
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return com.ironsource.x1.b();
            default:
                return new InterstitialAdController();
        }
    }
}
