/*
 * Bundles many unrelated callback roles into one class, where the mode field and two untyped
 * slots, primary and secondary, decide what each method works on. Each constructor fills the
 * slots, and the callbacks cast them to the types their role expects. In the plain constructor's
 * default branch, two concurrent maps hold cached ad entries and event listeners by key, and a
 * lazily created singleton shares them. Other modes do several jobs: they stream an HTTP response
 * into a file with progress, append Reed-Solomon check words built from a cached list of generator
 * polynomials, and merge billing purchases before querying subscription details. Still others
 * forward ad, banner-page, Glide encoding and GL uniform events to their holders.
 */
package renvolix;

import com.bumptech.glide.load.engine.Resource;

import android.graphics.drawable.BitmapDrawable;
import android.media.MediaCodec;
import android.opengl.GLES20;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;


import com.android.billingclient.api.Purchase;
import com.garrilia.story.BaseApplication;
import com.garrilia.story.adapter.NewMainBanner;
import com.garrilia.story.adapter.NewMainBannerAdapter;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.database.StoryDatabase;
import com.garrilia.story.fragment.MineFragment;
import com.garrilia.story.fragment.ProfileFragment;
import com.youth.banner.listener.OnPageChangeListener;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import okio.BufferedSink;
import okio.Okio;
import kotlin.jvm.internal.Lambda;

/**
 * One object serves many interfaces, but only the methods matching how its slots were filled can
 * run: calling a method whose casts do not fit the stored objects throws ClassCastException.
 */
public final class CacheManager implements Completable, TaskCallback, okhttp3.Callback, SampleSelector, SecondMarkerInterface, Pipeline, OnPageChangeListener, ValueStore, MediaDao, PurchaseListener, Runnable {
    /**
     * Created on the first getInstance call with mode 0, so it holds the two ad maps.
     */
    public static CacheManager instance;
    public static okhttp3.OkHttpClient httpClient;
    /**
     * Fixed at construction. onFailure, onPageSelected and onResponse switch on it, and the plain
     * constructor uses it to choose what to allocate.
     */
    public final int mode;
    /**
     * Its runtime type depends on the constructor and mode: a map of cached ad entries, a
     * GaloisField, a result list, a target File, a Continuation and so on.
     */
    public Object primary;
    /**
     * It is paired with primary. For example, in the ad-cache role it is the key-to-listener map,
     * and in the Reed-Solomon role it is the generator list.
     */
    public Object secondary;

    /**
     * Mode 8 gets a byte buffer and a data stream. Every other mode, including 0 for the
     * singleton, gets two empty ConcurrentHashMaps: primary maps keys to AdCacheEntry and
     * secondary maps keys to AdEventListener.
     */
    public CacheManager(int mode) {
        this.mode = mode;
        switch (mode) {
            case 8:
                // 512 is only the starting capacity; the buffer grows as bytes are written.
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(512);
				this.primary = byteArrayOutputStream;
				// The DataOutputStream writes into the same buffer held in primary, so bytes
				// written through secondary can be read back from primary.
				this.secondary = new DataOutputStream(byteArrayOutputStream);
                break;
            default:
                this.primary = new ConcurrentHashMap();
                this.secondary = new ConcurrentHashMap();
                break;
        }
    }

