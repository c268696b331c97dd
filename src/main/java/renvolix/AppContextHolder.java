package renvolix;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.veltatix.myvideo.activity.ADWebActivity;

public class AppContextHolder {
    private static AppContextHolder instance = new AppContextHolder();
    private Context appContext;

    private AppContextHolder() {
    }

    public static AppContextHolder getInstance() {
        return instance;
    }

    /** Holds the context's application context, or the context itself while it has none (an application in attachBaseContext). */
    public void setAppContext(Context context) {
        Context applicationContext = context != null ? context.getApplicationContext() : null;
        this.appContext = applicationContext != null ? applicationContext : context;
    }

    public Context getAppContext() {
        return this.appContext;
    }

    /** The application context that setAppContext holds, for reading its resources. */
    public static Context getContext() {
        return instance.appContext;
    }

    /** The application that setAppContext holds (its application context). */
    public static Application getApplication() {
        return (Application) instance.appContext;
    }

    /** Opens the web page at url in the app's web screen; from names the place that opened it. */
    public static void openH5(Context context, String url, String from) {
        Intent intent = new Intent(context, ADWebActivity.class);
        intent.putExtra("uri", url);
        intent.putExtra("fromsource_h5", from);
        context.startActivity(intent);
    }
}
