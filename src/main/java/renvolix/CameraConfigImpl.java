/*
 * Supplies CameraX with a camera configuration by forwarding every request to the library's empty
 * provider, so this class adds no camera options of its own.
 */
package renvolix;

import android.content.Context;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.impl.CameraConfig;
import androidx.camera.core.impl.CameraConfigProvider;

/**
 * Delegates to CameraConfigProvider.EMPTY, passing camera info and context unchanged.
 */
public final class CameraConfigImpl implements CameraConfigProvider {
    @Override // androidx.camera.core.impl.CameraConfigProvider
    public final CameraConfig getConfig(CameraInfo cameraInfo, Context context) {
        return CameraConfigProvider.EMPTY.getConfig(cameraInfo, context);
    }
}
