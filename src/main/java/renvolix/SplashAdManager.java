package renvolix;

import android.app.Activity;
import android.util.Log;
import com.garrilia.story.android.StringDecoder;
import org.brilaria.saturn.stark.base.CoreManager;

public final class SplashAdManager implements AdController {
    private static final String TAG = StringDecoder.decode("");

    private volatile AdLoader4 loader;
    private volatile AdLoadCallback loadCallback;
    private volatile AdEventListener adListener;

    private final AdLoadListener2 internalListener
            = new AdLoadListener2() {
        @Override
        public void onAdLoaded() {
            loader.markLoaded();
            CoreManager.getInstance()
                    .runOnMainThread(this::notifyLoaded);
        }

        @Override
        public void onAdFailed(LoadError error) {
            CoreManager.getInstance().runOnMainThread(() -> notifyLoadFailed(error));
        }

        @Override
        public void onAdFailedWithResult(LoadError error, AdResult result) {
            CoreManager.getInstance().runOnMainThread(() -> notifyShowFailed(error));
            loader.reportError(error);
        }

        @Override
        public void onAdShown(AdResult result) {
            CoreManager.getInstance().runOnMainThread(() -> notifyShown(result));
        }

        @Override
        public void onAdClicked(AdResult result) {
            CoreManager.getInstance().runOnMainThread(() -> notifyClosed(result));
        }

        @Override
        public void onAdClosed(AdResult result) {
            CoreManager.getInstance().runOnMainThread(() -> notifyCompleted(result));
        }

        @Override
        public void onAdCompleted(AdResult result) {
            CoreManager.getInstance().runOnMainThread(() -> notifySkipped(result));
        }

        private void notifyLoaded() {
            if (loadCallback != null) {
                loadCallback.onLoaded();
            }
        }

        private void notifyShowFailed(LoadError error) {
            if (adListener != null) {
                adListener.onAdShowFailed(error);
            }
        }

        private void notifyLoadFailed(LoadError error) {
            if (loadCallback != null) {
                loadCallback.onLoadFailed(error);
            }
        }


        private void notifyCompleted(AdResult info) {
            if (adListener != null) {
                adListener.onAdCompleted(info);
            }
        }

        private void notifyClosed(AdResult info) {
            if (adListener != null) {
                adListener.onAdClosed(info);
            }
        }

        private void notifyShown(AdResult info) {
            if (adListener != null) {
                adListener.onAdShown(info);
            }
        }

        private void notifySkipped(AdResult info) {
            if (adListener != null) {
                adListener.onAdSkipped(info);
            }
        }

    };


    public SplashAdManager(String placementId) {
        this.loader = new AdLoader4(placementId);
    }

    private void loadAd(Activity activity) {
        if (CoreManager.getAppContext() == null) {
            LoadError error
                    = AdError4.create(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
            );
            if (adListener != null) {
                adListener.onAdShowFailed(error);
            }
            Log.e(TAG, StringDecoder.decode(""));
            return;
        }

        if (activity == null) {
            activity = CoreManager.getInstance().getCurrentActivity();
        }

        if (activity == null) {
            Log.e(TAG, StringDecoder.decode(""));
            LoadError error
                    = AdError4.create(
                    StringDecoder.decode(""),
                    "",
                    StringDecoder.decode("")
            );
            if (adListener != null) {
                adListener.onAdShowFailed(error);
            }
            loader.reportError(AdError4.fromCode(StringDecoder.decode("")));
            return;
        }

        loader.load(activity, internalListener);
    }

    @Override
    public final AppInfo3 getAdResult() {
        if (loader != null) {
            return loader.getAppInfo();
        }
        return null;
    }

    @Override
    public final void showAd(Activity activity) {
        loadAd(activity);
    }

    @Override
    public final void setAdListener(AdEventListener listener) {
        this.adListener = listener;
    }

    @Override
    public final void setLoadCallback(AdLoadCallback callback) {
        this.loadCallback = callback;
    }

    @Override
    public final void requestAd(LoadParams params) {
        loader.request((AdRequestParams) params, internalListener);
    }

    @Override
    public final void setPlacement(String placementId) {
        if (loader != null) {
            loader.setPlacement(placementId);
        }
    }

    @Override
    public final String getAdSource() {
        return StringDecoder.decode("");
    }
}
