package renvolix;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Copies a list into a new collection, the role that CutoutHelper, ConfigFactory and
 * TimelineTrackUtil implement.
 */
public interface ListCopier {
    Collection copyList(ArrayList list);
}
