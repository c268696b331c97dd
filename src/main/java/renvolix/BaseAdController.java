package renvolix;

import com.garrilia.story.android.StringDecoder;

import org.brilaria.saturn.stark.base.CoreManager;

public abstract class BaseAdController implements Loadable {
    private static final String TAG = StringDecoder.decode("");
    protected final AdTracker tracker;
    protected final String key;
    protected AdListener2 listener;
    protected volatile boolean ready;
    private volatile boolean pending;
    protected volatile AdConfig request;
    // Reports a timeout failure if the load is still running.
    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            if (ready) {
                onLoadResult(AdError4.of(StringDecoder.decode(""), "", StringDecoder.decode("")));
            }
        }
    };

    public BaseAdController(String key) {
        this.key = key;
        this.tracker = new AdTracker(key, getAdType());
    }

    private void setPending(boolean success) {
        ready = false;
        if (success) {
            pending = true;
        } else {
            pending = false;
        }
    }


    private void loadFromCache() {
        this.onLoad(this.request);
    }

    private void scheduleTimeout(AdConfig adConfig) {
        if (null != adConfig) {
            long delay = 0L;
            if (StringDecoder.decode("").equals(adConfig.getType())) {
                delay = adConfig.getDelayMillis() == 0L ? CoreManager.getInstance().getServerTime() : adConfig.getDelayMillis();
                CoreManager.getInstance().postDelayed(timeoutTask, delay);
            }
        }
    }

    public void setListener(AdListener2 listener) {
        this.listener = listener;
    }

    public abstract void onLoad(AdConfig adConfig);

    public void onLoadResult(LoadError loadError) {
        if (StringDecoder.decode("").equals(loadError.getType())) {
            if (request != null && StringDecoder.decode("").equals(request.getType())) {
                AdCacheManager.getInstance().register(this);
            }
        }
        if (!ready) {
            return;
        }

        CoreManager.getInstance().removeCallbacks(timeoutTask);

        this.setPending(false);
        if (listener != null) {
            AdError2 adError = new AdError2(loadError);
            listener.onError(this.key, adError);
        }

        tracker.trackFailure(Integer.valueOf(loadError.getCode()), loadError.getMessage(), Integer.valueOf(loadError.getType()), loadError.getDetail());
    }

    public void onFinishResult(AppInfo3 result) {
        if (!ready) {
            pending = true;
            return;
        }
        CoreManager.getInstance().removeCallbacks(timeoutTask);
        this.setPending(true);
        tracker.trackSuccess(result, 200, StringDecoder.decode(""), 200, StringDecoder.decode(""));
        if (this.listener != null) {
            this.listener.onLoaded(this.key);
        }
    }

    public void load(AdConfig request) {
        tracker.trackStart();
        ready = true;
        this.request = request;
        AdResultHolder ad = AdCacheManager.getInstance().takeAd(this.key, false);
        if (ad != null) {
            this.onFinishResult(ad.getResult());
        } else {
            scheduleTimeout(this.request);
            TaskExecutor4.getInstance().postIdle(() -> {
                loadFromCache();
            });
        }
    }

    @Override
    public String getUnitId() {
        return key;
    }

    @Override
    public void load() {

    }
}
