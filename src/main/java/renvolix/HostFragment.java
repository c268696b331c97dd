package renvolix;

/**
 * A presenter's view: the screen that hands its context to the presenter.
 */
public interface HostFragment extends ContextOwner {
}
