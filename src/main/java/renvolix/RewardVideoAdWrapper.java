/*
 * Wraps one reward ad unit in one of two modes, chosen at construction. In mode 0 it pairs a
 * MultiCallbackHolder with a kind-2 BannerAdHolder and reports type "RI". In mode 1 it pairs a
 * TypedHolder with a kind-3 loader and reports "R". loadAd sets the holder as the request's target
 * and passes the request to the loader. show first checks the SDK context, then, under the
 * loader's lock, checks the loader's cache. It posts a DispatchRunnable on the SDK's main handler
 * when the cached ad has the expected type. Failures go to the show listener, the holder or the
 * loader, as numbered error codes.
 */
package renvolix;

import android.app.Activity;
import android.util.Log;

public final class RewardVideoAdWrapper implements NovaAd {
    /**
     * Volatile, so a listener set after construction is seen by show and by the holder's error
     * callback.
     */
    public volatile AdShowListener listener;
    public volatile AdResultCallback callback;
    public volatile BannerAdHolder adLoader;

    public final int mode;
    public final Object host;

    /**
     * Mode 1 builds a TypedHolder and a kind-3 loader; any other value builds a
     * MultiCallbackHolder and a kind-2 loader.
     */
    public RewardVideoAdWrapper(String unitId, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1: {
                this.host = new TypedHolder(this, 17);
                this.adLoader = new BannerAdHolder(unitId, 3);
                break;
            }
            default: {
                this.host = new MultiCallbackHolder(this);
                this.adLoader = new BannerAdHolder(unitId, 2);
                break;
            }
        }
        // Either holder hands a show error (notifyError, handleEvent) to the listener it keeps: this
        // ad's show listener, read when the error comes.
        kotlin.jvm.functions.Function1<Object, kotlin.Unit> showError = error -> {
            if (this.listener != null) {
                this.listener.onShowFailed((NetworkAdHelper) error);
            }
            return kotlin.Unit.INSTANCE;
        };
        // The one error function goes into whichever holder type the constructor made.
        if (this.host instanceof TypedHolder) {
            ((TypedHolder) this.host).errorListener = showError;
        } else {
            ((MultiCallbackHolder) this.host).errorListener = showError;
        }
    }

    @Override
    public final void show(Activity context) {
        switch (mode) {
            case 0: {
                // Without an SDK context no ad is shown: the listener gets a "2005" error with a
                // message, and the loader gets a "2005" with only a code.
                if (SdkContext.getContext() == null) {
                    NetworkAdHelper error = NetworkAdHelper.createError("2005", "2005", "context is null");
                    if (this.listener != null) {
                        this.listener.onShowFailed(error);
                    }
                    Log.e("Nova-NVRewardVideoAd", "SDK init error!");
                    this.adLoader.reportError(NetworkAdHelper.createError("2005", null, null));
                } else {
                    BannerAdHolder loader = this.adLoader;
                    MultiCallbackHolder holder = (MultiCallbackHolder) this.host;
                    // Holds the loader's lock across the readiness check and the read of its cache
                    // entry.
                    synchronized (loader) {
                        if (!loader.isCacheReady()) {
                            Log.e("Nova-AdLoadManager", "RewardVideo No Cache.");
                            NetworkAdHelper error = NetworkAdHelper.createError("4001", "", "No AD.");
                            // With no cached ad, an empty entry is made, then the same "4001"
                            // error goes to the holder and to the loader.
                            AdCacheEntry.of(null);
                            holder.notifyError(error);
                            loader.reportError(error);
                        } else {
                            AdCacheEntry slot = loader.cache;
                            BaseAd ad;
                            // The cache is ready, but it holds no interstitial reward ad: the
                            // loader and the holder both get "2009".
                            if (slot != null && (ad = slot.ad) instanceof RewardInterstitialAd) {
                                RewardInterstitialAd interstitialAd = (RewardInterstitialAd) ad;
                                // The loader reports the show call before the show is posted. The
                                // runnable's third argument is 0 here and 1 on the video path.
                                loader.reportRewardInterstitialRequest(interstitialAd);
                                SdkContext.getInstance().mainHandler.post(new DispatchRunnable(interstitialAd, context, 0, holder));
                            } else {
                                loader.reportError(NetworkAdHelper.createError("2009", null, null));
                                holder.notifyError(NetworkAdHelper.createError("2009", "", "No AD."));
                            }
                        }
                    }
                }
                break;
            }
            default: {
                // Mirrors mode 0, but with the TypedHolder's handleEvent, a RewardVideoAd and
                // runnable mode 1; its "2005" error carries an empty second field and different
                // text.
                if (SdkContext.getContext() == null) {
                    NetworkAdHelper error = NetworkAdHelper.createError("2005", "", "sdk init error");
                    if (this.listener != null) {
                        this.listener.onShowFailed(error);
                    }
                    Log.e("Nova-NVRewardVideoAd", "SDK init error!");
                    this.adLoader.reportError(NetworkAdHelper.createError("2005", null, null));
                } else {
                    BannerAdHolder loader = this.adLoader;
                    TypedHolder holder = (TypedHolder) this.host;
                    synchronized (loader) {
                        if (!loader.isCacheReady()) {
                            Log.e("Nova-AdLoadManager", "RewardVideo No Cache.");
                            NetworkAdHelper error = NetworkAdHelper.createError("4001", "", "No AD.");
                            AdCacheEntry.of(null);
                            holder.handleEvent(error);
                            loader.reportError(error);
                        } else {
                            AdCacheEntry slot = loader.cache;
                            BaseAd ad;
                            if (slot != null && (ad = slot.ad) instanceof RewardVideoAd) {
                                RewardVideoAd videoAd = (RewardVideoAd) ad;
                                loader.reportRewardVideoRequest(videoAd);
                                SdkContext.getInstance().mainHandler.post(new DispatchRunnable(videoAd, context, 1, holder));
                            } else {
                                loader.reportError(NetworkAdHelper.createError("2009", null, null));
                                holder.handleEvent(NetworkAdHelper.createError("2009", "", "No AD."));
                            }
                        }
                    }
                }
                break;
            }
        }


    }

    @Override
    public final void setCallback(AdResultCallback callback) {
        switch (mode) {
            case 0: {
                this.callback = callback;
                break;
            }
            default: {
                this.callback = callback;
                break;
            }
        }
    }

    @Override
    public final void loadAd(TokenProvider o) {

        switch (mode) {

            case 0: {
                BannerAdHolder loader = this.adLoader;
                RewardInterLoadParams request = (RewardInterLoadParams) o;
                MultiCallbackHolder holder = (MultiCallbackHolder) this.host;
                // getClass throws NullPointerException if the loader is null, before the request
                // is changed.
                loader.getClass();
                request.target = holder;
                loader.loadMediationAd2(request);

                break;
            }
            default: {
                BannerAdHolder loader = this.adLoader;
                RewardLoadParams request = (RewardLoadParams) o;
                TypedHolder holder = (TypedHolder) this.host;
                loader.getClass();
                request.target = holder;
                loader.loadMediationAd2(request);
                break;
            }
        }



    }

    @Override
    public final void setShowUnitId(String unitId) {
        switch (this.mode) {
            case 0: {
                if (this.adLoader != null) {
                    this.adLoader.requestUnitId = unitId;
                }
                break;
            }
            default:
                if (this.adLoader != null) {
                    this.adLoader.requestUnitId = unitId;
                }
                break;
        }
    }

    @Override
    public final AppInfo getTrackerInfo() {
        switch (this.mode) {
            case 0:
                return this.adLoader != null ? this.adLoader.getTrackerInfo() : null;
            default:
                return this.adLoader != null ? this.adLoader.getTrackerInfo() : null;
        }
    }

    @Override
    public final String getAdType() {
        switch (this.mode) {
            case 0:
                return "RI";
            default:
                return "R";
        }
    }


    @Override
    public final void setListener(AdShowListener playbackListener) {
        switch (mode) {
            case 0: {
                this.listener = playbackListener;
                break;
            }
            default: {
                this.listener = playbackListener;
                break;
            }
        }
    }

}
