package renvolix;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Items waiting to be handed on; a callback removes those it has taken. Guarded by the list itself.
 */
public final class ItemHolder {
    public final List items = Collections.synchronizedList(new ArrayList());
}
