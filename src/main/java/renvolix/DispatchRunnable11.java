package renvolix;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.imagecapture.RequestWithCallback;
import androidx.camera.core.imagecapture.TakePictureManager;
import androidx.camera.core.imagecapture.TakePictureRequest;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.processing.SurfaceProcessorWithExecutor;
import androidx.camera.video.Recorder;
import androidx.camera.video.VideoCapture;
import androidx.camera.video.VideoOutput;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.room.TransactionExecutor;
import androidx.viewpager.widget.ViewPager;

import com.facebook.FacebookSdk;
import com.garrilia.story.adapter.RecommendHolder;
import com.garrilia.story.adapter.TTStoryAdapter;
import com.garrilia.story.adapter.TemplateFeedAdapter;
import com.garrilia.story.android.databinding.LayoutStoryVideoIntellectWindowBinding;
import com.garrilia.story.android.databinding.LayoutStoryVideoWindowBinding;
import com.garrilia.story.fragment.TTFragment;
import com.garrilia.story.zennovik.widget.StoryBottomUnlockView;
import com.garrilia.story.zennovik.widget.StoryVideoIntellectWindow;
import com.garrilia.story.zennovik.widget.StoryVideoWindow;
import com.tiktok.appevents.TTAppEventLogger;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.InitializationListener;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.core.properties.SdkProperties;

import im.ene.toro.widget.Container;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.Iterator;
import java.util.Timer;
import java.util.concurrent.Executor;

/**
 * Runs one of several deferred actions chosen by type. Each type fixes which classes target and
 * argument must be, so a mismatched pair throws ClassCastException when run. Any type above 28
 * runs the default branch.
 */
public final class DispatchRunnable11 implements Runnable {

    public final int type;
    public final Object target;
    public final Object argument;

