package renvolix;

/**
 * Interface holding shared instances.
 */
public interface SharedInstances {
    /**
     * Interface fields are implicitly static and final, so these single instances are shared by
     * every user.
     */
    NoOpTask INSTANCE = new NoOpTask();
    EmptyAdCallback EMPTY_AD_CALLBACK = new EmptyAdCallback();
}
