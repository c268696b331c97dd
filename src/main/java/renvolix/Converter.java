/*
 * One-method mapping from an input of type F to a result of type T.
 */
package renvolix;

public interface Converter<F, T> {

    T apply(F input);
}
