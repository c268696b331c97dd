package renvolix;

import java.util.Set;

/**
 * Provides the set of keys supported by an implementing class.
 */
public interface KeySupplier {

    /**
     * Retrieves the set of supported keys.
     *
     * @return a set of supported keys.
     */
    Set getSupportedKeys();
}
