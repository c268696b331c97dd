package renvolix;

/**
 * A screen's presenter: attached to its view by the screen, detached and released when the
 * screen goes away.
 */
public abstract class BasePresenter<V extends HostFragment> implements Releasable {
    private V view;

    public void attach(V view) {
        this.view = view;
    }

    public void detach() {
        this.view = null;
    }

    public V getView() {
        return this.view;
    }

    @Override
    public void release() {
    }

    @Override
    public void cancel() {
    }
}
