/*
 * Defers one lookup in a ServicesRegistry until invoke is called. The index given at construction
 * picks which static ServiceProvider accessor receives the registry, and that accessor's result is
 * returned as it is.
 */
package renvolix;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

public final class ServiceAccessor implements ZeroArgFunction {
    public final int index;
    public final ServicesRegistry registry;
    public ServiceAccessor(ServicesRegistry registry, int index){
        this.index = index;
        this.registry = registry;
    }
    /**
     * Nothing is cached here, so each invoke calls the chosen accessor again with the stored
     * registry. Indices 0 to 28 each map to their own accessor. Any other value, negative ones
     * included, falls through to the default case.
     */
    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return ServiceProvider.n1(registry);
            case 1:
                return ServiceProvider.X(registry);
            case 2:
                return ServiceProvider.a(registry);
            case 3:
                return ServiceProvider.J3(registry);
            case 4:
                return ServiceProvider.z2(registry);
            case 5:
                return ServiceProvider.t3(registry);
            case 6:
                return ServiceProvider.M1(registry);
            case 7:
                return ServiceProvider.C2(registry);
            case 8:
                return ServiceProvider.E(registry);
            case 9:
                return ServiceProvider.X2(registry);
            case 10:
                return ServiceProvider.x1(registry);
            case 11:
                return ServiceProvider.n(registry);
            case 12:
                return ServiceProvider.v2(registry);
            case 13:
                return ServiceProvider.s1(registry);
            case 14:
                return ServiceProvider.M0(registry);
            case 15:
                return ServiceProvider.M2(registry);
            case 16:
                return ServiceProvider.l(registry);
            case 17:
                return ServiceProvider.n2(registry);
            case 18:
                return ServiceProvider.b3(registry);
            case 19:
                return ServiceProvider.A0(registry);
            case 20:
                return ServiceProvider.Q0(registry);
            case 21:
                return ServiceProvider.u0(registry);
            case 22:
                return ServiceProvider.x3(registry);
            case 23:
                return ServiceProvider.u3(registry);
            case 24:
                return ServiceProvider.I2(registry);
            case 25:
                return ServiceProvider.A(registry);
            case 26:
                return ServiceProvider.I0(registry);
            case 27:
                return ServiceProvider.z3(registry);
            case 28:
                return ServiceProvider.s2(registry);
            default:
                return ServiceProvider.m(registry);

        }

    }
}
