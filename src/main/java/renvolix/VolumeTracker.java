package renvolix;

import android.content.Context;
import android.os.Handler;

public class VolumeTracker implements VolumeListener, ActivityStateMonitor.ForegroundListener {
    private static VolumeTracker instance;
    private final VolumeCalculatorFactory configProvider;
    private final VolumeObserverFactory tickerFactory;
    private SessionRegistry3 sessionRegistry;
    private float volume = 0.0f;
    private VolumeObserver ticker;

    public VolumeTracker(VolumeObserverFactory tickerFactory, VolumeCalculatorFactory configProvider) {
        this.tickerFactory = tickerFactory;
        this.configProvider = configProvider;
    }

    public static VolumeTracker getInstance() {
        if (instance == null) {
            instance = new VolumeTracker(new VolumeObserverFactory(), new VolumeCalculatorFactory());
        }
        return instance;
    }

    private SessionRegistry3 getSessionRegistry() {
        if (this.sessionRegistry == null) {
            this.sessionRegistry = SessionRegistry3.getInstance();
        }
        return this.sessionRegistry;
    }

    @Override
    public void onVolumeChanged(float currentVolume) {
        this.volume = currentVolume;
        for (AdSession3 session : getSessionRegistry().getActiveSessions()) {
            session.getSessionAgent().setVolume(this.volume);
        }
    }

    public void start(Context context) {
        this.ticker = this.tickerFactory.create(new Handler(), context, this.configProvider.create(), this);
    }

    @Override
    public void onForegroundChanged(boolean foreground) {
        if (foreground) {
            AudioFocusManager.getInstance().requestFocus();
        } else {
            AudioFocusManager.getInstance().pauseFocus();
        }
    }

    public void startMonitoring() {
        ActivityStateMonitor.getInstance().setListener(this);
        ActivityStateMonitor.getInstance().enableTracking();
        AudioFocusManager.getInstance().requestFocus();
        this.ticker.startObserving();
    }

    public void stop() {
        AudioFocusManager.getInstance().releaseFocus();
        ActivityStateMonitor.getInstance().disableTracking();
        this.ticker.stopObserving();
    }

    public float getVolume() {
        return this.volume;
    }
}
