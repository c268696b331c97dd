package renvolix;

import android.content.Context;

public final class SdkGate {

    private static InitGuard manager = new InitGuard();

    /**
     * 与sdk交互前，应首先调用该方法初始化SDK
     */
    public static void init(Context applicationContent) {
        manager.initialize(applicationContent.getApplicationContext());
    }

    /**
     * 返回sdk是否初始化好
     */
    public static boolean isReady() {
        return manager.isInitialized();
    }

}
