package renvolix;

public class TrackerHolder {

    static TrackerHolder INSTANCE = new TrackerHolder();

    Tracker tracker = null;

    public static TrackerHolder getInstance() {
        return INSTANCE;
    }

    public void setTracker(Tracker tracker) {
        this.tracker = tracker;
    }

    public Tracker getTracker() {
        return tracker;
    }

    public boolean hasTracker() {
        return tracker != null;
    }
}
