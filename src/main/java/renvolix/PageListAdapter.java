package renvolix;

import java.util.List;

public final class PageListAdapter extends AlbumAdapter {
    @Override
    public final dm create() {
        // value must be a List, or this cast throws ClassCastException.
        return new y71((List) this.value);
    }

    public PageListAdapter(Object o, int i) {
        super(o, i);
    }
}
