package renvolix;

/**
 * The thread that GlideThreadFactory makes for each of its tasks; the factory names it.
 */
public final class FactoryThread extends Thread {

    public FactoryThread(Runnable task) {
        super(task);
    }
}
