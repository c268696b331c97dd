package renvolix;

import android.content.Context;

public class AppContextHolder2 {
    private static AppContextHolder2 instance = new AppContextHolder2();
    private Context appContext;

    private AppContextHolder2() {
    }

    public static AppContextHolder2 getInstance() {
        return instance;
    }

    public void setContext(Context appContext) {
        this.appContext = appContext != null ? appContext.getApplicationContext() : null;
    }

    public Context getContext() {
        return this.appContext;
    }
}
