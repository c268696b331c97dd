package renvolix;

/** Receives the stats of each finished or failed call from zeus.timing.TimingEventListener. */
public interface RequestStatsListener {

    void reportRequestStats(RequestHolder holder);
}
