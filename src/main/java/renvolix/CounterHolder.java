package renvolix;

public abstract class CounterHolder {
    public static int activeCount = 0;
    public static volatile InstanceCreator configProvider;
    public static volatile AdEventHandler sourceProvider;

    public static void decrementCount() {
        int i = activeCount;
        if (i > 0) {
            activeCount = i - 1;
        }
    }
}
