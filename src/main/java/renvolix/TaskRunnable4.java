/*
 * Runs one of many unrelated jobs chosen by taskId, with payload cast to whatever type that case
 * expects, so a mismatched pair fails with ClassCastException. Several cases forward an ad show,
 * impression or countdown event to the adapter's listener only when one is set. Others write a
 * cropped photo, tick a banner carousel, fill speed options, refresh a view, delete a file or
 * resize a line view. The banner case reposts the same instance, so one object can run repeatedly.
 * Any taskId with no case falls to the default layout step.
 */
package renvolix;

import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.Data;

import com.veltatix.myvideo.view.MYLineView;
import com.garrilia.story.widget.GalleryBanner;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;
import org.n.account.ui.view.CropPhotoActivity;
import org.brilaria.saturn.stark.mediation.admob.AdmobBannerAdapter;
import org.brilaria.saturn.stark.mediation.admob.AdmobInterstitialAdapter;
import org.brilaria.saturn.stark.mediation.admob.AdmobSplashAdapter;
import org.brilaria.saturn.stark.mediation.gam.GamInterstitialAdapter;

public final class TaskRunnable4 implements Runnable {
    /**
     * Fixed at construction; selects the case that run executes.
     */
    public final int taskId;
    /**
     * Read only by run; its expected type depends on taskId.
     */
    public Object payload;

    /**
     * Uses taskId 11 with payload left null, so run passes null Data to the external trigger.
     */
    public TaskRunnable4() {
        this.taskId = 11;
    }

