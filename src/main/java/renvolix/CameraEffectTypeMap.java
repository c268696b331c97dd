package renvolix;

import com.garrilia.story.bean.CameraEffectType;

public abstract class CameraEffectTypeMap {
    public static final int[] $SwitchMap$com$prime$story$bean$CameraEffectType;

    static {
        int[] map = new int[CameraEffectType.values().length];
        try {
            map[CameraEffectType.ZOOM_IN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[CameraEffectType.ZOOM_OUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[CameraEffectType.MOVE_FROM_LEFT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[CameraEffectType.MOVE_FROM_RIGHT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[CameraEffectType.MOVE_FROM_TOP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[CameraEffectType.MOVE_FROM_BOTTOM.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$prime$story$bean$CameraEffectType = map;
    }
}
