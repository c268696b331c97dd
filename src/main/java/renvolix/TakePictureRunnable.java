/*
 * Runnable for CameraX's TakePictureManager. Type 0 runs the static TakePictureManager.a on
 * manager, and any other type calls manager.issueNextRequest.
 */
package renvolix;

import androidx.camera.core.imagecapture.TakePictureManager;

public final class TakePictureRunnable implements Runnable {

    public final int type;
    public final TakePictureManager manager;

    public TakePictureRunnable(TakePictureManager manager, int type) {
        this.type = type;
        this.manager = manager;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: TakePictureManager.a(this.manager); break;
            default: this.manager.issueNextRequest(); break;
        }
    }
}
