package renvolix;

/**
 * A component factory: transform builds the component from the container it may look its
 * dependencies up in.
 */
public interface Transformer2<T> {
    Object transform(ServiceLocator2 container);
}
