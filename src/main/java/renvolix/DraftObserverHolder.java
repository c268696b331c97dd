package renvolix;

/**
 * The process's holder of the draft-edit observable (DraftObservable), made by the application at
 * start in the main process; an ActivityLifecycleTask over it is registered with the application.
 */
public final class DraftObserverHolder {
    public static DraftObserverHolder instance;

    public DraftObservable data;
}
