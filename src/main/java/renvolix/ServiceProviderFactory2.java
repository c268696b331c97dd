/*
 * A no-argument callback that defers a call into ServiceProvider. The type set at construction
 * picks one of thirty static methods, and each invoke passes the stored registry to that method
 * and returns its result. Types 0 to 28 each have their own method. Every other value, whether 29,
 * negative or larger, falls to the default.
 */
package renvolix;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

public final class ServiceProviderFactory2 implements Callback0 {
    /**
     * The mapping from number to method is positional, so renumbering a case changes what every
     * caller holding that number gets.
     */
    public final int type;
    public final ServicesRegistry registry;

    /**
     * The registry is only stored here and is first used when invoke runs.
     */
    public ServiceProviderFactory2(ServicesRegistry servicesRegistry, int i) {
        this.type = i;
        this.registry = servicesRegistry;
    }

    /**
     * Nothing is cached in this class; each invoke calls the selected method again.
     */
    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return ServiceProvider.B1(this.registry);
            case 1:
                return ServiceProvider.j2(this.registry);
            case 2:
                return ServiceProvider.w0(this.registry);
            case 3:
                return ServiceProvider.Y(this.registry);
            case 4:
                return ServiceProvider.Q1(this.registry);
            case 5:
                return ServiceProvider.O0(this.registry);
            case 6:
                return ServiceProvider.I(this.registry);
            case 7:
                return ServiceProvider.g3(this.registry);
            case 8:
                return ServiceProvider.Y1(this.registry);
            case 9:
                return ServiceProvider.K(this.registry);
            case 10:
                return ServiceProvider.a1(this.registry);
            case 11:
                return ServiceProvider.a2(this.registry);
            case 12:
                return ServiceProvider.v(this.registry);
            case 13:
                return ServiceProvider.K3(this.registry);
            case 14:
                return ServiceProvider.H(this.registry);
            case 15:
                return ServiceProvider.q3(this.registry);
            case 16:
                return ServiceProvider.x2(this.registry);
            case 17:
                return ServiceProvider.c(this.registry);
            case 18:
                return ServiceProvider.C(this.registry);
            case 19:
                return ServiceProvider.u1(this.registry);
            case 20:
                return ServiceProvider.i0(this.registry);
            case 21:
                return ServiceProvider.k1(this.registry);
            case 22:
                return ServiceProvider.v0(this.registry);
            case 23:
                return ServiceProvider.V0(this.registry);
            case 24:
                return ServiceProvider.S2(this.registry);
            case 25:
                return ServiceProvider.D2(this.registry);
            case 26:
                return ServiceProvider.j(this.registry);
            case 27:
                return ServiceProvider.L2(this.registry);
            case 28:
                return ServiceProvider.O(this.registry);
            // Besides 29, out-of-range types such as -1 or 100 also land here.
            default:
                return ServiceProvider.y(this.registry);
        }
    }
}
