package renvolix;

/**
 * Stand-in for the adoto SDK's request about one package (the task EventManager.submitTask runs
 * on its executor, written as RequestTask there, a name that another class holds): no server, so
 * it reports the package as a counted event.
 */
public final class EventRequestTask implements Runnable {
    private final String packageName;
    private final boolean syncList;

    public EventRequestTask(String packageName, boolean syncList) {
        this.packageName = packageName;
        this.syncList = syncList;
    }

    @Override
    public void run() {
        EventReporter2.reportCount(packageName, syncList ? 1 : 0);
    }
}
