package renvolix;

/**
 * A presenter of views of type V.
 */
public interface IPresenter<V> {
}
