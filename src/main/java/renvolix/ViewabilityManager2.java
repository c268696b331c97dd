package renvolix;

import android.content.Context;

public final class ViewabilityManager2 {
    private static SessionInitializer initializer = new SessionInitializer();

    public static void init(Context context) {
        initializer.initialize(context.getApplicationContext());
    }

    public static boolean isInitialized() {
        return initializer.isInitialized();
    }
}
