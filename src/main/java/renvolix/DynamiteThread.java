package renvolix;

/**
 * A named worker thread of the app's thread pools (NamedThreadFactory8 gives each one its pool's
 * name and number).
 */
public class DynamiteThread extends Thread {

    public DynamiteThread() {
        super();
    }

    public DynamiteThread(Runnable target, String name) {
        super(target, name);
    }

    public DynamiteThread(ThreadGroup group, String name) {
        super(group, name);
    }
}
