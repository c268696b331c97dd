/*
 * An AsyncFunction whose apply step is fixed at construction by index. Indexes 0 and 1 cast the
 * stored input to x32 and pass it, with the incoming value, to one of two VirtualCameraControl
 * helpers. Any other index passes the input as a ParamFunction to ProcessCameraProvider.
 */
package renvolix;

import androidx.camera.core.imagecapture.CameraCapturePipeline;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.streamsharing.VirtualCameraControl;
import androidx.camera.lifecycle.ProcessCameraProvider;

public final class AsyncStep implements AsyncFunction {
    public final int index;
    public final Object input;

    public AsyncStep(Object obj, int i) {
        this.index = i;
        this.input = obj;
    }

    @Override
    public final x32 apply(Object obj) {
        // The stored input must match the cast for its index, and obj must be a
        // CameraCapturePipeline for 0; otherwise apply throws ClassCastException.
        switch (this.index) {
            case 0:
                return VirtualCameraControl.c((x32) this.input, (CameraCapturePipeline) obj);
            case 1:
                return VirtualCameraControl.b((x32) this.input, (Void) obj);
            default:
                return ProcessCameraProvider.a((ParamFunction) this.input, obj);
        }
    }
}
