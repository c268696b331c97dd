/*
 * Sends each apply call to one of five static helpers chosen by type, passing target and the
 * input. Each case casts both values to the types its helper expects, so target must match the
 * type given at construction.
 */
package renvolix;

import androidx.arch.core.util.Function;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;

public final class ApplyAdapter implements Function {

    public final int type;
    public final Object target;

    /**
     * The arguments come as target first and then type, and both stay fixed for the life of the
     * object.
     */
    public ApplyAdapter(Object _target, int _type) {
        type = _type;
        target = _target;
    }

    @Override
    public final Object apply(Object _in) {
        Object value;
        switch (type) {
            case 0:
                value = AppLovinNativeAdImpl.u((NativeAdHolder) target, (com.applovin.impl.m5) _in);
                break;
            case 1:
                value = ((ProcessCameraProvider.Companion) null).a((ParamFunction) target, _in);
                break;
            case 2:
                value = com.applovin.impl.sdk.ad.b.A((AdFunctionMapper) target, (com.applovin.impl.m5) _in);
                break;
            case 3:
                value = com.applovin.impl.c3.t((com.applovin.impl.c3) target, (com.applovin.impl.m5) _in);
                break;
            // Any type other than 0 through 3, including negative values, takes this branch.
            default:
                value = com.applovin.impl.v7.e1((com.applovin.impl.v7) target, (com.applovin.impl.m5) _in);
                break;
        }
        return value;
    }
}
