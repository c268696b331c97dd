package renvolix;

/**
 * Where a material stands in the picker: the tab that lists it (its media type) and its row in
 * that tab's list. A new one points at no tab and no row (-1).
 */
public final class MaterialResult {
    public int tabType = -1;
    public int position = -1;

    public MaterialResult() {
    }

    public MaterialResult(int tabType, int position) {
        this.tabType = tabType;
        this.position = position;
    }
}
