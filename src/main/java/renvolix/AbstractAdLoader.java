package renvolix;

import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

import org.brilaria.saturn.stark.base.CoreManager;

public abstract class AbstractAdLoader<D extends AdCallback, E extends AdStateListener> implements Loadable, AdResultHolder {
    private static final String TAG = StringDecoder.decode("");
    protected volatile String mark;
    protected final AdTracker tracker;
    protected volatile String unitId;
    private volatile long loadTime = 0;
    protected volatile boolean destroyed;
    private volatile boolean pending;
    private volatile boolean ready;
    private volatile boolean impressed;
    private volatile boolean clicked;
    protected volatile E callback;
    private volatile boolean reusable = false;
    protected volatile String adKey = StringDecoder.decode("");
    private volatile D listener;
    protected volatile LoadParams extras;


    // Reports a timeout failure if the load is still pending.
    protected Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            if (pending) {
                onLoadResult(AdError4.of(StringDecoder.decode(""), "", StringDecoder.decode("")));
            }
        }
    };

    public AbstractAdLoader(String unitId) {
        this.unitId = unitId;
        if (TextUtils.isEmpty(unitId)) {
        }
        this.tracker = new AdTracker(unitId, getAdType());
        loadTime = System.currentTimeMillis();
    }

    private void notifyListener(AdError2 error) {
        this.listener.onError(this.unitId, error);
    }


    private void finishLoad(boolean success) {
        pending = false;
        if (success) {
            ready = true;
        } else {
            ready = false;
        }
    }

    private void scheduleTimeout() {
        long delay = 0L;
        if (extras != null && extras.extras != null) {
            delay = (long) extras.extras.get(StringDecoder.decode(""));
        }
        if (0L == delay) {
            delay = CoreManager.getInstance().getServerTime();
        }
        if (StringDecoder.decode("").equals(adKey)) {
            CoreManager.getInstance().postDelayed(timeoutTask, delay);
        }
    }

    private void notifyLoaded() {
        this.listener.onLoaded(this.unitId);
    }

    public void setListener(D listener) {
        this.listener = listener;
    }

    public void setCallback(E callback) {
        this.callback = callback;
    }

    public void onLoadResult(LoadError loadError) {
        if (StringDecoder.decode("").equals(loadError.getType()) && extras != null && extras.extras.containsKey(StringDecoder.decode("")) && StringDecoder.decode("").equals(extras.extras.get(StringDecoder.decode("")))) {
            AdCacheManager.getInstance().register(this);
        }
        if (!pending) {
            return;
        }
        CoreManager.getInstance().removeCallbacks(timeoutTask);
        finishLoad(false);
        if (this.listener != null) {
            AdError2 adError = new AdError2(loadError);
            CoreManager.getInstance().runOnMainThread(() -> {
                notifyListener(adError);
            });
        }
        tracker.trackFailure(Integer.valueOf(loadError.getCode()), loadError.getMessage(), Integer.valueOf(loadError.getType()), loadError.getDetail());

    }

    @Override
    public void reportError(String code) {
        tracker.trackError(getResult(), code);
    }

    public void setReusable(boolean reusable) {
        this.reusable = reusable;
    }

    @Override
    public boolean isAvailable() {
        return this.isReady() && !this.isDestroyed() && !this.isExpired() && !this.isImpressed();
    }

    @Override
    public String getUnitId() {
        return unitId;
    }

    @Override
    public void load() {
        tracker.trackRequest(this.getAdType());
        tracker.trackStart();
        if (TextUtils.isEmpty(this.unitId)) {
            this.onLoadResult(AdError4.of(StringDecoder.decode("")));
            return;
        }
        if (AdCacheManager.getInstance().hasAd(this.unitId)) {
            pending = true;
            showAd();
            return;
        }
        pending = true;
        scheduleTimeout();
        TaskExecutor4.getInstance().postIdle(new Runnable() {
            @Override
            public void run() {
                startLoad();
            }
        });
    }

    protected abstract void startLoad();

    // A loaded ad expires after 30 minutes.
    @Override
    public boolean isExpired() {
        return System.currentTimeMillis() - loadTime > 1800000L;
    }

    public boolean isImpressed() {
        return this.impressed;
    }

    public void destroy() {
        this.destroyed = true;
        listener = null;
        callback = null;
    }

    public boolean isDestroyed() {
        return this.destroyed;
    }

    public boolean isReady() {
        return this.ready;
    }

    public void showAd() {
        if (!pending) {
            ready = true;
            return;
        }
        CoreManager.getInstance().removeCallbacks(timeoutTask);
        finishLoad(true);

        tracker.trackSuccess(this.getResult(), 200, StringDecoder.decode(""), 200, StringDecoder.decode(""));
        if (this.listener != null) {
            CoreManager.getInstance().runOnMainThread(() -> {
                notifyLoaded();
            });
        }
    }

    public void markImpressed() {
        this.impressed = true;
        if (callback != null) {
            callback.onImpression();
        }
    }

    public void markClicked() {
        this.clicked = true;
        if (callback != null) {
            callback.onClick();
        }
    }

    public boolean isReusable() {
        return this.reusable;
    }
}
