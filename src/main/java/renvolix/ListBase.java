package renvolix;

import java.util.List;

public abstract class ListBase extends ListAdapter {
    public ListBase(List list) {
        super(list);
    }
}
