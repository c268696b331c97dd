package renvolix;

import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageProcessor;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.InternalImageProcessor;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.camera.video.internal.audio.AudioStream;
import androidx.camera.video.internal.audio.BufferedAudioStream;
import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryPurchasesParams;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.vungle.ads.internal.AnalyticsClient;
import com.vungle.ads.internal.protos.Sdk;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.brilaria.saturn.stark.mediation.admob.AdmobRewardInterstitialAdapter;
import org.brilaria.saturn.stark.mediation.admob.AdmobRewardVideoAdapter;

/**
 * Runnable that carries three untyped arguments and, when run, makes the deferred call chosen by
 * taskType. Each branch casts target, extra and payload to its own types. The constructor
 * arguments must therefore match the taskType, or run throws ClassCastException.
 */
public final class DispatchRunnable implements Runnable {
    public final Object extra;
    public final Object payload;
    // Selects which deferred call run() performs.
    public final int taskType;
    public final Object target;

    /**
     * Generic constructor: the argument order is target, extra, taskType, payload.
     */
    public DispatchRunnable(Object obj, Object obj2, int i, Object obj3) {
        this.taskType = i;
        this.target = obj;
        this.extra = obj2;
        this.payload = obj3;
    }

    /**
     * The billing flow constructor fixes taskType at 10. The activity goes into extra and the
     * product list into payload.
     */
    public DispatchRunnable(BillingManager billingManager, List productDetailsList, Activity activity) {
        this.taskType = 10;
        this.target = billingManager;
        this.payload = productDetailsList;
        this.extra = activity;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            // Cases 0 to 3 call internalShow on an ad wrapper with the activity from extra,
            // wrapping the payload callback in a helper object.
            case 0: {
                Object object = this.target;
                Object object2 = this.extra;
                Object object3 = this.payload;
                InterstitialAdWrapper adWrapper = (InterstitialAdWrapper)object;
                Activity activity = (Activity)object2;
                MultiCallbackHolder callbacks = (MultiCallbackHolder)object3;
                adWrapper.internalShow(activity, new MultiCallbackHolder2(adWrapper, callbacks, 5));
                return;
            }
            case 1: {
                Object object = this.target;
                Object object2 = this.extra;
                Object object3 = this.payload;
                RewardedAdWrapper adWrapper = (RewardedAdWrapper)object;
                Activity activity = (Activity)object2;
                TypedHolder typedHolder = (TypedHolder)object3;
                adWrapper.internalShow(activity, new MultiCallbackHolder2(adWrapper, typedHolder, 6));
                return;
            }
            case 2: {
                Object object = this.target;
                Object object2 = this.extra;
                Object object3 = this.payload;
                RewardedInterstitialAdWrapper adWrapper = (RewardedInterstitialAdWrapper)object;
                Activity activity = (Activity)object2;
                RequestHandler requestHandler = (RequestHandler)object3;
                adWrapper.internalShow(activity, new ResourceHelper(16, adWrapper, requestHandler));
                return;
            }
            case 3: {
                Object object = this.target;
                Object object2 = this.extra;
                Object object3 = this.payload;
                AppOpenAdWrapper adWrapper = (AppOpenAdWrapper)object;
                Activity activity = (Activity)object2;
                DelegateHolder delegateHolder = (DelegateHolder)object3;
                adWrapper.internalShow(activity, new CacheManager(12, adWrapper, delegateHolder));
                return;
            }
            case 4: {
                Object object = this.target;
                Object object2 = this.extra;
                Object object3 = this.payload;
                final AdmobRewardInterstitialAdapter admobRewardAd = (AdmobRewardInterstitialAdapter)object;
                final Context context = (Context)object2;
                final AdRequest adRequest = (AdRequest)object3;
                // Cases 4 and 5 pass the adapter, the context and the ad request to the adapter's
                // static helper.
                AdmobRewardInterstitialAdapter.a(admobRewardAd, context, adRequest);
                return;
            }
            case 5: {
                Object object = this.target;
                Object object2 = this.extra;
                Object object3 = this.payload;
                final AdmobRewardVideoAdapter admobRewardAd2 = (AdmobRewardVideoAdapter)object;
                final Context context2 = (Context)object2;
                final AdRequest adRequest2 = (AdRequest)object3;
                AdmobRewardVideoAdapter.a(admobRewardAd2, context2, adRequest2);
                return;
            }
            case 6: {
                Object object = this.target;
                Object object2 = this.extra;
                Object object3 = this.payload;
                AnalyticsClient.b((Sdk.SDKError.Reason)object, (String)object2, (com.vungle.ads.internal.util.t)object3);
                return;
            }
            case 7: {
                Object object = this.target;
                Object object2 = this.extra;
                Object object3 = this.payload;
                // The slots differ between cases 7 and 8. In 7, extra is the listener and payload
                // the ad. In 8, extra is the error and payload the listener.
                AppLovinAdServiceImpl.f((AppLovinAdServiceImpl)object, (AppLovinAd)object3, (AppLovinAdLoadListener)object2);
                return;
            }
            case 8: {
                Object object = this.target;
                Object object2 = this.extra;
                Object object3 = this.payload;
                AppLovinAdServiceImpl.b((AppLovinAdServiceImpl)object, (AppLovinError)object2, (AppLovinAdLoadListener)object3);
                return;
            }
            case 9: {
                // Case 9: target is the product type string, extra the manager, payload the
                // listener.
                String skuType = (String)this.target;
                BillingManager mBillingManager = (BillingManager)this.extra;
                TaskListener listener = (TaskListener)this.payload;
                if (BillingManager.debugEnabled) {
                    Log.d("bill_manager", "Runnable queryPurchasesByType,skuType:" + skuType);
                }
                // If the device lacks subscription support, a subscription query reports code -2
                // to the listener and stops without querying.
                if (skuType.equals("subs") && !mBillingManager.isFeatureSupported("subscriptions")) {
                    if (BillingManager.debugEnabled) {
                        final String definitionMessage = "->code " + -2 + ": IAP feature not supported on the current device";
                        Log.w("bill_manager", "by skuType '" + skuType + "' query ,message: " + definitionMessage);
                    }
                    mBillingManager.notifyListener(skuType, -2, null, listener);
                    return;
                }

                QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                        .setProductType(skuType)
                        .build();

                // With no billing client, nothing is queried and the listener is never called.
                if (mBillingManager.billingClient != null) {
                    mBillingManager.billingClient.queryPurchasesAsync(params, (result, purchases) -> mBillingManager.notifyListener(skuType, result.getResponseCode(), purchases, listener));
                }

                return;
            }
            case 10: {
                BillingManager billingManager2 = (BillingManager)this.target;
                List payload2 = (List)this.payload;
                Activity extra5 = (Activity)this.extra;
                final boolean areSupportProductDetails = billingManager2.isFeatureSupported("fff");
                if (BillingManager.debugEnabled) {
                    Log.d("bill_manager", "Runnable launchBillingFlowList,areSupportProductDetails:" + areSupportProductDetails + ",launchBillingFlowList:" + payload2);
                }
                // The pending list is stored before the feature check, so it is kept even when
                // nothing is launched.
                billingManager2.pendingProductDetails = payload2;
                if (areSupportProductDetails) {
                    ArrayList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
                    for (final ProductDetails details : (List<ProductDetails>)payload2) {
                        // In-app products need no offer token.
                        if (kotlin.jvm.internal.Intrinsics.areEqual(details.getProductType(), "inapp")) {
                            productDetailsParamsList.add(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build());
                        }
                        else {
                            // Subscriptions need the first offer's token; products without one are skipped.
                            final List<ProductDetails.SubscriptionOfferDetails> offerDetailsList = details.getSubscriptionOfferDetails();
                            String offerToken = null;
                            if (offerDetailsList != null) {
                                // get(0) throws IndexOutOfBoundsException when the offer list is
                                // empty rather than null.
                                final ProductDetails.SubscriptionOfferDetails offerDetails = offerDetailsList.get(0);
                                if (offerDetails != null) {
                                    offerToken = offerDetails.getOfferToken();
                                }
                            }
                            if (offerToken == null) {
                                continue;
                            }
                            productDetailsParamsList.add(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).setOfferToken(offerToken).build());
                        }
                    }
                    // Nothing is launched when no product qualified or when there is no billing
                    // client.
                    if (!productDetailsParamsList.isEmpty()) {
                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build();
                        if (billingManager2.billingClient != null) {
                            billingManager2.billingClient.launchBillingFlow(extra5, billingFlowParams);
                            return;
                        }
                    }
                    return;
                }

                return;
            }
            case 11: {
                // Target must be a ResourceHelper whose target field is an AdController.
                final AdController controller = (AdController)((ResourceHelper)this.target).target;
                int sdkInt = Util2.SDK_INT;
                final AnalyticsCollector n = controller.player.analyticsCollector;
                n.sendEvent(n.generateReadingEventTime(), 1010, new EventInvoker(17));
                return;
            }
            // Cases 12 to 14 forward to static helpers, but the slot order varies. In 12 and 14
            // the executor is in extra and the callback in payload. In 13 they are reversed.
            case 12: {
                final Object object = this.target;
                final Object object2 = this.extra;
                final Object object3 = this.payload;
                final Executor executor = (Executor)object2;
                final AudioSource.AudioSourceCallback sourceCallback = (AudioSource.AudioSourceCallback)object3;
                AudioSource.b((AudioSource)object, executor, sourceCallback);
                return;
            }
            case 13: {
                final Object object = this.target;
                final Object object2 = this.extra;
                final Object object3 = this.payload;
                final BufferedAudioStream buffered = (BufferedAudioStream)object;
                final AudioStream.AudioStreamCallback streamCallback = (AudioStream.AudioStreamCallback)object2;
                final Executor executor = (Executor)object3;
                BufferedAudioStream.e(buffered, streamCallback, executor);
                return;
            }
            case 14: {
                final Object object = this.target;
                final Object object2 = this.extra;
                final Object object3 = this.payload;
                final Camera2CameraControlImpl camera2CameraControlImpl = (Camera2CameraControlImpl)object;
                final Executor executor2 = (Executor)object2;
                final CameraCaptureCallback captureCallback = (CameraCaptureCallback)object3;
                Camera2CameraControlImpl.h(camera2CameraControlImpl, executor2, captureCallback);
                return;
            }
            // Case 15 passes extra as the first argument and payload as the second to a
            // BiConsumer.
            case 15: {
                ((BiConsumer)this.target).accept((String)this.extra, (ConfigValues)this.payload);
                return;
            }
            case 16: {
                final Object object = this.target;
                final Object object2 = this.extra;
                final Object object3 = this.payload;
                final DefaultSurfaceProcessor mJniWrapper = (DefaultSurfaceProcessor)object;
                final Runnable firstRunnable = (Runnable)object2;
                final Runnable secondRunnable = (Runnable)object3;
                DefaultSurfaceProcessor.m(mJniWrapper, firstRunnable, secondRunnable);
                return;
            }
            case 17: {
                final Object object = this.target;
                final Object object2 = this.extra;
                final Object object3 = this.payload;
                final DualSurfaceProcessor m = (DualSurfaceProcessor)object;
                final Runnable firstRunnable = (Runnable)object2;
                final Runnable secondRunnable = (Runnable)object3;
                DualSurfaceProcessor.a(m, firstRunnable, secondRunnable);
                return;
            }
            case 18: {
                final Object object = this.target;
                final Object object2 = this.extra;
                final Object object3 = this.payload;
                EncoderImpl.o((EncoderImpl)object, (ArrayList)object2, (Runnable)object3);
                return;
            }
            case 19: {
                Object object = this.target;
                Object object2 = this.extra;
                Object object3 = this.payload;
                FirebaseMessagingService firebaseMessagingService = (FirebaseMessagingService)object;
                Intent intent = (Intent)object2;
                TaskCompletionSource taskCompletionSource2 = (TaskCompletionSource) object3;
                // The finally block completes the task with null even when b throws, so anyone
                // waiting is released; the exception still propagates.
                try {
                    firebaseMessagingService.b(intent);
                    return;
                }
                finally {
                    taskCompletionSource2.setResult(null);
                }
            }
            case 20: {
                final Object object = this.target;
                final Object object2 = this.extra;
                final Object object3 = this.payload;
                final ImageCapture imageCapture = (ImageCapture)object;
                final Executor executor3 = (Executor)object2;
                final ImageCapture.OnImageCapturedCallback capturedCallback = (ImageCapture.OnImageCapturedCallback)object3;
                ImageCapture.d(imageCapture, executor3, capturedCallback);
                return;
            }
            case 21: {
                final Object object = this.target;
                final Object object2 = this.extra;
                final Object object3 = this.payload;
                final com.applovin.impl.sdk.l sdk = (com.applovin.impl.sdk.l)object;
                final Bitmap bitmap = (Bitmap)object2;
                final ImageView imageView = (ImageView)object3;
                ImageViewUtils.f(sdk, bitmap, imageView);
                return;
            }
            case 22: {
                final Object object = this.target;
                final Object object2 = this.extra;
                final Object object3 = this.payload;
                final InternalImageProcessor processor = (InternalImageProcessor)object;
                final ImageProcessor.Request request = (ImageProcessor.Request)object2;
                final CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer)object3;
                InternalImageProcessor.b(processor, request, completer);
                return;
            }
            case 28: {
                // Case 28 replaces the collector's queue copy. When the queue is non-empty, it
                // also records the first entry and the payload slot.
                final AnalyticsHost analyticsHost = (AnalyticsHost)this.target;
                final QueueSnapshot queueSnapshot = (QueueSnapshot)this.extra;
                final MediaPeriodId adPodInfo = (MediaPeriodId)this.payload;
                final AnalyticsCollector c = analyticsHost.analyticsCollector;
                final com.google.common.collect.ImmutableList e7 = queueSnapshot.getQueue();
                final NetworkComponent d5 = c.mediaPeriodQueueTracker;
                final com.google.android.exoplayer2.Player g4 = c.player;
                // These getClass calls act as null checks: a null collector part throws
                // NullPointerException before any state changes.
                g4.getClass();
                d5.getClass();
                d5.context = com.google.common.collect.ImmutableList.copyOf(e7);
                if (!e7.isEmpty()) {
                    d5.extra = (MediaPeriodId)e7.get(0);
                    // A null payload throws here, but only when the queue is non-empty.
                    adPodInfo.getClass();
                    d5.counter = adPodInfo;
                }
                // A request is computed only when none is set; an existing one is kept.
                if (d5.request == null) {
                    d5.request = NetworkComponent.findMatching(g4, (com.google.common.collect.ImmutableList)d5.context, (MediaPeriodId)d5.extra, (PlaybackWindow)d5.charset);
                }
                // Choices are rebuilt on every call, even when the queue is empty.
                d5.updateTimelines(g4.getCurrentTimeline());
                return;
            }
            // The default branch covers every taskType above 28 and every negative one. It calls
            // the callback's onCancel with the dispatcher's window index, its source info and the
            // load data.
            default: {
                final Object object = this.target;
                final Object object2 = this.extra;
                final Object object3 = this.payload;
                final MediaSourceEventDispatcher mediaSourceEventDispatcher = (MediaSourceEventDispatcher)object;
                final ResponseCallback responseCallback = (ResponseCallback)object2;
                final MediaLoadData loadEventData = (MediaLoadData)object3;
                responseCallback.onCancel(mediaSourceEventDispatcher.windowIndex, mediaSourceEventDispatcher.mediaSourceInfo, loadEventData);
            }
        }
    }
}
