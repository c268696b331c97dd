package renvolix;

import android.os.Build;

import com.meicam.sdk.NvsAVFileInfo;
import com.meicam.sdk.NvsSize;
import com.meicam.sdk.NvsStreamingContext;
import com.veltatix.base.utils.FileTypeRegistry;
import com.garrilia.story.android.StringDecoder;

public class DeviceMediaUtils {
    /**
     * 是否是比较特殊的设备需要特别适配
     *
     * @return true 特殊设备
     */
    public static boolean isSpecialDevice4k(String mediaPath) {
        String model = Build.MODEL;
        if (com.garrilia.story.android.StringDecoder.decode("RUJfXC5/NjEu").equals(model)) {
            return is4kVideo(mediaPath);
        }
        return false;
    }

    public static boolean is4kVideo(String mediaPath) {
        NvsAVFileInfo nvsAVFileInfo = NvsStreamingContext.getInstance().getAVFileInfo(mediaPath);
        if (nvsAVFileInfo == null) return false;
        if (nvsAVFileInfo.getAVFileType() == 0) {
            NvsSize videoStreamDimension = nvsAVFileInfo.getVideoStreamDimension(0);
            if (videoStreamDimension == null) return false;
            // the shorter side decides
            if (videoStreamDimension.width > videoStreamDimension.height) {
                if (videoStreamDimension.height >= 2160) {
                    return true;
                }
            } else {
                if (videoStreamDimension.width >= 2160) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isSpecialDeviceMd5Match(String mediaPath) {
        String model = Build.MODEL;
        if (com.garrilia.story.android.StringDecoder.decode("IDY5IFUQ").equals(model)) {
            String extension = FileTypeRegistry.extensionOf(mediaPath);
            return com.garrilia.story.android.StringDecoder.decode("Nj4/").equals(extension);
        }
        return false;
    }
}
