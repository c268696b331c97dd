package com.selnovel.mobileads.model.ad;

import android.os.SystemClock;
import android.util.Log;

import com.selnovel.mobileads.api.adformat.EAdFormat;
import com.selnovel.mobileads.api.adformat.IAdFormat;
import com.selnovel.mobileads.api.event.IAdEventListener;
import com.selnovel.mobileads.common.external.UtilsKt;
import com.selnovel.mobileads.common.network.entity.AdOrder;
import com.selnovel.mobileads.common.network.entity.UnitAdStrategy;
import com.selnovel.mobileads.common.network.errorcode.AdErrorCode;
import com.selnovel.mobileads.common.network.request.AdRequest;
import com.selnovel.mobileads.model.statistics.impl.AdEventImpl;
import com.selnovel.mobileads.model.tracing.TracingHelper;
import com.selnovel.mobileads.model.tracing.TrackingRequest;
import com.garrilia.story.android.StringResolver;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

public abstract class AthenaBaseAd {
    public Job job;
    public CoroutineScope scope = CoroutineScopeKt.MainScope();

    public long requestTime;
    public long loadedTime;
    public long showTime;

    public String adUnitIdKey = "";
    public String adPlacementId = "";

    public IAdEventListener<AthenaBaseAd> mAdEventListener = new AdEventImpl<>();

    public AdOrder mAdOrder;

    public IAdFormat.AdLoadCallback adLoadCallback;

    public final Job getJob() {
        return this.job;
    }

    public final void setJob(Job job) {
        this.job = job;
    }

    public final CoroutineScope getScope() {
        return this.scope;
    }

    public final void setScope(CoroutineScope scope) {
        Intrinsics.checkNotNull(scope, StringResolver.resolve(""));
        this.scope = scope;
    }

    public final long getRequestTime() {
        return requestTime;
    }

    public final void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public final long getLoadedTime() {
        return loadedTime;
    }

    public final void setLoadedTime(long loadedTime) {
        this.loadedTime = loadedTime;
    }

    public final long getShowTime() {
        return showTime;
    }

    public final void setShowTime(long showTime) {
        this.showTime = showTime;
    }

    public final String getAdUnitIdKey() {
        return this.adUnitIdKey;
    }

    public final void setAdUnitIdKey(String adUnitIdKey) {
        Intrinsics.checkNotNull(adUnitIdKey, StringResolver.resolve(""));
        this.adUnitIdKey = adUnitIdKey;
    }

    public final String getAdPlacementId() {
        return this.adPlacementId;
    }

    public final void setAdPlacementId(String adPlacementId) {
        Intrinsics.checkNotNull(adPlacementId, StringResolver.resolve(""));
        this.adPlacementId = adPlacementId;
    }

    public final IAdEventListener<AthenaBaseAd> getMAdEventListener() {
        return this.mAdEventListener;
    }

    public final void setMAdEventListener(IAdEventListener<AthenaBaseAd> mAdEventListener) {
        Intrinsics.checkNotNull(mAdEventListener, StringResolver.resolve(""));
        this.mAdEventListener = mAdEventListener;
    }

    public final AdOrder getMAdOrder() {
        return this.mAdOrder;
    }

    public final void setMAdOrder(AdOrder adOrder) {
        this.mAdOrder = adOrder;
    }

    public final IAdFormat.AdLoadCallback getAdLoadCallback() {
        return this.adLoadCallback;
    }

    public final void setAdLoadCallback(IAdFormat.AdLoadCallback adLoadCallback) {
        this.adLoadCallback = adLoadCallback;
    }

    public abstract EAdFormat getAdFormat();


    public abstract void adLoaded(String adUnitId, AdOrder adOrder);


    public final void adImpressTracingReporter(AdOrder adOrder, TrackingRequest.Listener listener) {
        Intrinsics.checkNotNull(adOrder, StringResolver.resolve(""));
        TracingHelper.handleTransformAndImpress(adOrder, listener);
    }


    public final void adClickTracingReporter(AdOrder adOrder, TrackingRequest.Listener listener) {
        Intrinsics.checkNotNull(adOrder, StringResolver.resolve(""));
        TracingHelper.handleTransformAndClick(adOrder, listener);
    }

