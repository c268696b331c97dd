package renvolix;

import com.garrilia.story.android.StringDecoder;

public abstract class RuntimeGuard {
    public static final String primaryValue = StringDecoder.decode(new byte[]{});
    public static final String secondaryValue = StringDecoder.decode(new byte[]{});
    public static int startCount;
    public static int stopCount;
    public static int initState;

    static {
        StringDecoder.decode(new byte[]{});
        StringDecoder.decode(new byte[]{});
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
