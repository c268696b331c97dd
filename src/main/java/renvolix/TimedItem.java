package renvolix;

public interface TimedItem {
    long getTimeUs();
    int getIndex();
}
