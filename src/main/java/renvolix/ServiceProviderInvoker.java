/*
 * Zero-argument function that returns the result of one ServiceProvider static method, chosen by
 * kind and called with the stored registry.
 */
package renvolix;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

public final class ServiceProviderInvoker implements ZeroArgFunction {
    public final ServicesRegistry registry;
    /**
     * The selector is fixed at construction: values 0 to 28 pick distinct methods, and any other
     * value falls through to the default.
     */
    public final int kind;

    /**
     * The registry is kept for every later invoke and is not checked for null here.
     */
    public ServiceProviderInvoker(ServicesRegistry servicesRegistry, int kind) {
        this.kind = kind;
        this.registry = servicesRegistry;
    }

    @Override
    public final Object invoke() {
        // No result is cached here, so every invoke calls the selected method again.
        switch (this.kind) {
            case 0:
                // For example, kind 0 returns ServiceProvider.s(registry) and kind 28 returns
                // K1(registry).
                return ServiceProvider.s(this.registry);
            case 1:
                return ServiceProvider.L3(this.registry);
            case 2:
                return ServiceProvider.F1(this.registry);
            case 3:
                return ServiceProvider.H1(this.registry);
            case 4:
                return ServiceProvider.d2(this.registry);
            case 5:
                return ServiceProvider.k3(this.registry);
            case 6:
                return ServiceProvider.D3(this.registry);
            case 7:
                return ServiceProvider.d(this.registry);
            case 8:
                return ServiceProvider.W1(this.registry);
            case 9:
                return ServiceProvider.k0(this.registry);
            case 10:
                return ServiceProvider.l3(this.registry);
            case 11:
                return ServiceProvider.S0(this.registry);
            case 12:
                return ServiceProvider.m2(this.registry);
            case 13:
                return ServiceProvider.c2(this.registry);
            case 14:
                return ServiceProvider.e1(this.registry);
            case 15:
                return ServiceProvider.R2(this.registry);
            case 16:
                return ServiceProvider.T1(this.registry);
            case 17:
                return ServiceProvider.b(this.registry);
            case 18:
                return ServiceProvider.W0(this.registry);
            case 19:
                return ServiceProvider.L0(this.registry);
            case 20:
                return ServiceProvider.f3(this.registry);
            case 21:
                return ServiceProvider.i1(this.registry);
            case 22:
                return ServiceProvider.L(this.registry);
            case 23:
                return ServiceProvider.f2(this.registry);
            case 24:
                return ServiceProvider.F2(this.registry);
            case 25:
                return ServiceProvider.o(this.registry);
            case 26:
                return ServiceProvider.h1(this.registry);
            case 27:
                return ServiceProvider.F0(this.registry);
            case 28:
                return ServiceProvider.K1(this.registry);
            default:
                // Kinds outside 0 to 28, such as 29 or -1, call E1.
                return ServiceProvider.E1(this.registry);
        }
    }
}
