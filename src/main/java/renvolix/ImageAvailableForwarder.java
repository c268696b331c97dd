package renvolix;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.impl.ImageReaderProxy;

public final class ImageAvailableForwarder implements ImageReaderProxy.OnImageAvailableListener {
   @Override
   public final void onImageAvailable(ImageReaderProxy proxy) {
      ImageCapture.b(proxy);
   }
}