    // Requests the unit's ad strategy; on any failure the callback gets an empty strategy instead.
    @DebugMetadata(
            f = "AthenaBaseAd.kt",
            l = 118,
            m = "invokeSuspend",
            c = ""
    )
    final class RequestAdInternal extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

        public int label;

        private final Function1<UnitAdStrategy, Unit> callback;

        @Override
        public final Object invokeSuspend(Object $result) {
            Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            Exception ex = null;
            switch (this.label) {
                case 0:
                    ResultKt.throwOnFailure($result);
                    try {
                        AdRequest adRequest = new AdRequest(AthenaBaseAd.this.getAdUnitIdKey(), AthenaBaseAd.this.getAdPlacementId(), callback);
                        this.label = 1;
                        $result = adRequest.requestT(this);
                        if ($result == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                    } catch (Exception e) {
                        ex = e;
                    }
                    break;
                case 1:
                    try {
                        ResultKt.throwOnFailure($result);
                    } catch (Exception e) {
                        ex = e;
                    }
                    break;
                default:
                    throw new IllegalStateException(StringResolver.resolve(""));
            }

            if (ex == null) {
                try {
                    UnitAdStrategy adBean = (UnitAdStrategy) $result;
                    callback.invoke(adBean);
                } catch (Exception e) {
                    ex = e;
                }
            }

            if (ex != null) {
                ex.printStackTrace();
                String debugTag = UtilsKt.SDK_NAME;
                if (UtilsKt.DEBUG) {
                    String msg = Intrinsics.stringPlus(StringResolver.resolve(""), (Object) ex.getMessage());
                    Log.d(debugTag, msg);
                }
                callback.invoke(new UnitAdStrategy(true));
            }

            Job currentJob = AthenaBaseAd.this.getJob();
            if (currentJob != null) {
                currentJob.cancel((java.util.concurrent.CancellationException) null);
            }
            return Unit.INSTANCE;
        }

        RequestAdInternal(Function1<? super UnitAdStrategy, Unit> callback, Continuation<? super RequestAdInternal> completion) {
            super(2, (Continuation) completion);
            this.callback = (Function1<UnitAdStrategy, Unit>) callback;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new RequestAdInternal(callback, (Continuation) completion);
        }

        @Override
        public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
            return ((RequestAdInternal) (Object) this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    private final void requestAdInternal(Function1<? super UnitAdStrategy, Unit> callback) {
        this.job = BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2)(new RequestAdInternal(callback, (Continuation)null)));
    }


