package renvolix;

import java.util.List;

public interface LookupService {
    /**
     * Single shared instance, created with 16 when the interface initializes.
     */
    public static final LookupService DEFAULT = new MultiTypeHelper(16);

    List lookup(String str);
}
