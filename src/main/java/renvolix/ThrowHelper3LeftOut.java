// ThrowHelper3's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's ThrowHelper3.java, with the lines that enclose them; the fields and constructors that
// they read are ThrowHelper3's, which keeps its other roles. Left out of the build.
package renvolix;

import androidx.camera.video.internal.encoder.Encoder;
import androidx.camera.video.internal.encoder.EncoderConfig;
import androidx.camera.video.internal.encoder.EncoderFactory;
import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.camera.video.internal.encoder.InvalidConfigException;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import java.util.concurrent.Executor;

public final class ThrowHelper3LeftOut implements Consumer2, RefreshListener, EncoderFactory, InstanceFactory, Interpolator {
    public static void throwCustomError(final String message, final Object value1, final Object value2) {
        throw new ErrorResult(new StringBuilder(message).append(value1).append(value2).toString());
    }
    
    public float getInterpolation(float param1) {
        // Types 23–28 select a specific curve. Every other type, including 7, uses Transition.b.
        switch (this.type) {
            case 23:
                return Transition.a(param1);
            case 24:
                return Transition.h(param1);
            case 25:
                return Transition.f(param1);
            case 26:
                return Transition.e(param1);
            case 27:
                return Transition.c(param1);
            case 28:
                return Transition.g(param1);
            default:
                return Transition.b(param1);
        }
    }
    
    @Override
    public Encoder createEncoder(Executor executor, EncoderConfig encoderConfig) throws InvalidConfigException {
        return new EncoderImpl(executor,encoderConfig);
    }
}
