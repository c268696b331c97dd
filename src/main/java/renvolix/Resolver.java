package renvolix;

public interface Resolver<T> {

    /**
     * Resolves from a package name; the return is Object, so T is not enforced.
     */
    Object resolve(String packageName);
}
