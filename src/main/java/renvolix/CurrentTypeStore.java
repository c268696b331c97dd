package renvolix;

/**
 * The type of the editor bottom panel that MYMultiBottomView showed last.
 */
public final class CurrentTypeStore {
    public static final CurrentTypeStore INSTANCE = new CurrentTypeStore();

    public int currentType;

    public void setCurrentType(int type) {
        currentType = type;
    }
}