    public DispatchRunnable11(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                RecommendHolder holder = (RecommendHolder) this.target;
                int i = RecommendHolder.DEFAULT_POSITION;
                holder.reportExposure((Container) this.argument);
                return;
            case 1:
                Recorder.g((Recorder) this.target, (VideoOutput.SourceState) this.argument);
                return;
            case 2:
                // This branch passes argument first and target second.
                Recorder.c((Runnable) this.argument, (Executor) this.target);
                return;
            case 3:
                ((ResourcesCompat.FontCallback) this.target).onFontRetrieved((Typeface) this.argument);
                return;
            case 4:
                SdkProperties.c((InitializationListener) this.target, (String) this.argument);
                return;
            case 5:
                SdkProperties.b((IUnityAdsInitializationListener) this.target, (String) this.argument);
                return;
            case 6:
                PreviewHost host = (PreviewHost) this.target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.argument;
                SurfaceTexture surfaceTexture2 = host.surfaceTexture;
                Surface surface = host.surface;
                // The new surface is installed and handed to every listener's player before the
                // old texture and surface are released, so no player is left holding a released
                // surface.
                Surface surface2 = new Surface(surfaceTexture);
                host.surfaceTexture = surfaceTexture;
                host.surface = surface2;
                Iterator<PreviewHost.SurfaceListener> it = host.listeners.iterator();
                while (it.hasNext()) {
                    ((AdController) it.next()).player.setSurface(surface2);
                }
                // On the first call there is no previous texture or surface, so nothing is
                // released.
                if (surfaceTexture2 != null) {
                    surfaceTexture2.release();
                }
                if (surface != null) {
                    surface.release();
                    return;
                }
                return;
            case 7:
                ViewPager viewpager = (ViewPager) this.target;
                StoryBottomUnlockView storyBottomUnlockView = (StoryBottomUnlockView) this.argument;
                // Jumps to the last page. An empty itemViews gives -1, and that index is passed as
                // is.
                viewpager.setCurrentItem(storyBottomUnlockView.itemViews.size() - 1);
                // A follow-up step is posted 1000 ms later.
                viewpager.postDelayed(new DispatchRunnable14(viewpager, 20), 1000);
                return;
            case 8:
                FrameLayout flReport = (FrameLayout) this.target;
                StoryVideoIntellectWindow storyVideoIntellectWindow = (StoryVideoIntellectWindow) this.argument;
                ViewGroup.LayoutParams layoutParams = flReport.getLayoutParams();
                // The report frame's parent must give it MarginLayoutParams, or this cast fails.
                ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) layoutParams;
                LayoutStoryVideoIntellectWindowBinding binding = storyVideoIntellectWindow.binding;
                LayoutStoryVideoIntellectWindowBinding layoutStoryVideoIntellectWindowBinding = binding;
                int left = binding.flWatermark.getLeft();
                int top = layoutStoryVideoIntellectWindowBinding.flWatermark.getTop();
                // Places the frame just right of and below the anchor. For example, if dpToPx(8)
                // is 16, an anchor left of 100 gives a start margin of 116.
                layoutParams2.setMarginStart(DensityUtils.dpToPx(8.0f) + left);
                layoutParams2.topMargin = top + DensityUtils.dpToPx(5.0f);
                flReport.setLayoutParams(layoutParams2);
                // The frame is shown only after its margins are set.
                flReport.setVisibility(0);
                String url = "https://files.example/40b977df/zip/cd5c56284fc50f221ba4d412a0e3c565.zip";
                WatermarkUpdater watermarkUpdater = new WatermarkUpdater(storyVideoIntellectWindow, 1);
                // Two separate WatermarkUpdater instances are passed, built with 1 and 2.
                ImageLoadHelper.loadLottieFromUrl(layoutStoryVideoIntellectWindowBinding.waterMarkRect, url, watermarkUpdater, new WatermarkUpdater(storyVideoIntellectWindow, 2));
                return;
            case 9:
                FrameLayout flReport2 = (FrameLayout) this.target;
                StoryVideoWindow storyVideoWindow = (StoryVideoWindow) this.argument;
                ViewGroup.LayoutParams layoutParams3 = flReport2.getLayoutParams();
                ViewGroup.MarginLayoutParams layoutParams4 = (ViewGroup.MarginLayoutParams) layoutParams3;
                LayoutStoryVideoWindowBinding binding2 = storyVideoWindow.binding;
                LayoutStoryVideoWindowBinding layoutStoryVideoWindowBinding = binding2;
                int left2 = binding2.flWatermark.getLeft();
                int top2 = layoutStoryVideoWindowBinding.flWatermark.getTop();
                // Same placement as type 8, but for StoryVideoWindow.
                layoutParams4.setMarginStart(DensityUtils.dpToPx(8.0f) + left2);
                layoutParams4.topMargin = top2 + DensityUtils.dpToPx(5.0f);
                flReport2.setLayoutParams(layoutParams4);
                flReport2.setVisibility(0);
                String url2 = "https://files.example/40b977df/zip/cd5c56284fc50f221ba4d412a0e3c565.zip";
                WatermarkAction watermarkAction = new WatermarkAction(storyVideoWindow, 1);
                ImageLoadHelper.loadLottieFromUrl(layoutStoryVideoWindowBinding.waterMarkRect, url2, watermarkAction, new WatermarkAction(storyVideoWindow, 2));
                return;
            case 10:
                View view = (View) this.target;
                View view2 = (View) this.argument;
                int[] iArr = new int[2];
                view.getLocationOnScreen(iArr);
                int screenHeight = CommonUtils8.getScreenHeight();
                int i2 = iArr[1];
                int dpToPx = DensityUtils.dpToPx(54.0f);
                // A null view2 means nothing is resized.
                if (view2 != null) {
                    // The target's top is at or below the screen bottom. view2 is shrunk only if
                    // it is tall enough to give up the full overshoot.
                    if (i2 >= screenHeight) {
                        // The overshoot is the target's top plus dpToPx(54), minus the screen
                        // height. For example, a top of 1900, dpToPx(54) of 162 and a screen of
                        // 2000 give 62.
                        int i3 = (i2 + dpToPx) - screenHeight;
                        if (view2.getHeight() >= i3) {
                            ViewGroup.LayoutParams layoutParams5 = view2.getLayoutParams();
                            layoutParams5.height = view2.getHeight() - i3;
                            view2.setLayoutParams(layoutParams5);
                            return;
                        }
                        return;
                    } else if (i2 + dpToPx > screenHeight) {
                        ViewGroup.LayoutParams layoutParams6 = view2.getLayoutParams();
                        layoutParams6.height = view2.getHeight() - (((i2 + dpToPx) - screenHeight) - 0);
                        view2.setLayoutParams(layoutParams6);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 11:
                SurfaceProcessorWithExecutor.b((SurfaceProcessorWithExecutor) this.target, (SurfaceRequest) this.argument);
                return;
            case 12:
                SurfaceProcessorWithExecutor.a((SurfaceProcessorWithExecutor) this.target, (SurfaceOutput) this.argument);
                return;
            case 13:
                TTAppEventLogger.i((TTAppEventLogger) this.target, (TTAppEventLogger.FlushReason) this.argument);
                return;
            case 14:
                TTFragment fragment = (TTFragment) this.target;
                FragmentActivity activity = (FragmentActivity) this.argument;
                // The adapter and padding rely on the list's measured height, so this must run
                // after the list is measured. A height of 0 gives padding of half the screen
                // width.
                int measuredHeight = fragment.getBinding37().storyList.getMeasuredHeight();
                TTStoryAdapter storyAdapter = new TTStoryAdapter(activity, measuredHeight);
                fragment.adapter = storyAdapter;
                storyAdapter.lifecycleOwner = fragment;
                storyAdapter.listener = new ItemClickListner(fragment);
                fragment.getBinding37().storyList.setAdapter(fragment.adapter);
                // Side padding centres one item of width measuredHeight * 0.5613208. For example,
                // a height of 1200 gives 673, and a 1080 px screen gives (1080 - 673) / 2 = 203 on
                // each side.
                int realScreenWidth = (CommonUtils8.getRealScreenWidth() - ((int) (measuredHeight * 0.5613208f))) / 2;
                fragment.getBinding37().storyList.setPadding(realScreenWidth, 0, realScreenWidth, 0);
                // Turning off clipping lets neighbouring items show inside the padding.
                fragment.getBinding37().storyList.setClipToPadding(false);
                StoryTemplateRequester storyTemplateRequester = fragment.classifyAdapter;
                if (storyTemplateRequester != null) {
                    long classifyId = fragment.classifyId;
                    // The list is requested only once, on the first layout.
                    if (storyTemplateRequester.firstLoad) {
                        // The flag is cleared before the request is launched, so a later run of
                        // this action does not request again.
                        storyTemplateRequester.firstLoad = false;
                        SystemClock.elapsedRealtime();
                        String listKey;
                        // The recommend key is used only when this config value is nonzero and the
                        // user state is not enabled. Every other case uses the list key.
                        if (ExperimentConfig.getInt("7PYmHSB", 0) != 0) {
                            ServiceLocator.getInstance();
                            if (!UserState.isEnabled()) {
                                listKey = "story_recommend_list_key";
                            } else {
                                listKey = "story_list_key_";
                            }
                        } else {
                            listKey = "story_list_key_";
                        }
                        String cacheKey = KeyBuilder.build(classifyId, listKey);
                        storyTemplateRequester.launchRequest(new StoryListLoadTask(classifyId, storyTemplateRequester, cacheKey, null));
                    }
                }
                return;
            case 15:
                TakePictureManager.b((TakePictureManager) this.target, (RequestWithCallback) this.argument);
                return;
            case 16:
                TakePictureRequest.c((TakePictureRequest) this.target, (ImageProxy) this.argument);
                return;
            case 17:
                TakePictureRequest.d((TakePictureRequest) this.target, (Bitmap) this.argument);
                return;
            case 18:
                TakePictureRequest.b((TakePictureRequest) this.target, (ImageCapture.OutputFileResults) this.argument);
                return;
            case 19:
                TakePictureRequest.a((TakePictureRequest) this.target, (ImageCaptureException) this.argument);
                return;
            case 20:
                TemplateFeedAdapter feedAdapter = (TemplateFeedAdapter) this.target;
                TemplateFeedAdapter.TemplateViewHolder holder2 = (TemplateFeedAdapter.TemplateViewHolder) this.argument;
                // Refreshes only the row this holder is currently bound to.
                feedAdapter.notifyItemChanged(holder2.getAbsoluteAdapterPosition());
                return;
            case 21:
                TransactionExecutor.a((Runnable) this.target, (TransactionExecutor) this.argument);
                return;
            case 22:
                TrustedWebActivityServiceConnectionPool.a((TrustedWebActivityServiceConnectionPool) this.target, (Uri) this.argument);
                return;
            case 23:
                UnityAdsImplementation.b((IUnityAdsLoadListener) this.target, (String) this.argument);
                return;
            case 24:
                VideoCapture.c((VideoCapture) this.target, (DeferrableSurface) this.argument);
                return;
            case 25:
                TaskDispatcher dispatcher = (TaskDispatcher) this.target;
                VideoDimensions videoDimensions = (VideoDimensions) this.argument;
                AdController controller = (AdController) dispatcher.payload;
                int i5 = Util2.SDK_INT;
                PlayerInstance playerInstance = controller.player;
                // The player stores the new dimensions before analytics and listeners are told.
                playerInstance.videoDimensions = videoDimensions;
                playerInstance.analytics.onStateChanged(videoDimensions);
                Iterator<Callback3> it2 = playerInstance.listeners.iterator();
                while (it2.hasNext()) {
                    Callback3 next = it2.next();
                    next.onStateChanged(videoDimensions);
                    // Listeners get onStateChanged first, then onProgressChanged. Height is passed
                    // third, after pixelRatio.
                    next.onProgressChanged(videoDimensions.width, videoDimensions.pixelRatio, videoDimensions.height, videoDimensions.rotation);
                }
                return;
            case 26:
                AdController controller2 = (AdController) ((TaskDispatcher) this.target).payload;
                int i6 = Util2.SDK_INT;
                PlaybackAnalytics analyticsCollector = controller2.player.analytics;
                analyticsCollector.sendEvent(analyticsCollector.generateReadingEventTime(), 1024, new BillingResponseHandler2(21));
                return;
            case 27:
                AdController controller3 = (AdController) ((TaskDispatcher) this.target).payload;
                int i7 = Util2.SDK_INT;
                PlaybackAnalytics analyticsCollector2 = controller3.player.analytics;
                analyticsCollector2.sendEvent(analyticsCollector2.generateReadingEventTime(), 1038, new ListenerEventAction(9));
                return;
            case 28:
                IndexingScheduler indexer = (IndexingScheduler) this.target;
                IndexingTimerTask task = (IndexingTimerTask) this.argument;
                // When IndexingScheduler is in the disabled set, both indexing branches do
                // nothing.
                if (!ExceptionGuard.crashingObjects.contains(IndexingScheduler.class)) {
                    try {
                        try {
                            Timer timer = indexer.indexingTimer;
                            if (timer != null) {
                                // The previous timer is cancelled so only one indexing timer runs.
                                timer.cancel();
                            }
                            // Clearing the stored digest makes sure the first content after a
                            // reschedule is uploaded, even if it is unchanged.
                            indexer.previousDigest = null;
                            Timer timer2 = new Timer();
                            // The task runs at once and then every 1000 ms.
                            timer2.scheduleAtFixedRate(task, 0, 1000);
                            indexer.indexingTimer = timer2;
                            return;
                        } catch (Exception e) {
                            String tag = IndexingScheduler.TAG;
                            Log.e(tag, "Error scheduling indexing job", e);
                            return;
                        }
                    } catch (Throwable th) {
                        ExceptionGuard.handleThrowable(IndexingScheduler.class, th);
                        return;
                    }
                } else {
                    return;
                }
            default:
                String content = (String) this.target;
                IndexingScheduler indexer2 = (IndexingScheduler) this.argument;
                if (!ExceptionGuard.crashingObjects.contains(IndexingScheduler.class)) {
                    try {
                        Charset charset = kotlin.text.Charsets.UTF_8;
                        // A null content throws here. The outer catch hands it to ClassLoadGuard.
                        byte[] bytes = content.getBytes(charset);
                        String digestHex = null;
                        try {
                            MessageDigest md5 = MessageDigest.getInstance("MD5");
                            md5.update(bytes);
                            byte[] digest = md5.digest();
                            StringBuilder sb = new StringBuilder();
                            for (byte value : digest) {
                                // Each byte becomes two hex digits, high nibble then low. The mask
                                // drops the sign bits, so byte 0xA3 gives "a3" and a 16-byte
                                // digest gives 32 characters.
                                sb.append(Integer.toHexString((value >> 4) & 15));
                                sb.append(Integer.toHexString(value & 15));
                            }
                            digestHex = sb.toString();
                        } catch (NoSuchAlgorithmException ignored) {
                            // Without MD5 the digest stays null and the content is always sent.
                        }
                        com.facebook.b accessInfo = com.facebook.appevents.j_2.e();
                        // Content whose digest matches the last one is not uploaded again.
                        if (digestHex != null && digestHex.equals(indexer2.previousDigest)) {
                            return;
                        }
                        indexer2.uploadIndex(IndexRequestFactory.create(content, accessInfo, FacebookSdk.b()), digestHex);
                        return;
                    } catch (Throwable throwable) {
                        ExceptionGuard.handleThrowable(IndexingScheduler.class, throwable);
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
