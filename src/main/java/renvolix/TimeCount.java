package renvolix;

public final class TimeCount {
    public final long timeMillis;
    public final int count;

    public TimeCount(long j, int i) {
        this.timeMillis = j;
        this.count = i;
    }
}
