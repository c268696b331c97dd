package renvolix;

import androidx.arch.core.util.Function;
import androidx.camera.view.CameraController;

public final class CameraControlFunction implements Function {
    public final int type;
    public final CameraController controller;

    public CameraControlFunction(CameraController controller, int type) {
        this.type = type;
        this.controller = controller;
    }

    @Override
    public final Object apply(Object obj) {
        // Type 0 expects a Boolean for the torch, 1 a Float linear zoom, and any other value a
        // Float zoom ratio. Another object type fails the cast.
        switch (type) {
            case 0: {
                Boolean bo = (Boolean) obj;
                return controller.enableTorch(bo);
            }
            case 1: {
                Float fl = (Float) obj;
                return controller.setLinearZoom(fl);
            }
            default: {
                Float fl2 = (Float) obj;
                return controller.setZoomRatio(fl2.floatValue());
            }
        }
    }

}
