package renvolix;

/**
 * transform takes a ModuleConfig and returns a plain Object.
 */
public interface Transformer2<T> {
    Object transform(ModuleConfig moduleConfig);
}
