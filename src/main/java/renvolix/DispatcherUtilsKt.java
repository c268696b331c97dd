package renvolix;

import com.meicam.sdk.NvsVideoResolution;

/**
 * Top-level helpers: the coroutines' CLAIMED marker of a reusable continuation, and the pixel
 * size of a video resolution.
 */
public final class DispatcherUtilsKt {
    public static final TypedHolder CLAIMED = new TypedHolder("REUSABLE_CLAIMED", 23);

    private DispatcherUtilsKt() {
    }

    public static int resolutionWidth(NvsVideoResolution resolution) {
        return resolution.imageWidth;
    }

    public static int resolutionHeight(NvsVideoResolution resolution) {
        return resolution.imageHeight;
    }

    public static int getWidth(NvsVideoResolution resolution) {
        return resolution.imageWidth;
    }

    public static int getHeight(NvsVideoResolution resolution) {
        return resolution.imageHeight;
    }
}
