package renvolix;

public final class ToggleState {
    public static final ToggleState DEFAULT;
    public static final ToggleState PLAIN;
    public static final ToggleState OUTLINE;
    public static final ToggleState SHADOW;
    public static final ToggleState[] VALUES;
    public final boolean enabled;
    public final boolean highlighted;

    static {
        ToggleState[] values = new ToggleState[5];
        values[0] = new ToggleState(0, true, false);
        DEFAULT = values[0];
        values[1] = new ToggleState(1, true, true);
        values[2] = new ToggleState(2, false, false);
        PLAIN = values[2];
        values[3] = new ToggleState(3, true, false);
        OUTLINE = values[3];
        values[4] = new ToggleState(4, true, false);
        SHADOW = values[4];
        VALUES = values;
    }

    public ToggleState(int index, boolean enabled, boolean highlighted) {
        this.enabled = enabled;
        this.highlighted = highlighted;
    }

}
