package renvolix;

import android.content.Context;

public class ContextHolder2 {
    private static ContextHolder2 instance = new ContextHolder2();
    private Context appContext;

    public static ContextHolder2 getInstance() {
        return instance;
    }

    private ContextHolder2() {
    }

    public void init(Context context) {
        this.appContext = context != null ? context.getApplicationContext() : null;
    }

    public Context getAppContext() {
        return this.appContext;
    }
}
