/*
 * Function whose selector, fixed at construction, picks which one of fourteen library calls
 * receives the input, after casting the input to that call's parameter type.
 */
package renvolix;

import androidx.arch.core.util.Function;
import androidx.camera.camera2.internal.compat.workaround.RequestMonitor;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.video.internal.encoder.VideoEncoderConfig;
import androidx.camera.video.internal.encoder.VideoEncoderInfoImpl;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;

import java.util.List;

public final class MultiFunction implements Function {
    public final int selector;

    public MultiFunction(int selector) {
      this.selector = selector;
    }

   @Override
   public final Object apply(Object input) {
      // Selectors 0 to 12 each map to one call; every other value, negatives included, takes the
      // default branch. An input of the wrong type throws ClassCastException, for example selector
      // 1 given a List.
      switch (selector) {
         case 0:
            return AppLovinNativeAdImpl.p((com.applovin.impl.m5)input);
         case 1:
            // The only branch that constructs an object instead of calling a static method.
            return new DefaultSurfaceProcessor((DynamicRange)input);
         case 2:
            return ImageCapture.a((List)input);
         case 3:
            return RequestMonitor.b((List)input);
         case 4:
            return VideoEncoderInfoImpl.a((VideoEncoderConfig)input);
         case 5:
            return com.applovin.impl.sdk.ad.b.p((com.applovin.impl.m5)input);
         case 6:
            return com.applovin.impl.sdk.ad.b.C((com.applovin.impl.m5)input);
         case 7:
            return com.applovin.impl.sdk.ad.b.r((com.applovin.impl.m5)input);
         case 8:
            return com.applovin.impl.c3.y((com.applovin.impl.m5)input);
         case 9:
            return com.applovin.impl.c3.v((com.applovin.impl.m5)input);
         case 10:
            return com.applovin.impl.c3.u((com.applovin.impl.m5)input);
         case 11:
            return com.applovin.impl.c3.w((com.applovin.impl.m5)input);
         case 12:
            return com.applovin.impl.c3.x((com.applovin.impl.m5)input);
         default:
            return com.applovin.impl.o3.h((com.applovin.impl.m5)input);
      }
   }
}
