package renvolix;

/**
 * Stand-in for the adoto SDK's own init task (EventManager.init runs it on its executor when
 * AppContext2.isInitEnabled, written as InitTask there, a name that another class holds): it
 * records the time at which the SDK was set up.
 */
public final class EventInitTask implements Runnable {
    public static long initTime;

    @Override
    public void run() {
        initTime = System.currentTimeMillis();
    }
}
