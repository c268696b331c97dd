/*
 * Maps each TextureWarpType ordinal to a case number: CLAMP_TO_EDGE 1, MIRROR_REPEATE 2, REPEATE
 * 3.
 */
package renvolix;

import com.garrilia.story.base.effect.TextureWarpType;

public abstract class TextureWarpSwitchMap {
    public static final int[] $SwitchMap$com$prime$story$base$effect$TextureWarpType;

    static {
        int[] iArr = new int[TextureWarpType.values().length];
        // Each store is guarded, so a constant the loaded enum lacks leaves its slot 0 instead of
        // failing initialization.
        try {
            iArr[TextureWarpType.CLAMP_TO_EDGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[TextureWarpType.MIRROR_REPEATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[TextureWarpType.REPEATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$prime$story$base$effect$TextureWarpType = iArr;
    }
}
