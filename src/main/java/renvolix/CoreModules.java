/*
 * Exposes one static array holding a single DataStorePropertyRef built for CoreModules.
 */
package renvolix;

public final class CoreModules {
    public static final FragmentField[] modules = {new DataStorePropertyRef(CoreModules.class)};
}