    public TaskRunnable4(Object payload, int taskId) {
        this.taskId = taskId;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int taskType = this.taskId;
        // Starts null so the crop case can close it even when opening the stream fails.
        OutputStream outputStream = null;
        ToastController toastWrapper;
        Toast makeText;
        View view;
        switch (taskType) {
            case 2:
                // Lowers the current thread to background priority (10) before initialization; the
                // change stays on that thread after the task ends.
                android.os.Process.setThreadPriority(10);
                DeviceIdentifierBase initializer = (DeviceIdentifierBase) this.payload;
                initializer.prepare();
                initializer.start();
                // The flag is set before the scan, so the certificate check runs at most once
                // while it stays true, even if the scan throws.
                if (!ProxyCheck.performed) {
                    ProxyCheck.performed = true;
                    // Looks for user-installed CA certificates issued by common traffic inspection tools
                    String[] proxyTools = {"charles", "mitmproxy", "fiddler", "Packet Capture"};
                    try {
                        // The AndroidCAStore keystore must be loaded with null arguments before
                        // its aliases can be listed.
                        KeyStore keyStore = KeyStore.getInstance("AndroidCAStore");
                        keyStore.load(null, null);
                        Enumeration<String> aliases = keyStore.aliases();
                        while (aliases.hasMoreElements()) {
                            String alias = aliases.nextElement();
                            // Only aliases starting with user are inspected; the match is a
                            // case-sensitive substring test on subject or issuer.
                            if (alias.startsWith("user")) {
                                X509Certificate certificate = (X509Certificate) keyStore.getCertificate(alias);
                                String subject = certificate.getSubjectDN().toString();
                                String issuer = certificate.getIssuerDN().getName();
                                for (int toolIndex = 0; toolIndex < 4; toolIndex++) {
                                    String tool = proxyTools[toolIndex];
                                    if (subject.contains(tool) || issuer.contains(tool)) {
                                        return;
                                    }
                                }
                            }
                        }
                        // A finished scan returns from run just as a match does; only an exception
                        // reaches the break below.
                        return;
                    } catch (Exception e) {
                    }
                }
                break;
            case 4:
                InventoryRegistry registry = InventoryRegistry.getInstance();
                String inventoryAdUnitId = ((AdEventRecord) this.payload).container;
                // Warns only when the ad unit id is absent from notifiedAdUnits, logging and
                // showing the same message as a short toast (duration 0).
                if (!registry.notifiedAdUnits.contains(inventoryAdUnitId)) {
                    Log.e("Nova-FOR-TEST", String.format("请检查%1$s广告位是否调用了NovaSDK.notifyLogInventory(String adUnitId）及调用的准确性", new Object[]{((AdEventRecord) this.payload).container}));
                    makeText = Toast.makeText(SdkContext.getContext(), String.format("请检查%1$s广告位是否调用了NovaSDK.notifyLogInventory(String adUnitId）及调用的准确性", new Object[]{((AdEventRecord) this.payload).container}), 0);
                    makeText.show();
                    break;
                }
                break;
            case 5:
                // Reports a banner show only when the adapter has a listener; the listener is cast
                // to MultiCallbackHolder2, so any other listener type throws.
                AdmobBannerAdapter bannerAdapter = ((AdmobBannerListener) this.payload).adapter;
                if (bannerAdapter.mCustomBannerEventListener != null) {
                    ((MultiCallbackHolder2) bannerAdapter.mCustomBannerEventListener).reportBannerShow();
                    break;
                }
                break;
            case 6:
                // The interstitial listener is cast to CacheManager before onInterstitialShow; a
                // null listener skips the call.
                AdmobInterstitialAdapter interstitialAdapter = (AdmobInterstitialAdapter) ((AdFullScreenCallback) this.payload).adapter;
                if (interstitialAdapter.mCustomInterstitialEventListener != null) {
                    ((CacheManager) interstitialAdapter.mCustomInterstitialEventListener).onInterstitialShow();
                    break;
                }
                break;
            case 7:
                // The session comes from the listener payload, not from an adapter field as in the
                // other ad cases.
                AdmobNativeAd session = ((AdmobNativeAdListener) this.payload).adapterSession;
                if (session.adListener != null) {
                    session.adListener.onAdImpression();
                    break;
                }
                break;
            case 8:
                // The event timestamp is set before the tracker info is reported. The load
                // listener is then notified with code 2 through the SDK's main handler, not directly on
                // this thread.
                if (((AdmobRewardInterstitialLoadCallback) ((AdFullScreenCallback) this.payload).adapter).adapter.mCustomRewardInterEventListener != null) {
                    // The reward listener holds both parts: secondary is the ad whose tracker info
                    // is stamped and recorded, and primary is the load listener notified later.
                    MultiCallbackHolder2 listenerBridge = (MultiCallbackHolder2) ((AdmobRewardInterstitialLoadCallback) ((AdFullScreenCallback) this.payload).adapter).adapter.mCustomRewardInterEventListener;
                    ((RewardInterstitialAd) listenerBridge.secondary).getTrackerInfo().sessionStartMs = SystemClock.elapsedRealtime();
                    new AdEventRecord().recordImpression(((RewardInterstitialAd) listenerBridge.secondary).getTrackerInfo());
                    System.currentTimeMillis();
                    SystemClock.elapsedRealtime();
                    MultiCallbackHolder loadListener = (MultiCallbackHolder) listenerBridge.primary;
                    AdCacheEntry adInfo = AdCacheEntry.of((RewardInterstitialAd) listenerBridge.secondary);
                    SdkContext.getInstance().mainHandler.post(new RewardNotifyTask(loadListener, adInfo, 2));
                    break;
                }
                break;
            case 9:
                // The payload's adapter is cast to the rewarded load callback, whose own adapter
                // owns the reward video listener; a null listener skips reportStay.
                AdmobRewardedLoadCallback rewardVideoHolder = (AdmobRewardedLoadCallback) ((AdFullScreenCallback) this.payload).adapter;
                if (rewardVideoHolder.adapter.mCustomRewardVideoEventListener != null) {
                    ((MultiCallbackHolder2) rewardVideoHolder.adapter.mCustomRewardVideoEventListener).reportStay();
                    break;
                }
                break;
            case 10:
                // Starts the splash countdown only through a listener cast to ResourceHelper; with
                // none set, nothing happens.
                AdmobSplashAdapter splashAdapter = (AdmobSplashAdapter) ((AdFullScreenCallback) this.payload).adapter;
                if (splashAdapter.mCustomSplashEventListener != null) {
                    ((ResourceHelper) splashAdapter.mCustomSplashEventListener).onCountdownStart();
                    break;
                }
                break;
            case 11:
                // The trigger gets a fixed source label and the payload as Data; the analytics
                // event follows with name_s set to eHandler and the numeric event id passed as is.
                UserTagScheduler.INSTANCE.onExternalTrigger("from_task_job", (Data) this.payload);
                Bundle bundle = new Bundle();
                bundle.putString("name_s", "eHandler");
                AnalyticsLogger.logEvent(84037493, bundle);
                break;
            case 14:
                // Reports a timeout failure with code 2001 and an empty second field only while
                // loaded is true; otherwise the task does nothing.
                if (((BaseWrapperLoader) this.payload).loaded) {
                    Log.d("Nova-BaseWrapperLoader", "time out");
                    ((BaseWrapperLoader) this.payload).notifyAdLoadFail(NetworkAdHelper.createError("2001", "", "load mediation ad over time."));
                    break;
                }
                break;
            case 17:
                // The payload is cast unchecked, so each element is cast to DownloadTask only as
                // the loop reaches it.
                for (com.liulishuo.okdownload.DownloadTask callback : (ArrayList<com.liulishuo.okdownload.DownloadTask>) this.payload) {
                    // Every queued task is ended as canceled (the downloader's code 3) with no
                    // exception, in list order, as okdownload's CallbackDispatcher ends them.
                    callback.getListener().taskEnd(callback, com.liulishuo.okdownload.core.cause.EndCause.CANCELED, null);
                }
                break;
            case 19:
                CropPhotoActivity cropPhotoActivity = (CropPhotoActivity) this.payload;
                // Uses the app's external pictures directory when external storage is mounted,
                // else internal files; the fixed name means each crop overwrites the last.
                File filesDir = Environment.getExternalStorageState().equals("mounted") ? cropPhotoActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) : cropPhotoActivity.getFilesDir();
                Uri croppedUri = Uri.fromFile(new File(filesDir, "cropped.jpg"));
                Bitmap output = cropPhotoActivity.cropView.getOutput();
                if (croppedUri != null) {
                    try {
                        outputStream = cropPhotoActivity.getContentResolver().openOutputStream(croppedUri);
                        if (outputStream != null) {
                            // JPEG at quality 90; a null stream or a FileNotFoundException writes
                            // nothing, yet the UI step below still runs with the same Uri.
                            output.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                        }
                    } catch (FileNotFoundException ignored) {
                    } catch (Throwable throwable) {
                        // Any other throwable closes the stream and is rethrown, so the UI step is
                        // skipped.
                        IoUtils.closeQuietly(outputStream);
                        throw throwable;
                    }
                    IoUtils.closeQuietly(outputStream);
                }
                // The result goes back through runOnUiThread, which runs it at once if already on
                // the UI thread and posts it otherwise.
                cropPhotoActivity.runOnUiThread(new TaskRunnable10(this, false, croppedUri, 9));
                break;
            case 20:
                ((Refreshable) this.payload).refresh();
                break;
            case 21:
                // A fresh list of five speeds, in ascending order from 0.2 to 4.0, replaces the
                // view's selection data on each run.
                ArrayList<SpeedItem> speedItems = new ArrayList<>();
                SpeedItem slowSpeed = new SpeedItem(0.2f);
                SpeedItem normalSpeed = new SpeedItem(1.0f);
                SpeedItem doubleSpeed = new SpeedItem(2.0f);
                SpeedItem tripleSpeed = new SpeedItem(3.0f);
                SpeedItem quadrupleSpeed = new SpeedItem(4.0f);
                speedItems.add(slowSpeed);
                speedItems.add(normalSpeed);
                speedItems.add(doubleSpeed);
                speedItems.add(tripleSpeed);
                speedItems.add(quadrupleSpeed);
                ((com.veltatix.myvideo.view.editview.EditChangeSpeedView) this.payload).speedView.setSelectedData(speedItems);
                break;
            case 23:
                GalleryBanner galleryBanner = (GalleryBanner) this.payload;
                // While autoScrollEnabled is set and the pager exists, the banner advances one
                // page and reposts itself every 4000 ms. Otherwise the pending repost is removed,
                // which ends the loop.
                if (galleryBanner.autoScrollEnabled) {
                    ViewPager2 pager = galleryBanner.viewPager;
                    if (pager != null) {
                        pager.setCurrentItem(pager.getCurrentItem() + 1, true);
                        galleryBanner.postDelayed(this, 4000);
                        break;
                    }
                }
                // removeCallbacks(this) drops only the pending posts of this instance, so other
                // runnables on the banner stay queued.
                galleryBanner.removeCallbacks(this);
                break;
            case 24:
                GamInterstitialAdapter gamAdapter = (GamInterstitialAdapter) ((AdFullScreenCallback) this.payload).adapter;
                if (gamAdapter.mCustomInterstitialEventListener != null) {
                    ((CacheManager) gamAdapter.mCustomInterstitialEventListener).onInterstitialShow();
                    break;
                }
                break;
            case 26:
                String poolAdUnitId = (String) this.payload;
                // Three outcomes, each ending with break: no current activity only logs, a ready
                // high-eCPM cache skips the refill, and otherwise the pool for this ad unit is
                // filled.
                if (SdkContext.getInstance().getCurrentActivity() != null) {
                    if (AdLoader3.getInstance().isHighEcpmReady(poolAdUnitId)) {
                        Log.d("Nova-FOR-TEST", "高价池广告位存在最优缓存，暂不补充高价池");
                        break;
                    } else {
                        AdLoader3.getInstance().fillHighEcpmPool(poolAdUnitId);
                        break;
                    }
                } else {
                    Log.d("Nova-FOR-TEST", "top activity is null");
                    break;
                }
            case 28:
                File file = (File) this.payload;
                // A failed delete is only logged; nothing is thrown or retried.
                if (!file.delete()) {
                    Log.e("LogUtils", "delete " + file + " failed!");
                    break;
                }
                break;
            default:
                // Every taskId without its own case lands here, negatives included, so payload
                // must then be a MYLineView. The top margin is -(totalHeight + dp2Offset); for
                // example, 10 and 5 give -15, as the view's own layout pass sets it.
                MYLineView lineView = (MYLineView) this.payload;
                // The cast assumes a RelativeLayout parent; layout params from any other parent
                // throw ClassCastException.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lineView.getLayoutParams();
                layoutParams.height = lineView.totalHeight;
                layoutParams.topMargin = (-lineView.totalHeight) - lineView.dp2Offset;
                // The params are reassigned so the view requests a new layout with the changed
                // height and margin.
                lineView.setLayoutParams(layoutParams);
                break;
        }
    }
}
