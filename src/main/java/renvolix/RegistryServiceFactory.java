/*
 * Defers building a service from a ServicesRegistry. Each factory stores a registry and an id, and
 * invoke calls the one ServiceProvider method that the id selects, passing the registry. Ids 0 to
 * 28 each map to their own method, and any other id falls to z1, so this one class stands for
 * thirty different providers.
 */
package renvolix;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

public final class RegistryServiceFactory implements Callback0 {
    /**
     * Set at construction; it picks the ServiceProvider method that every invoke calls.
     */
    public final int classId;
    public final ServicesRegistry registry;

    public RegistryServiceFactory(ServicesRegistry servicesRegistry, int i) {
        this.classId = i;
        this.registry = servicesRegistry;
    }

    @Override // renvolix.Callback0
    public final Object invoke() {
        // Nothing is cached here, so each invoke makes a fresh call. Example: classId 5 calls
        // ServiceProvider.p(registry).
        switch (this.classId) {
            case 0:
                return ServiceProvider.K2(this.registry);
            case 1:
                return ServiceProvider.x0(this.registry);
            case 2:
                return ServiceProvider.n3(this.registry);
            case 3:
                return ServiceProvider.X0(this.registry);
            case 4:
                return ServiceProvider.E2(this.registry);
            case 5:
                return ServiceProvider.p(this.registry);
            case 6:
                return ServiceProvider.c1(this.registry);
            case 7:
                return ServiceProvider.r2(this.registry);
            case 8:
                return ServiceProvider.i(this.registry);
            case 9:
                return ServiceProvider.V1(this.registry);
            case 10:
                return ServiceProvider.h3(this.registry);
            case 11:
                return ServiceProvider.i3(this.registry);
            case 12:
                return ServiceProvider.i2(this.registry);
            case 13:
                return ServiceProvider.r3(this.registry);
            case 14:
                return ServiceProvider.E0(this.registry);
            case 15:
                return ServiceProvider.k(this.registry);
            case 16:
                return ServiceProvider.U0(this.registry);
            case 17:
                return ServiceProvider.e(this.registry);
            case 18:
                return ServiceProvider.W2(this.registry);
            case 19:
                return ServiceProvider.d3(this.registry);
            case 20:
                return ServiceProvider.v1(this.registry);
            case 21:
                return ServiceProvider.o3(this.registry);
            case 22:
                return ServiceProvider.M(this.registry);
            case 23:
                return ServiceProvider.Y0(this.registry);
            case 24:
                return ServiceProvider.w3(this.registry);
            case 25:
                return ServiceProvider.p2(this.registry);
            case 26:
                return ServiceProvider.o0(this.registry);
            case 27:
                return ServiceProvider.b1(this.registry);
            case 28:
                return ServiceProvider.J1(this.registry);
            // Reached for 29 and for every other id outside 0 to 28, negatives included, so an
            // out-of-range id does not throw here.
            default:
                return ServiceProvider.z1(this.registry);
        }
    }
}
