package renvolix;

import com.meicam.sdk.NvsVideoResolution;

public class ResolutionUtils {

    public static int getVideoWidth(NvsVideoResolution videoResolution) {
        if (videoResolution == null || videoResolution.imageWidth == 0) {
            return 720;
        }
        return videoResolution.imageWidth;
    }

    public static int getVideoHeight(NvsVideoResolution videoResolution) {
        if (videoResolution == null || videoResolution.imageHeight == 0) {
            return 1080;
        }
        return videoResolution.imageHeight;
    }

}
