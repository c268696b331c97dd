package renvolix;

import android.app.Activity;
import android.util.Log;
import com.garrilia.story.android.StringDecoder;
import org.brilaria.saturn.stark.base.CoreManager;

public final class InterstitialManager2 {
    private static final String TAG = StringDecoder.decode("");

    private volatile InterstitialLoader3 loader;
    private volatile AdLoadCallback loadCallback;
    private volatile AdEventListener adListener;

    private final InterstitialLoadListener internalListener
            = new InterstitialLoadListener() {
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
            CoreManager.getInstance().runOnMainThread(() -> notifyClicked(result));
        }

        @Override
        public void onAdClosed(AdResult result) {
            CoreManager.getInstance().runOnMainThread(() -> notifyClosed(result));
        }

        @Override
        public void onAdCompleted(AdResult result) {
            CoreManager.getInstance().runOnMainThread(() -> notifyCompleted(result));
        }

        @Override public void onAdSkipped(AdResult result) {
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


        private void notifySkipped(AdResult info) {
            if (adListener != null) {
                adListener.onAdSkipped(info);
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

        private void notifyClicked(AdResult info) {
            if (adListener != null) {
                adListener.onAdClicked(info);
            }
        }

        private void notifyShown(AdResult info) {
            if (adListener != null) {
                adListener.onAdShown(info);
            }
        }

    };


    public InterstitialManager2(String placementId) {
        this.loader = new InterstitialLoader3(placementId);
    }

    private void loadAd(Activity activity) {
        if (CoreManager.getAppContext() == null) {
            LoadError error
                    = AdError4.create(
                    StringDecoder.decode(""),
                    "",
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
            if (adListener != null) {
                adListener.onAdShowFailed(AdError4.fromCode(StringDecoder.decode("")));
            }
            loader.reportError(AdError4.fromCode(StringDecoder.decode("")));
            return;
        }
        loader.load(activity, internalListener);
    }

    public final AppInfo3 getAdResult() {
        if (loader != null) {
            return loader.getAppInfo();
        }
        return null;
    }

    public final void showAd(Activity activity) {
        loadAd(activity);
    }

    public final void setAdListener(AdEventListener listener) {
        this.adListener = listener;
    }

    public final void setLoadCallback(AdLoadCallback callback) {
        this.loadCallback = callback;
    }

    public final void requestAd(InterstitialRequestParams params) {
        loader.request(params, internalListener);
    }

    public final void setPlacement(String placementId) {
        if (loader != null) {
            loader.setPlacement(placementId);
        }
    }
}
