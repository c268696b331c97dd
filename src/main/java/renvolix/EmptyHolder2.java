package renvolix;

public final class EmptyHolder2 extends SortedHolderBase {
    private static final long serialVersionUID = 0;
    public static final EmptyHolder2 EMPTY = new EmptyHolder2(ComparatorHolder.naturalComparator, 0);

    private Object readResolve() {
        return EMPTY;
    }

    public EmptyHolder2(ComparatorHolder comparator, int i) {
        super(comparator, i);
    }
}
