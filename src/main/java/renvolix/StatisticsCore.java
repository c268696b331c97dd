package renvolix;

import android.content.Context;

/**
 * The statistics engine's state that {@link Statistics} sets up: the application context and the
 * page name that the events carry. {@link #refresh} reports a tracker's pending events at once.
 */
public final class StatisticsCore {

    private static final StatisticsCore INSTANCE = new StatisticsCore();

    private Context context;
    private String pageName;

    public static StatisticsCore getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getPageName() {
        return pageName;
    }

    public void refresh(String name) {
        TrackerEventDispatcher.getInstance().recordEvent(name, -1);
    }
}
