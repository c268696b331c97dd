package renvolix;

// Maps the enum's ordinals to the case labels of a switch over it.
public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$renvolix$TriState;

    static {
        int[] map = new int[TriState.values().length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$renvolix$TriState = map;
    }
}
