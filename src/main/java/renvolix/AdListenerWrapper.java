/*
 * Receives ad lifecycle callbacks (impression, close, show failure and click) and dispatches each
 * according to type, which decides how target is cast. Type 0 treats target as an
 * H5InterstitialAd, records the event with AdEventRecord against the ad's AppInfo and posts a
 * StateRunnable to the main thread. Type 1 treats target as an AdLoadController and, holding its
 * lock, posts work to the main thread only while the controller is not destroyed. Any other type
 * posts a ControlRunnable, and for failures treats target as a NetworkAdHelper. A type that does
 * not match target's class throws ClassCastException at the first callback.
 */
package renvolix;

import android.util.Log;

public final class AdListenerWrapper implements AdEventListener {
    public final int type;
    public final Object target;

    public AdListenerWrapper(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAdImpression() {
        int currentType = type;
        switch (currentType) {
            case 0: {
                Log.d("Nova-H5InterAd", "onAdImpressed");
                AdEventRecord adReporter = new AdEventRecord();
                // The H5 ad's dirtyKeys field holds the AppInfo the report is filed under.
                AppInfo placementInfo = (AppInfo) ((H5InterstitialAd) target).dirtyKeys;
                adReporter.recordImpression(placementInfo);
                SdkContext sdkContext = SdkContext.getInstance();
                // StateRunnable receives 2 here, while this wrapper passes 1 for closes and 0 for
                // clicks, so the code is what distinguishes the event for the runnable.
                StateRunnable stateRunnable = new StateRunnable(this, 2);
                sdkContext.runOnMainThread(stateRunnable);
                break;
            }
            case 1: {
                Log.d("Nova-NVNativeAd", "#onAdImpressed");
                AdLoadController controller = (AdLoadController) target;
                ImpressionFrameLayout impressionContainer = controller.container;
                // The check of impressed and its setting happen under the controller's lock, so
                // even repeated or concurrent impression callbacks pass this point at most once,
                // and never after the controller is destroyed.
                synchronized (controller) {
                    if (!controller.impressed && !controller.destroyed) {
                        controller.prepareImpression();
                        controller.impressed = true;
                        if (!controller.destroyed) {
                            try {
                                // When nativeAd is null nothing is posted, yet impressed is
                                // already true, so no later impression callback posts either.
                                if (controller.nativeAd != null) {
                                    SdkContext sdkContext = SdkContext.getInstance();
                                    // AdEventRunnable gets event code 0 for impressions and 1 for
                                    // clicks on the same controller and container.
                                    AdEventRunnable eventRunnable = new AdEventRunnable(controller, impressionContainer, 0);
                                    sdkContext.runOnMainThread(eventRunnable);
                                }
                                return;
                            } catch (Exception e) {
                                Log.e("Nova-NVNativeAd", "BaseNativeAd has been destotyed.");
                                return;
                            }
                        }
                        return;
                    }
                    return;
                }
            }
            default: {
                Log.d("Nova-NativeInterAd", "onAdImpressed");
                SdkContext sdkContext = SdkContext.getInstance();
                // ControlRunnable codes from this wrapper: 1 for impression, 0 for close, 2 for
                // click.
                ControlRunnable controlRunnable = new ControlRunnable(this, 1);
                sdkContext.runOnMainThread(controlRunnable);
            }
        }
    }

    @Override
    public final void onAdClosed() {
        int currentType = type;
        switch (currentType) {
            case 0: {
                Log.d("Nova-H5InterAd", "onAdVideoEnd ");
                AdEventRecord adReporter = new AdEventRecord();
                AppInfo placementInfo = (AppInfo) ((H5InterstitialAd) target).dirtyKeys;
                adReporter.recordClose(placementInfo);
                SdkContext sdkContext = SdkContext.getInstance();
                StateRunnable stateRunnable = new StateRunnable(this, 1);
                sdkContext.runOnMainThread(stateRunnable);
                break;
            }
            case 1: {
                Log.d("Nova-NVNativeAd", "#onAdVideoEnd");
                AdLoadController controller = (AdLoadController) target;
                ImpressionFrameLayout impressionContainer = controller.container;
                // Unlike impressions, closes carry no once-only flag: every close on a live
                // controller posts a new NativeAdCloseRunnable.
                synchronized (controller) {
                    if (!controller.destroyed) {
                        SdkContext sdkContext = SdkContext.getInstance();
                        NativeAdCloseRunnable eventRunnable = new NativeAdCloseRunnable(controller);
                        sdkContext.runOnMainThread(eventRunnable);
                    }
                }
                return;
            }
            default: {
                Log.d("Nova-NativeInterAd", "onAdVideoEnd ");
                SdkContext sdkContext = SdkContext.getInstance();
                ControlRunnable controlRunnable = new ControlRunnable(this, 0);
                sdkContext.runOnMainThread(controlRunnable);
            }
        }
    }

    @Override
    public final void onAdFailed(NetworkAdHelper error) {
        int currentType = type;
        switch (currentType) {
            case 0: {
                Log.d("Nova-H5InterAd", "onImpressedFail");
                AdEventRecord adReporter = new AdEventRecord();
                H5InterstitialAd h5InterstitialAd = (H5InterstitialAd) target;
                AppInfo placementInfo = (AppInfo) h5InterstitialAd.dirtyKeys;
                // The error's key is parsed as a decimal int; a non-numeric value throws
                // NumberFormatException before the record is made or the listener is told.
                int errorCode = Integer.parseInt(error.getCacheKeyOrZero());
                adReporter.recordImpressionWithStatus(placementInfo, Integer.valueOf(errorCode), (String) error.second);
                // autoMetadata holds the show listener; when it is null the failure is only
                // recorded.
                AdShowListener listener = (AdShowListener) h5InterstitialAd.autoMetadata;
                if (listener != null) {
                    listener.onShowFailed(error);
                }
                return;
            }
            case 1: {
                Log.d("Nova-NVNativeAd", "#onImpressedFail");
                // Type 1 only logs a show failure; no listener is notified.
                return;
            }
            default: {
                Log.d("Nova-NativeInterAd", "onImpressedFail");
                NetworkAdHelper helper = (NetworkAdHelper) target;
                // The helper's fourth field holds the show listener; when it is null the failure
                // goes no further than the log.
                AdShowListener listener = (AdShowListener) helper.fourth;
                if (listener != null) {
                    listener.onShowFailed(error);
                }
            }
        }
    }

    @Override
    public final void onAdClicked() {
        int currentType = type;
        switch (currentType) {
            case 0: {
                Log.d("Nova-H5InterAd", "onAdClicked");
                AdEventRecord adReporter = new AdEventRecord();
                AppInfo placementInfo = (AppInfo) ((H5InterstitialAd) target).dirtyKeys;
                adReporter.recordClick(placementInfo);
                SdkContext sdkContext = SdkContext.getInstance();
                StateRunnable stateRunnable = new StateRunnable(this, 0);
                sdkContext.runOnMainThread(stateRunnable);
                break;
            }
            case 1: {
                Log.d("Nova-NVNativeAd", "#onAdClicked");
                AdLoadController controller = (AdLoadController) target;
                ImpressionFrameLayout impressionContainer = controller.container;
                synchronized (controller) {
                    // Each click on a live controller posts a new runnable, with no deduplication.
                    if (!controller.destroyed) {
                        SdkContext sdkContext = SdkContext.getInstance();
                        AdEventRunnable eventRunnable = new AdEventRunnable(controller, impressionContainer, 1);
                        sdkContext.runOnMainThread(eventRunnable);
                    }
                }
                return;
            }
            default: {
                Log.d("Nova-NativeInterAd", "onAdClicked");
                SdkContext sdkContext = SdkContext.getInstance();
                ControlRunnable controlRunnable = new ControlRunnable(this, 2);
                sdkContext.runOnMainThread(controlRunnable);
            }
        }
    }
}