    /**
     * The parameters take secondary before primary, which is the reverse of the field order.
     */
    public CacheManager(int mode, Object secondary, Object primary) {
        this.mode = mode;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * The flag is accepted but not stored.
     */
    public CacheManager(Object primary, boolean flag, Object secondary, int mode) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Both slots stay null here, so any method that casts them will fail until something assigns
     * them.
     */
    public CacheManager(int mode, boolean flag) {
        this.mode = mode;
    }

    private final void onCallFailedIgnored(HttpCall call, IOException exception) {
    }

    private final void onScaleA(float f, int i, int i2) {
    }

    private final void onScaleB(float f, int i, int i2) {
    }

    private final void onSlotDownA(int i) {
    }

    private final void onSlotDownB(int i) {
    }

    /**
     * Both the method and the inner block lock the class, so two threads cannot create two
     * instances. Later calls return the same mode-0 object.
     */
    public static synchronized CacheManager getInstance() {
        CacheManager result;
        synchronized (CacheManager.class) {
            if (instance == null) {
                instance = new CacheManager(0);
            }
            result = instance;
        }
        return result;
    }

    @Override
    public void onDone() {
        // The banner work is posted to the adapter's main handler instead of running inline, so it
        // runs on that handler's thread.
        NewMainBannerAdapter newMainBannerAdapter = (NewMainBannerAdapter) this.primary;
        newMainBannerAdapter.mainHandler.post(new TaskRunnable5(20, newMainBannerAdapter, (NewMainBanner) this.secondary));
    }

    /**
     * The last-touch time uses elapsedRealtime, which is monotonic and unaffected by wall-clock
     * changes. The impression is recorded before the show callback (code 1) is posted to the main
     * thread.
     */
    public void onInterstitialShow() {
        ((CustomInterstitialAd) this.secondary).getTrackerInfo().lastTouchMs = SystemClock.elapsedRealtime();
        new AdEventRecord().recordImpression(((CustomInterstitialAd) this.secondary).getTrackerInfo());
        DelegateHolder holder = (DelegateHolder) this.primary;
        AdCacheEntry entry = AdCacheEntry.of((CustomInterstitialAd) this.secondary);
        SdkContext.getInstance().runOnMainThread(new AdCallbackRunnable(holder, entry, 1));
        Log.d("InterstitialEvent", "onInterstitialAdShow");
    }

    /**
     * Forwards the helper to the delegate holder stored in primary.
     */
    public void attachAd(NetworkAdHelper helper) {
        ((DelegateHolder) this.primary).notifyAdEvent(helper);
    }

    /**
     * Removes only the cached ad entry in primary; the listener map is untouched.
     * TextUtils.isEmpty is true for null as well as "", so both keys are ignored.
     */
    public void removeCachedEntry(String str) {
        synchronized (this) {
            if (!TextUtils.isEmpty(str)) {
                ((ConcurrentHashMap) this.primary).remove(str);
            }
        }
    }

    @Override
    public void setValue(String str, AdError2 adError) {
        // In this role primary holds the event sink and secondary the reward ad manager.
        StoryHelper eventSink = (StoryHelper) this.primary;
        RewardAdManager rewardAdManager = (RewardAdManager) this.secondary;
        // The ad is shown only if one is cached for the key. Otherwise the listener exits, as
        // showAd's own listener does when no ad is there.
        if (rewardAdManager.hasCachedAd(str)) {
            rewardAdManager.showAd(str, eventSink);
        } else {
            eventSink.onExit();
        }
    }

    /**
     * Registers or replaces the listener for a key. If a listener already exists for that key, the
     * cached ad entry under the same key is dropped from primary first, so replacing a listener
     * also discards its cached ad.
     */
    public void addEventListener(String str, AdEventListener eventListener) {
        Log.d("Nova-AdCacheManager", String.format("#addEvent %1$s ,eventListener: %2$s ", str, eventListener));
        if (!TextUtils.isEmpty(str)) {
            // This lookup runs outside the lock, so the check and the later put are not one atomic
            // step.
            if (((AdEventListener) ((ConcurrentHashMap) this.secondary).get(str)) != null) {
                removeCachedEntry(str);
            }
            synchronized (this) {
                ((ConcurrentHashMap) this.secondary).put(str, eventListener);
                Log.d("Nova-AdCacheManager", String.format("#mEventMap.put %1$s", str));
            }
        }
    }

    /**
     * Unlike setValue, this calls showAd without first checking hasCachedAd.
     */
    @Override
    public void removeKey(String str) {
        ((RewardAdManager) this.secondary).showAd(str, (StoryHelper) this.primary);
    }

    @Override
    public void onProgress(int progress) {
        BaseApplication application = BaseApplication.instance;
    }

    /**
     * Program 0 means no GL program is set, so nothing is bound or uploaded until the state holds
     * a real one. Like any GLES20 call, this must run on the thread that owns the current GL
     * context.
     */
    @Override
    public void applyUniforms() {
        RetryState state = (RetryState) this.secondary;
        int program = state.program;
        if (program == 0) {
            return;
        }
        GLES20.glUseProgram(program);
        // The enum's ordinal is sent as a float uniform; for example, an ordinal of 2 becomes 2.0f
        // at the location in state.position.
        GLES20.glUniform1f(state.position, ((Orientation2) this.primary).ordinal());
    }

    /**
     * On failure the waiting continuation resumes with null instead of a path (compare
     * onComplete), after a background coroutine is launched.
     */
    @Override
    public void onError(Exception exc, int code) {
        BaseApplication application = BaseApplication.instance;
        CoroutineLauncher.launch(CoroutineScopes.background(), null, new StoryTaskCoroutine2(null, null, 3), 3);
        ((kotlin.coroutines.Continuation) this.primary).resumeWith(null);
    }

    // Computes the Reed-Solomon error-correction words for the data part of received and stores them after it.
    public void decodeErrors(int errorCount, int[] received) {
        // The field supplies the multiply, exp and log tables for every step below.
        GaloisField field = (GaloisField) this.primary;
        // Zero check words means there is nothing to compute, so the method reports and returns
        // without touching received.
        if (errorCount == 0) {
            Logger2.fail("No error correction bytes");
            return;
        }
        // The data part is the first length words. For example, with 10 received words and
        // errorCount 4, length is 6 and received[6..9] get overwritten.
        int length = received.length - errorCount;
        if (length <= 0) {
            Logger2.fail("No data bytes provided");
            return;
        }
        // Cached generators: index k holds the degree-k generator, the product of (x +
        // α^(i+generatorBase)) for i from 0 to k-1. In GF(2^m), minus equals plus.
        ArrayList arrayList = (ArrayList) this.secondary;
        if (errorCount >= arrayList.size()) {
            // The list is grown only when the needed degree is missing, starting from the newest
            // generator taken from the list's end. For example, with only [1] cached and
            // errorCount 2, it is multiplied by (x + α^base) and then by (x + α^(base+1)).
            GfPolynomial gfPoly = (GfPolynomial) ListUtils.fromEnd(1, arrayList);
            for (int size = arrayList.size(); size <= errorCount; size++) {
                int[] factor = new int[2];
                factor[0] = 1;
                // The root for a new degree k is α^(k-1+generatorBase), read from the exp table.
                factor[1] = field.expTable[(size - 1) + field.generatorBase];
                // Strip leading zero coefficients
                if (factor[0] == 0) {
                    int first;
                    for (first = 1; first < 2 && factor[first] == 0; first++) {
                    }
                    if (first == 2) {
                        factor = new int[]{0};
                    } else {
                        int remaining = 2 - first;
                        int[] trimmed = new int[remaining];
                        System.arraycopy(factor, first, trimmed, 0, remaining);
                        factor = trimmed;
                    }
                }
                GaloisField galoisField = gfPoly.field;
                if (!galoisField.equals(field)) {
                    Logger2.fail("GenericGFPolys do not have same GenericGF field");
                    return;
                }
                int[] coefficients = gfPoly.coefficients;
                // A zero leading coefficient marks the zero polynomial, so the product is zero
                // too.
                if (coefficients[0] == 0 || factor[0] == 0) {
                    gfPoly = galoisField.zeroPolynomial;
                } else {
                    int length2 = coefficients.length;
                    int length3 = factor.length;
                    // Coefficients are stored highest degree first, so the product of lengths a
                    // and b has length a+b-1. Field addition is XOR, which is why each term is
                    // XORed into its slot.
                    int[] product = new int[(length2 + length3) - 1];
                    for (int i3 = 0; i3 < length2; i3++) {
                        int coefficient = coefficients[i3];
                        for (int i5 = 0; i5 < length3; i5++) {
                            product[i3 + i5] = galoisField.multiply(coefficient, factor[i5]) ^ product[i3 + i5];
                        }
                    }
                    gfPoly = new GfPolynomial(galoisField, product);
                }
                arrayList.add(gfPoly);
            }
        }
        // Exactly errorCount + 1 coefficients, so dividing by it leaves a remainder of at most
        // errorCount words.
        GfPolynomial generator = (GfPolynomial) arrayList.get(errorCount);
        int[] dataCoefficients = new int[length];
        // Only the data words are copied; the check slots of received are not read.
        System.arraycopy(received, 0, dataCoefficients, 0, length);
        if (length == 0) {
            ThrowHelper3.throwIllegalArgument();
            return;
        }
        // Strip leading zero coefficients
        if (length > 1 && dataCoefficients[0] == 0) {
            int first = 1;
            while (first < length && dataCoefficients[first] == 0) {
                first++;
            }
            // An all-zero data part collapses to the single-coefficient zero polynomial [0].
            if (first == length) {
                dataCoefficients = new int[]{0};
            } else {
                int remaining = length - first;
                int[] trimmed = new int[remaining];
                System.arraycopy(dataCoefficients, first, trimmed, 0, remaining);
                dataCoefficients = trimmed;
            }
        }
        if (errorCount < 0) {
            ThrowHelper3.throwIllegalArgument();
            return;
        }
        int dataLength = dataCoefficients.length;
        // The errorCount extra trailing zeros multiply the data polynomial by x^errorCount, which
        // makes room for the check words. Multiplying by 1 leaves each value unchanged.
        int[] shifted = new int[dataLength + errorCount];
        for (int i = 0; i < dataLength; i++) {
            shifted[i] = field.multiply(dataCoefficients[i], 1);
        }
        GfPolynomial remainder = new GfPolynomial(field, shifted);
        GaloisField generatorField = generator.field;
        int[] generatorCoefficients = generator.coefficients;
        GfPolynomial zeroPolynomial = field.zeroPolynomial;
        if (!field.equals(generatorField)) {
            Logger2.fail("GenericGFPolys do not have same GenericGF field");
            return;
        }
        if (generatorCoefficients[0] == 0) {
            Logger2.fail("Divide by 0");
            return;
        }
        // The generator's leading coefficient is needed as a divisor in every step of the
        // division.
        int leading = generatorCoefficients[(generatorCoefficients.length - 1) - generator.degree()];
        if (leading == 0) {
            throw new ArithmeticException();
        }
        // Since α^(size-1) = 1, this gives the inverse. For example, if log(leading) is 3 in a
        // field of size 256, the inverse is exp[252].
        int inverse = field.expTable[(field.size - field.logTable[leading]) - 1];
        GfPolynomial quotient = zeroPolynomial;
        // Polynomial long division; only the remainder is kept
        while (true) {
            int[] remainderCoefficients = remainder.coefficients;
            if (remainder.degree() < generator.degree() || remainderCoefficients[0] == 0) {
                break;
            }
            int degreeDifference = remainder.degree() - generator.degree();
            int remainderDegree = remainder.degree();
            // The scale is the remainder's leading coefficient divided by the generator's leading
            // coefficient, done as a multiply by the inverse.
            int scale = field.multiply(remainderCoefficients[(remainderCoefficients.length - 1) - remainderDegree], inverse);
            GaloisField divisorField = generator.field;
            if (degreeDifference < 0) {
                ThrowHelper3.throwIllegalArgument();
                return;
            }
            GfPolynomial term;
            if (scale == 0) {
                term = divisorField.zeroPolynomial;
            } else {
                int generatorLength = generatorCoefficients.length;
                // The degreeDifference trailing zeros shift the scaled generator up by
                // x^degreeDifference.
                int[] scaled = new int[generatorLength + degreeDifference];
                for (int i5 = 0; i5 < generatorLength; i5++) {
                    scaled[i5] = divisorField.multiply(generatorCoefficients[i5], scale);
                }
                term = new GfPolynomial(divisorField, scaled);
            }
            if (degreeDifference < 0) {
                ThrowHelper3.throwIllegalArgument();
                return;
            }
            GfPolynomial monomial;
            if (scale == 0) {
                monomial = zeroPolynomial;
            } else {
                // The quotient term scale·x^degreeDifference is built as well, but only the
                // remainder is written back into received.
                int[] monomialCoefficients = new int[degreeDifference + 1];
                monomialCoefficients[0] = scale;
                monomial = new GfPolynomial(field, monomialCoefficients);
            }
            quotient = quotient.addOrSubtract(monomial);
            remainder = remainder.addOrSubtract(term);
        }
        int[] remainderCoefficients = (new GfPolynomial[]{quotient, remainder})[1].coefficients;
        // The remainder can be shorter than errorCount when its top coefficients are zero, so the
        // check words are right-aligned with zeros in front. For example, with errorCount 4 and a
        // remainder of 3 words, received[length] becomes 0 and the 3 words fill length+1 to
        // length+3.
        int padding = errorCount - remainderCoefficients.length;
        for (int i10 = 0; i10 < padding; i10++) {
            received[length + i10] = 0;
        }
        System.arraycopy(remainderCoefficients, 0, received, length + padding, remainderCoefficients.length);
    }

    /**
     * Mode 22, the subscription record's load on the shared executor: asks billing for all
     * purchases; onPurchasesUpdated hears them.
     */
    @Override
    public void run() {
        ((BillingManager2) ((kotlin.Lazy) BillingManager2.lock).getValue()).queryAllPurchases(this);
    }

    @Override
    public void onPurchasesUpdated(List<Purchase> list, List<Purchase> list2) {
        // In this role primary collects every purchase, and secondary is the presenter that shows
        // the result.
        ArrayList arrayList = (ArrayList) this.primary;
        ActivityPresenter holder = (ActivityPresenter) this.secondary;
        boolean debug = ActivityPresenter.debug;
        if (debug) {
            Log.d("SubRecord_p", "subs 已经订阅商品获取成功：subsPurchases:" + list);
            Log.d("SubRecord_p", "subs 已经订阅一次性商品获取成功：inAppPurchases:" + list2);
            Log.d("SubRecord_p", "queryPurchases Thread.currentThread():" + Thread.currentThread());
        }
        // The flag becomes 1 when the subscription list is non-empty. It can also become 1 when
        // the one-time purchases contain products other than the remove-ads SKUs.
        int hasPurchase = 0;
         if (list == null || list.isEmpty()) {
            hasPurchase = 0;
        } else {
            // Subscriptions are appended before one-time purchases, so the combined list keeps
            // that order.
            arrayList.addAll(list);
            hasPurchase = 1;
        }
        if (list2 != null && !list2.isEmpty()) {
            arrayList.addAll(list2);
        }
        boolean enabled = BillingSkus.DEBUG;
        // The flag is raised here only when hasOthers reports such products and othersOf also
        // returns a non-null result.
        if (Lazies.hasOthers(list2, BillingSkus.getRemoveAdsSkus())) {
            if (debug) {
                Log.d("SubRecord_p", "一次性商品中，除了INAPP_REMOVE_ADS,INAPP_CLOSE_ADS 还有其他一次性商品");
            }
            if (Lazies.othersOf(list2, BillingSkus.getRemoveAdsSkus()) != null) {
                hasPurchase = 1;
            }
        }
        // The remove-ads matches are computed whether or not the flag is already set; they are
        // used only when no other purchase raised it.
        ArrayList matchingProducts = Lazies.filterMatching(list2, BillingSkus.getRemoveAdsSkus());
        if (debug) {
            Object view = holder.getView();
            Log.d("SubRecord_p", "resultPurchaseList:" + arrayList + ",getView():" + view);
        }
        // Outcome order: with no purchases at all, only the empty record list is shown. Otherwise,
        // when subscriptions exist, their product details are queried and the method returns. If
        // there are none, the empty record list is shown too.
        if (arrayList.isEmpty()) {
            holder.launch(new StoryTaskSuspendLambda(holder, (Object) new ArrayList(), null, 16));
            return;
        } else if (hasPurchase != 0) {
            holder.launch(new AppStartupTask(2, null, 24));
        } else if (matchingProducts != null) {
            holder.launch(new AppStartupTask(2, null, 25));
        }
        if (list != null && !list.isEmpty()) {
            // Product IDs are gathered from every subscription purchase with nulls skipped. One
            // purchase can contribute several IDs, and IDs repeated across purchases are kept.
            List<String> productIds = new ArrayList<>();
            for (Purchase purchase : list) {
                for (String productId : purchase.getProducts()) {
                    if (productId != null) {
                        productIds.add(productId);
                    }
                }
            }
            if (ActivityPresenter.debug) {
                Log.d("SubRecord_p", "allProductIds:" + productIds);
            }
            ((BillingManager2) ((kotlin.Lazy) BillingManager2.lock).getValue()).queryProductDetailsAsync("subs", productIds, new ActionDispatcher(holder, 13));
            return;
        }
        // Reached only when purchases exist but none are subscriptions, so the presenter gets an
        // empty record list here as well.
        holder.launch(new StoryTaskSuspendLambda(holder, (Object) new ArrayList(), null, 16));
    }

    /**
     * For mode 9, the partly written target file is deleted and the failure is reported with code
     * -1. Other modes ignore network failures.
     */
    @Override
    public void onFailure(okhttp3.Call call, IOException iOException) {
        switch (this.mode) {
            case 9:
                ((File) this.primary).delete();
                ((TaskCallback) this.secondary).onError(iOException, -1);
                return;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        int mode = this.mode;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int mode = this.mode;
    }

    @Override
    public void onPageSelected(int i) {
        // Mode 14 reports to a MineFragment; every other mode reports to a ProfileFragment. Either
        // way primary is the banner list used for the bounds check.
        switch (this.mode) {
            case 14:
                MineFragment mineFragment = (MineFragment) this.secondary;
                // Indexes outside the banner list, and pages selected while the fragment is not
                // resumed, are not reported.
                if (i >= 0 && i < ((List) this.primary).size() && mineFragment.isResumed()) {
                    mineFragment.reportBannerShow(i);
                    return;
                }
                return;
            default:
                ProfileFragment profileFragment = (ProfileFragment) this.secondary;
                if (i >= 0 && i < ((List) this.primary).size() && profileFragment.isResumed()) {
                    profileFragment.logBannerShow(i);
                    return;
                }
                return;
        }
    }

    /**
     * Mode 9 streams into the target with progress callbacks. Every other mode, including 25,
     * downloads into a temp file and replaces the target with it.
     */
    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
        switch (this.mode) {
            case 9: {
                File target = (File) this.primary;
                TaskCallback callback = (TaskCallback) this.secondary;
                if (AppConfig.DEBUG) {
                    Log.d("FileDownloader", "请求结果：" + response);
                }
                if (response.isSuccessful()) {
                    okhttp3.ResponseBody body = response.body();
                    // Reads go 4096 bytes at a time, and each chunk triggers one progress
                    // callback.
                    byte[] buffer = new byte[4096];
                    InputStream inputStream = null;
                    FileOutputStream fileOutputStream = null;
                    try {
                        inputStream = body.byteStream();
                        // contentLength is -1 when the server does not send a length, which keeps
                        // progress at 0 below.
                        long contentLength = body.contentLength();
                        fileOutputStream = new FileOutputStream(target);
                        long total = 0;
                        while (true) {
                            int read = inputStream.read(buffer);
                            if (read == -1) {
                                break;
                            }
                            fileOutputStream.write(buffer, 0, read);
                            total += read;
                            // The progress value is a whole percent of the bytes received so far.
                            // For example, 1024 of 4096 bytes gives 25, and the fraction is
                            // truncated, not rounded.
                            int progress = contentLength > 0 ? (int) (((total * 1.0f) / ((float) contentLength)) * 100.0f) : 0;
                            callback.onProgress(progress);
                            if (AppConfig.DEBUG) {
                                Log.d("FileDownloader", "下载进度：" + progress);
                            }
                        }
                        fileOutputStream.flush();
                        // onComplete is called only after every chunk is written and the stream is
                        // flushed.
                        callback.onComplete();
                    } catch (Exception e) {
                        // Any failure while reading or writing deletes the partial file and
                        // reports code -1 with the exception.
                        target.delete();
                        callback.onError(e, -1);
                    } finally {
                        // Both streams are closed on success and failure alike.
                        FileUtils.closeQuietly(inputStream);
                        FileUtils.closeQuietly(fileOutputStream);
                    }
                } else {
                    // For a non-2xx reply, the target is deleted and the HTTP status is reported
                    // with a null exception; for example, a 404 arrives as onError(null, 404).
                    target.delete();
                    callback.onError(null, response.code());
                    response.close();
                }
                return;
            }
            default: {
                File file = (File) this.primary;
                com.facebook.g react2 = (com.facebook.g) this.secondary;
                if (response.isSuccessful()) {
                    // The temp file sits in the target's directory, so the later rename stays
                    // within one directory.
                    File createTempFile = File.createTempFile(file.getName(), ".tmp", file.getParentFile());
                    okhttp3.ResponseBody body = response.body();
                    BufferedSink buffer = Okio.buffer(Okio.sink(createTempFile));
                    try {
                        try {
                            buffer.writeAll(body.source());
                        } finally {
                            // The sink is closed before any delete or rename, so the temp file
                            // holds every written byte by the time it replaces the target.
                            buffer.close();
                        }
                    } catch (IOException e) {
                        // On a write error, the temp file is removed and the exception goes back
                        // to OkHttp's caller; the response is still closed by the outer finally.
                        createTempFile.delete();
                        throw e;
                    } finally {
                        response.close();
                    }
                    // The old target is deleted first, then the temp file is renamed onto its
                    // name. The trailing delete removes the temp path if it still exists.
                    file.delete();
                    createTempFile.renameTo(file);
                    react2.a(file);
                    createTempFile.delete();
                    return;
                }
                // Unsuccessful replies are closed with no callback.
                response.close();
                return;
            }
        }
    }

    /**
     * A lookup that leaves the entry in place, unlike removeEventListener. Empty or null keys
     * return null.
     */
    public AdCacheEntry getCachedAd(String str) {
        Log.d("Nova-AdCacheManager", String.format("#getCacheT %1$s", str));
        synchronized (this) {
            if (!TextUtils.isEmpty(str)) {
                return (AdCacheEntry) ((ConcurrentHashMap) this.primary).get(str);
            }
            return null;
        }
    }

    /**
     * Despite the getEvent log text, this removes the listener, so each registered listener is
     * handed out at most once. Empty or null keys return null.
     */
    public AdEventListener removeEventListener(String str) {
        Log.d("Nova-AdCacheManager", String.format("#getEvent %1$s", str));
        synchronized (this) {
            if (!TextUtils.isEmpty(str)) {
                return (AdEventListener) ((ConcurrentHashMap) this.secondary).remove(str);
            }
            return null;
        }
    }

    @Override
    public int selectSample(com.bumptech.glide.load.Options options) {
        return 2;
    }

    /**
     * The drawable's bitmap is rewrapped as a BitmapResource using the pool held in primary. The
     * encoder in secondary then writes it to the file and returns its result.
     */
    @Override
    public boolean write(Object obj, File file, com.bumptech.glide.load.Options options) {
        BitmapDrawable drawable = (BitmapDrawable) ((Resource) obj).get();
        return ((FileEncoder) this.secondary).write(new com.bumptech.glide.load.resource.bitmap.BitmapResource(drawable.getBitmap(), (com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool) this.primary), file, options);
    }

    /**
     * Resumes the waiting coroutine with the path of the File held in the ObjectHolder, which
     * pairs with onError's null result.
     */
    @Override
    public void onComplete() {
        BaseApplication application = BaseApplication.instance;
        ((kotlin.coroutines.Continuation) this.primary).resumeWith(((File) ((ObjectHolder) this.secondary).value).getPath());
    }

    /**
     * Unlike the show path, the click callback (code 2) is posted before the click is recorded.
     */
    public void onInterstitialClick() {
        CustomInterstitialAd ad = (CustomInterstitialAd) this.secondary;
        DelegateHolder holder = (DelegateHolder) this.primary;
        AdCacheEntry entry = AdCacheEntry.of(ad);
        SdkContext.getInstance().runOnMainThread(new AdCallbackRunnable(holder, entry, 2));
        new AdEventRecord().recordClick(ad.getTrackerInfo());
        Log.d("InterstitialEvent", "onInterstitialAdClick");
    }

    /**
     * A null ad skips everything. Exceptions from clearing or destroying the ad are only logged,
     * so the close callback (code 3) and the close record still happen.
     */
    public void onInterstitialDestroy() {
        CustomInterstitialAd ad = (CustomInterstitialAd) this.secondary;
        if (ad != null) {
            AppInfo trackerInfo = ad.getTrackerInfo();
            SystemClock.elapsedRealtime();
            try {
                ad.clearEventListener();
                ad.destroy();
            } catch (Throwable th) {
                Log.d("Nova-InterstitialEventListener", String.valueOf(th.getMessage()));
            }
            DelegateHolder holder = (DelegateHolder) this.primary;
            AdCacheEntry entry = AdCacheEntry.of(ad);
            SdkContext.getInstance().runOnMainThread(new AdCallbackRunnable(holder, entry, 3));
            new AdEventRecord().recordClose(ad.getTrackerInfo());
        }
    }

    public CacheManager(StoryDatabase storyDatabase) {
        this.mode = 21;
        this.primary = storyDatabase;
        // Mode 21 keeps the database in primary and an insert adapter in secondary.
        this.secondary = new StoryEntityInsertAdapter(4);
        new StoryDeleteOrUpdateAdapter(4);
    }

    public CacheManager(MediaCodec.CryptoInfo cryptoInfo) {
        this.mode = 6;
        this.primary = cryptoInfo;
        // The crypto info in primary is paired with a pattern of 0 encrypted and 0 skipped blocks.
        this.secondary = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public CacheManager(String name, File file, com.facebook.g react2) {
        // Mode 25 falls into the default branch of onResponse. The name argument is not stored.
        this.mode = 25;
        this.primary = file;
        this.secondary = react2;
    }

    public CacheManager(GaloisField galoisField) {
        this.mode = 18;
        this.primary = galoisField;
        ArrayList arrayList = new ArrayList();
        this.secondary = arrayList;
        // The list is seeded with the constant polynomial 1, the degree-0 generator, so index k
        // can later hold the degree-k generator.
        arrayList.add(new GfPolynomial(galoisField, new int[]{1}));
    }

    /**
     * The remote cache mode (from CacheManager.2, which the event uploads read through this
     * class). Unparseable or out-of-range config values fall back to 0. For example "3", "-1" and
     * "abc" all yield 0.
     */
    public static int readCacheMode() {
        int mode;
        // The default "0" applies when the key has no configured value.
        String value = AppUtils.getConfigString("8YPxif", "0");
        mode = 0;
        // Integer.parseInt also throws for a null string, so a null value would be caught and fall
        // back to 0 as well.
        try {
            mode = Integer.parseInt(value);
        } catch (Exception ignored) {
        }
        return mode == 0 || mode == 1 || mode == 2 ? mode : 0;
    }
}
