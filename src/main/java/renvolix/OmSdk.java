package renvolix;

import android.content.Context;

public final class OmSdk {

    private static SdkInitializer initializer = new SdkInitializer();

    public static void initialize(Context context) {
        initializer.init(context.getApplicationContext());
    }

    public static boolean isInitialized() {
        return initializer.isInitialized();
    }
}
