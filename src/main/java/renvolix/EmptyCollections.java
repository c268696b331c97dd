package renvolix;

import java.util.Collections;
import java.util.List;

/** The shared empty, unmodifiable list that callers hand out where they have no items. */
public final class EmptyCollections {
    public static final List EMPTY_LIST = Collections.emptyList();

    public static final List EMPTY = EMPTY_LIST;

    public static final List INSTANCE = EMPTY_LIST;

    public static final List emptyList = EMPTY_LIST;

    private EmptyCollections() {
    }
}
