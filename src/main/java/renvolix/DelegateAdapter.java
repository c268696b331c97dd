/*
 * Adapter that gives its base the fixed value 5 and picks an item delegate by view type.
 */
package renvolix;

public final class DelegateAdapter extends DelegateAdapterCommon {

    public final int viewType;

    public DelegateAdapter(int viewType) {
        super(5);
        this.viewType = viewType;
    }

    /**
     * View type 0 gets the default delegate. Every other value, including negatives, gets the grid
     * delegate. Each call builds a new delegate.
     */
    public final VoidCallback createDelegate() {
        switch (viewType) {
            case 0:
                return new DefaultItemDelegate(this);
            default:
                return new GridItemDelegate(this);
        }
    }
}
