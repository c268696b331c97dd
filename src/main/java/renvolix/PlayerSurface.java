/*
 * Rendering surface for playback that exposes its SurfaceHolder and View and lets callers set its
 * size, its visibility and a render callback.
 */
package renvolix;

import android.view.SurfaceHolder;
import android.view.View;

public interface PlayerSurface {

    interface Callback {
    }

    SurfaceHolder getHolder();

    View getView();

    void setRenderCallback(com.bytedance.sdk.openadsdk.core.kus.ahm.ct callback);

    void setSurfaceSize(int width, int height);

    void setVisibility(int visibility);
}
