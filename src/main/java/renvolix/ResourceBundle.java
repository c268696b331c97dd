package renvolix;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ResourceBundle {

    public static final int DEFAULT_FLAGS = 0;

    static {
        Collections.unmodifiableList(new ArrayList<>());
    }

    public final BundleHeader header;
    public final List items;
    public final SourceHolder source;
    public final String tag;

    public ResourceBundle(BundleHeader header, List list, SourceHolder sourceHolder, String str) {
        this.header = header;
        this.items = list;
        this.source = sourceHolder;
        this.tag = str;
    }
}
