package renvolix;

import java.util.List;

public final class PageListAdapter extends BaseAdResult {
    @Override
    public final dm create() {
        // results must be a List, or this cast throws ClassCastException.
        return new y71((List) this.results);
    }

    public PageListAdapter(Object o, int i) {
        super((List) o);
    }
}
