package renvolix;

import android.graphics.ImageDecoder;
import android.media.session.MediaSessionManager;
import android.view.WindowManager;

/**
 * ImageDecoder, the cutout mode field and RemoteUserInfo need API 28, so callers must check the
 * SDK version first.
 */
public abstract class PlatformCompat {
    public static void useSoftwareAllocator(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(1);
    }
    public static void allowCutoutInAllModes(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = 3;
    }
    public static void useDefaultMemoryPolicy(ImageDecoder imageDecoder) {
        imageDecoder.setMemorySizePolicy(0);
    }
    public static MediaSessionManager.RemoteUserInfo createRemoteUserInfo(int pid, int uid, String packageName) {
        // The parameter order differs from the constructor, which takes packageName first.
        return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }
    public static void useHardwareAllocator(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(3);
    }
    public static void setCutoutShortEdges(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = 1;
    }
    public static void checkImageSource(Object obj) {
        // Only the cast matters here: a non-Source object throws ClassCastException, and null
        // passes.
        ImageDecoder.Source source = (ImageDecoder.Source) obj;
    }
}
