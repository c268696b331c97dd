/*
 * Lazy factory that calls one ServiceProvider method with the held module on each invoke.
 * factoryId 0 to 6 each select a fixed method, and any other id falls through to the last one.
 * Nothing is cached here, so every invoke calls ServiceProvider again.
 */
package renvolix;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.UnityAdsModule;

public final class UnityAdsServiceFactory implements Callback0 {
    public final int factoryId;
    public final UnityAdsModule module;

    public UnityAdsServiceFactory(UnityAdsModule unityAdsModule, int i) {
        this.factoryId = i;
        this.module = unityAdsModule;
    }

    @Override // renvolix.Callback0
    public final Object invoke() {
        switch (this.factoryId) {
            case 0:
                return ServiceProvider.R(this.module);
            case 1:
                return ServiceProvider.O1(this.module);
            case 2:
                return ServiceProvider.l2(this.module);
            case 3:
                return ServiceProvider.g2(this.module);
            case 4:
                return ServiceProvider.m3(this.module);
            case 5:
                return ServiceProvider.G3(this.module);
            case 6:
                return ServiceProvider.t(this.module);
            default:
                return ServiceProvider.T2(this.module);
        }
    }
}
