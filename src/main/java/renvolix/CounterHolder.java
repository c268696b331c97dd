package renvolix;

public abstract class CounterHolder {
    public static int activeCount = 0;
    public static volatile InstanceCreator configProvider;
    public static volatile com.airbnb.lottie.network.NetworkCache sourceProvider;

    public static void decrementCount() {
        int i = activeCount;
        if (i > 0) {
            activeCount = i - 1;
        }
    }
}
