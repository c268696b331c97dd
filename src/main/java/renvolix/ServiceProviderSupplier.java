/*
 * Zero-argument function that, when invoked, calls one of 29 ServiceProvider static methods on the
 * held ServicesRegistry, chosen by index, and returns its result. Cases 0 to 27 each map to one
 * method, and every other index, negatives included, falls to the default.
 */
package renvolix;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

public final class ServiceProviderSupplier implements ZeroArgFunction {
    public final int index;
    public final ServicesRegistry registry;

    /**
     * index is fixed at construction, so each instance always resolves the same provider; the
     * registry is passed through unchecked.
     */
    public ServiceProviderSupplier(ServicesRegistry registry, int index) {
        this.index = index;
        this.registry = registry;
    }

    @Override
    public final Object invoke() {
        // Each invoke calls the provider method again; nothing is cached here, so whether repeated
        // calls share one object is up to that method.
        switch (index) {
            case 0: return ServiceProvider.h2(registry);
            case 1: return ServiceProvider.g1(registry);
            case 2: return ServiceProvider.v3(registry);
            case 3: return ServiceProvider.V2(registry);
            case 4: return ServiceProvider.j0(registry);
            case 5: return ServiceProvider.q0(registry);
            case 6: return ServiceProvider.I3(registry);
            case 7: return ServiceProvider.l1(registry);
            case 8: return ServiceProvider.D(registry);
            case 9: return ServiceProvider.P(registry);
            case 10: return ServiceProvider.Y2(registry);
            case 11: return ServiceProvider.J0(registry);
            case 12: return ServiceProvider.V(registry);
            case 13: return ServiceProvider.F3(registry);
            case 14: return ServiceProvider.N0(registry);
            case 15: return ServiceProvider.G(registry);
            case 16: return ServiceProvider.q(registry);
            case 17: return ServiceProvider.a3(registry);
            case 18: return ServiceProvider.p1(registry);
            case 19: return ServiceProvider.t1(registry);
            case 20: return ServiceProvider.G1(registry);
            case 21: return ServiceProvider.E3(registry);
            case 22: return ServiceProvider.H2(registry);
            case 23: return ServiceProvider.H3(registry);
            case 24: return ServiceProvider.Z2(registry);
            case 25: return ServiceProvider.T0(registry);
            case 26: return ServiceProvider.B3(registry);
            case 27: return ServiceProvider.k2(registry);
            default: return ServiceProvider.f0(registry);
        }
    }
}
