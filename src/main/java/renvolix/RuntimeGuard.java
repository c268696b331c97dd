package renvolix;

public abstract class RuntimeGuard {
    public static final String primaryValue = CardUtils.swapNibblesToString(new byte[]{});
    public static final String secondaryValue = CardUtils.swapNibblesToString(new byte[]{});
    public static int startCount;
    public static int stopCount;
    public static int initState;

    static {
        CardUtils.swapNibblesToString(new byte[]{});
        CardUtils.swapNibblesToString(new byte[]{});
        startCount = 0;
        stopCount = 0;
        initState = 0;
    }

    public static boolean isInitialized() {
        if (initState == 0) {
            synchronized (RuntimeGuard.class) {
                if (initState == 0) {
                    initState = -1;
                    DynamiteThread dynamiteLoader = new DynamiteThread();
                    dynamiteLoader.start();
                }
            }
        }
        return initState == 2;
    }
}
