package renvolix;

public final class ItemState {
    public int count;

    public String text;

    public int index;

    public boolean checked;

    public boolean enabled;

    /** A transition slot: whether a transition is set on it (its icon shows). */
    public boolean visible;

    /** A transition slot: its width in pixels. */
    public int end;

    /**
     * New items start enabled. count and text keep 0 and null.
     */
    public ItemState(int index, boolean checked) {
        this.index = index;
        this.checked = checked;
        this.enabled = true;
    }
}