    public final void requestAd(final Function1<? super AdErrorCode, Unit> callback) {
        Intrinsics.checkNotNull(callback, StringResolver.resolve(""));
        this.requestTime = SystemClock.elapsedRealtime();
        this.getMAdEventListener().onAdRequest(this);

        final class StrategyCallback extends Lambda implements Function1 {

            StrategyCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                invoke((UnitAdStrategy) value);
                return Unit.INSTANCE;
            }

            public final void invoke(UnitAdStrategy adStrategy) {
                Intrinsics.checkNotNull(adStrategy, StringResolver.resolve(""));
                if (true == adStrategy.isEmpty) {
                    AthenaBaseAd.this.setLoadedTime(SystemClock.elapsedRealtime());
                    IAdFormat.AdLoadCallback adLoadCallback = AthenaBaseAd.this.getAdLoadCallback();
                    if (null != adLoadCallback) {
                        EAdFormat adFormat = AthenaBaseAd.this.getAdFormat();
                        AdErrorCode adErrorCode = AdErrorCode.UPDATE_OFFER_FAIL;
                        adLoadCallback.loadFailure(adFormat, adErrorCode);
                    }
                    AthenaBaseAd.this.getMAdEventListener().onAdNotFill(AthenaBaseAd.this);
                    callback.invoke(AdErrorCode.UPDATE_OFFER_FAIL);
                    String debugTag = UtilsKt.SDK_NAME;
                    if (UtilsKt.DEBUG) {
                        StringBuilder builder = new StringBuilder(StringResolver.resolve(""));
                        String code = AdErrorCode.UPDATE_OFFER_FAIL.code;
                        Intrinsics.checkParameterIsNotNull(code, StringResolver.resolve(""));
                        int codeValue = Integer.parseInt(code);
                        String msg = builder.append(codeValue).append(StringResolver.resolve("")).append((Object) AdErrorCode.UPDATE_OFFER_FAIL.message).toString();
                        Log.d(debugTag, msg);
                    }

                } else if (adStrategy.adStrategyRequestError != null) {
                    AthenaBaseAd.this.setLoadedTime(SystemClock.elapsedRealtime());
                    IAdFormat.AdLoadCallback adLoadCallback = AthenaBaseAd.this.getAdLoadCallback();
                    if (null != adLoadCallback) {
                        EAdFormat adFormat = AthenaBaseAd.this.getAdFormat();
                        AdErrorCode adErrorCode = AdErrorCode.NETWORK_NO_FILL;
                        adLoadCallback.loadFailure(adFormat, adErrorCode);
                    }
                    AthenaBaseAd.this.getMAdEventListener().onAdNotFill(AthenaBaseAd.this);
                    callback.invoke(AdErrorCode.NETWORK_NO_FILL);
                    String debugTag = UtilsKt.SDK_NAME;
                    if (UtilsKt.DEBUG) {
                        StringBuilder builder = new StringBuilder(StringResolver.resolve(""));
                        String code = AdErrorCode.NETWORK_NO_FILL.code;
                        Intrinsics.checkParameterIsNotNull(code, StringResolver.resolve(""));
                        int codeValue = Integer.parseInt(code);
                        String msg = builder.append(codeValue).append(StringResolver.resolve("")).append((Object) AdErrorCode.NETWORK_NO_FILL.message).toString();
                        Log.d(debugTag, msg);
                    }

                } else {
                    List<List<AdOrder>> adOrders = adStrategy.getAdOrders();
                    Intrinsics.checkParameterIsNotNull(adOrders, StringResolver.resolve(""));
                    Iterator<List<AdOrder>> listIterator = adOrders.iterator();

                    List<AdOrder> orderList;
                    do {
                        if (!listIterator.hasNext()) {
                            AthenaBaseAd.this.setLoadedTime(SystemClock.elapsedRealtime());
                            IAdFormat.AdLoadCallback adLoadCallback = AthenaBaseAd.this.getAdLoadCallback();
                            if (null != adLoadCallback) {
                                adLoadCallback.loadFailure(AthenaBaseAd.this.getAdFormat(), AdErrorCode.NETWORK_NO_FILL);
                            }
                            AthenaBaseAd.this.getMAdEventListener().onAdNotFill(AthenaBaseAd.this);
                            callback.invoke(AdErrorCode.NETWORK_NO_FILL);
                            return;
                        }

                        orderList = listIterator.next();
                        if (null != orderList && !orderList.isEmpty()) {
                            // First order in this group that is present and not expired
                            AdOrder ao = null;
                            for (AdOrder order : orderList) {
                                if (order != null && !order.isOfferExpired()) {
                                    ao = order;
                                    break;
                                }
                            }

                            if (null == ao) {
                                continue;
                            }

                            AthenaBaseAd.this.adLoaded(AthenaBaseAd.this.getAdUnitIdKey(), ao);
                            break;
                        }
                    } while (true);

                    AthenaBaseAd.this.setLoadedTime(SystemClock.elapsedRealtime());
                    AthenaBaseAd.this.getMAdEventListener().onAdFill(AthenaBaseAd.this);
                    String debugTag = UtilsKt.SDK_NAME;
                    if (UtilsKt.DEBUG) {
                        StringBuilder builder = new StringBuilder(StringResolver.resolve(""));
                        String code = AdErrorCode.RESULT_0K.code;
                        Intrinsics.checkParameterIsNotNull(code, StringResolver.resolve(""));
                        int codeValue = Integer.parseInt(code);
                        String msg = builder.append(codeValue).append(StringResolver.resolve("")).append((Object) AdErrorCode.RESULT_0K.message).toString();
                        Log.d(debugTag, msg);
                    }

                }
            }
        }

        this.requestAdInternal(new StrategyCallback());
    }

}
