/*
 * A zero-argument factory that calls one of twenty-two static ServiceProvider methods, chosen by
 * methodIndex. It passes the stored module and registry and returns the result unchanged.
 */
package renvolix;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;
import com.unity3d.services.core.di.UnityAdsModule;

public final class ServiceProviderFactory implements ZeroArgFunction {
    public final int methodIndex;
    public final UnityAdsModule unityAdsModule;
    public final ServicesRegistry servicesRegistry;

    /**
     * methodIndex 0–20 selects a specific method. Any other value, including a negative one, falls
     * through to L1.
     */
    public ServiceProviderFactory(UnityAdsModule unityAdsModule, ServicesRegistry servicesRegistry, int methodIndex) {
        this.methodIndex = methodIndex;
        this.unityAdsModule = unityAdsModule;
        this.servicesRegistry = servicesRegistry;
    }

    @Override
    public Object invoke() {
        // Each invoke calls the chosen method again; nothing is cached here, so any reuse is up to
        // the caller or the called method.
        switch (methodIndex) {
            case 0:
                return ServiceProvider.j3(unityAdsModule, servicesRegistry);
            case 1:
                return ServiceProvider.Q2(unityAdsModule, servicesRegistry);
            case 2:
                return ServiceProvider.S1(unityAdsModule, servicesRegistry);
            case 3:
                return ServiceProvider.j1(unityAdsModule, servicesRegistry);
            case 4:
                return ServiceProvider.A1(unityAdsModule, servicesRegistry);
            case 5:
                return ServiceProvider.F(unityAdsModule, servicesRegistry);
            case 6:
                return ServiceProvider.a0(unityAdsModule, servicesRegistry);
            case 7:
                return ServiceProvider.f(unityAdsModule, servicesRegistry);
            case 8:
                return ServiceProvider.K0(unityAdsModule, servicesRegistry);
            case 9:
                return ServiceProvider.r0(unityAdsModule, servicesRegistry);
            case 10:
                return ServiceProvider.r(unityAdsModule, servicesRegistry);
            case 11:
                return ServiceProvider.N2(unityAdsModule, servicesRegistry);
            case 12:
                return ServiceProvider.A3(unityAdsModule, servicesRegistry);
            case 13:
                return ServiceProvider.Q(unityAdsModule, servicesRegistry);
            case 14:
                return ServiceProvider.c0(unityAdsModule, servicesRegistry);
            case 15:
                return ServiceProvider.C3(unityAdsModule, servicesRegistry);
            case 16:
                return ServiceProvider.A2(unityAdsModule, servicesRegistry);
            case 17:
                return ServiceProvider.n0(unityAdsModule, servicesRegistry);
            case 18:
                return ServiceProvider.b2(unityAdsModule, servicesRegistry);
            case 19:
                return ServiceProvider.m1(unityAdsModule, servicesRegistry);
            case 20:
                return ServiceProvider.J2(unityAdsModule, servicesRegistry);
            default:
                return ServiceProvider.L1(unityAdsModule, servicesRegistry);
        }
    }
}
