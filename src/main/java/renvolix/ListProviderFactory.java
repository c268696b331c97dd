/*
 * Picks a list adapter for the stored results by type: types 0 and 2 and any unlisted value give a
 * primary adapter with variant 0, 1 and 2; types 1, 3 and 4 give a secondary adapter with variant
 * 0, 1 and 2; type 5 gives the simple adapter.
 */
package renvolix;

import java.util.List;

public final class ListProviderFactory extends BaseAdResult {
    public final int type;

    @Override
    public final ListAdapter createProvider() {
        switch (this.type) {
            default: {
                return new PrimaryListAdapter((List) this.results, 2);
            }
            case 5: {
                return new SimpleListAdapter((List) this.results);
            }
            case 4: {
                return new SecondaryListAdapter((List) this.results, 2);
            }
            case 3: {
                return new SecondaryListAdapter((List) this.results, 1);
            }
            case 2: {
                return new PrimaryListAdapter((List) this.results, 1);
            }
            case 1: {
                return new SecondaryListAdapter((List) this.results, 0);
            }
            // Case 0 has no body and leaves the switch for the variant-0 primary adapter below,
            // while an unlisted type such as 7 hits default and gets variant 2.
            case 0:
        }
        return new PrimaryListAdapter((List) this.results, 0);
    }

    public ListProviderFactory(List list, int type) {
        super(list);
        this.type = type;
    }
}
