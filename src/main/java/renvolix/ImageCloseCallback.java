/*
 * Listens for an image proxy closing and passes the two stored proxies plus the closed one to an
 * ImageProcessingUtil routine chosen by mode.
 */
package renvolix;

import androidx.camera.core.ForwardingImageProxy;
import androidx.camera.core.ImageProcessingUtil;
import androidx.camera.core.ImageProxy;

public final class ImageCloseCallback implements ForwardingImageProxy.OnImageCloseListener {
    public final int mode;
    public final ImageProxy first;
    public final ImageProxy second;

    public ImageCloseCallback(ImageProxy imageProxy, ImageProxy imageProxy2, int mode) {
        this.mode = mode;
        this.first = imageProxy;
        this.second = imageProxy2;
    }

    @Override
    public final void onImageClose(ImageProxy imageProxy) {
        switch (this.mode) {
            // Mode 0 selects ImageProcessingUtil.b; every other mode, negative values included,
            // selects ImageProcessingUtil.a.
            case 0:
                ImageProcessingUtil.b(this.first, this.second, imageProxy);
                return;
            default:
                ImageProcessingUtil.a(this.first, this.second, imageProxy);
                return;
        }
    }
}
