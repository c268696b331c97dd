/*
 * Runs one action on a camera surface request, chosen by kind. Kind 0 tells the request that no
 * surface will be provided. Any other kind passes the request to SurfaceRequest.d.
 */
package renvolix;

import androidx.camera.core.SurfaceRequest;

public final class SurfaceRequestRunnable2 implements Runnable {
    public final int kind;
    public final SurfaceRequest surfaceRequest;

    public SurfaceRequestRunnable2(SurfaceRequest surfaceRequest, int kind) {
        this.kind = kind;
        this.surfaceRequest = surfaceRequest;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                surfaceRequest.willNotProvideSurface();
                return;
            default:
                SurfaceRequest.d(this.surfaceRequest);
                return;
        }
    }
}
