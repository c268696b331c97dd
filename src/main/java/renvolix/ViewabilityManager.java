package renvolix;

import android.content.Context;
import android.os.Handler;

public class ViewabilityManager implements VolumeListener2, AppStateMonitor.ForegroundListener {
    private static ViewabilityManager instance;
    private final VolumeObserverFactory2 sessionFactory;
    private VolumeObserver2 sessionHandle;
    private SessionRegistry4 sessionRegistry;
    private final VolumeRatioFactory configProvider;
    private float volume = 0.0f;

    public ViewabilityManager(VolumeObserverFactory2 viewabilitySessionFactory, VolumeRatioFactory configProvider) {
        this.sessionFactory = viewabilitySessionFactory;
        this.configProvider = configProvider;
    }

    public static ViewabilityManager getInstance() {
        if (instance == null) {
            instance = new ViewabilityManager(new VolumeObserverFactory2(),
                    new VolumeRatioFactory());
        }
        return instance;
    }

    private SessionRegistry4 getRegistry() {
        if (this.sessionRegistry == null) {
            this.sessionRegistry = SessionRegistry4.getInstance();
        }
        return this.sessionRegistry;
    }

    @Override
    public void onVolumeChanged(float volume) {
        this.volume = volume;
        for (AdSessionImpl session : getRegistry().getActiveSessions()) {
            session.getStatePublisher().setVolume(volume);
        }
    }

    public float getVolume() {
        return this.volume;
    }

    public void init(Context context) {
        this.sessionHandle = this.sessionFactory.createObserver(new Handler(), context, this.configProvider.createRatio(),
                this);
    }

    public void start() {
        AppStateMonitor.getInstance().setForegroundListener(this);
        AppStateMonitor.getInstance().start();
        SessionTimer2.getInstance().start();
        this.sessionHandle.start();
    }

    public void stop() {
        SessionTimer2.getInstance().stop();
        AppStateMonitor.getInstance().stop();
        this.sessionHandle.stop();
    }

    @Override
    public void onForegroundChanged(boolean foreground) {
        if (foreground) {
            SessionTimer2.getInstance().start();
        } else {
            SessionTimer2.getInstance().pause();
        }
    }
}
