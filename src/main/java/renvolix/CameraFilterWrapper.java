/*
 * Adapts one of two camera-list filters to CameraFilter, chosen by kind. Kind 0 casts target to
 * String and passes it with the list to Camera2CameraCoordinator.a. Any other kind casts target to
 * CameraInfoInternal and uses CameraInfoInternal.a instead.
 */
package renvolix;

import androidx.camera.camera2.internal.concurrent.Camera2CameraCoordinator;
import androidx.camera.core.CameraFilter;
import androidx.camera.core.impl.CameraInfoInternal;

import java.util.List;

public final class CameraFilterWrapper implements CameraFilter {
    public final int kind;
    public final Object target;

    public CameraFilterWrapper(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.camera.core.CameraFilter
    public final List filter(List list) {
        if (this.kind != 0) {
            return CameraInfoInternal.a((CameraInfoInternal) this.target, list);
        }
        return Camera2CameraCoordinator.a((String) this.target, list);
    }
}
