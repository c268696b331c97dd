package renvolix;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.camera.core.SafeCloseImageReaderProxy;

import com.ironsource.Z8;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Runs one fixed action per type on target. Target must be the class that type casts to, or a
 * ClassCastException is thrown. Any type above 28 falls to the default branch.
 */
public final class TaskRunnable2 implements java.lang.Runnable {
    public final int type;
    public final Object target;

    public TaskRunnable2(java.lang.Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        int type = this.type;
        java.lang.Object target = this.target;
        switch (type) {
            case 0:
                // Renders the view into a bitmap and treats it as blank when every sampled row
                // matches the top-left pixel.
                View v = (ScreenCheckView) target;
                int origw = v.getMeasuredWidth();
                int origh = v.getMeasuredHeight();
                // An unmeasured view is skipped, because createBitmap throws on zero width or
                // height.
                if (origw <= 0 || origh <= 0) {
                    return;
                }
                System.currentTimeMillis();
                Bitmap bitmap = Bitmap.createBitmap(origw, origh, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                v.draw(canvas);
                int color0 = bitmap.getPixel(0, 0);
                StringUtils3.formatInt(color0, "黑白屏检测任务：[0, 0]位置像素值为 ");
                // colors0 holds a full row of the reference colour; colors is reused for each
                // sampled row.
                int[] colors0 = new int[origw];
                int[] colors = new int[origw];
                java.util.Arrays.fill(colors0, color0);
                // Compare every second row with a row filled by the top-left pixel
                kotlin.ranges.IntProgression rows = AbstractDataEncoder.stepOf(AbstractDataEncoder.rangeTo(0, origh), 2);
                int row = rows.getFirst();
                int lastRow = rows.getLast();
                int step = rows.getStep();
                boolean isWhite = true;
                // The loop runs only when the range is non-empty in its step direction. Checking
                // row == lastRow before stepping stops exactly at the last row.
                if (step > 0 && row <= lastRow || step < 0 && lastRow <= row) {
                    while (true) {
                        // Reads one row: origw pixels from x = 0, using a stride equal to the
                        // width.
                        bitmap.getPixels(colors, 0, origw, 0, row, origw, 1);
                        if (!Arrays.equals(colors0, colors)) {
                            isWhite = false;
                            break;
                        }
                        if (row == lastRow) {
                            break;
                        }
                        row += step;
                    }
                }
                System.currentTimeMillis();
                // The bitmap is freed before the result is acted on and is not touched after this.
                bitmap.recycle();
                StringUtils3.formatBoolean(isWhite, "黑白屏检测任务，是否有黑白屏 isWhiteScreen = ");
                if (isWhite) {
                    // Only a uniform picture posts the follow-up, and it runs on the view's UI
                    // thread.
                    v.post(new DispatchRunnable(v, 24));
                }
                return;
            case 1:

                com.garrilia.story.dialog.UnLockTemplateRewardDialog dialog = (com.garrilia.story.dialog.UnLockTemplateRewardDialog) target;
                // Closing the dialog with back skips both the callback and the dismissal report.
                if (!dialog.closedByBack) {
                    NoArgCallback onDismissCallback = dialog.onDismissCallback;
                    if (onDismissCallback != null) {
                        onDismissCallback.invoke();
                    }
                    DialogUtils.dismissDialog(dialog);
                }

                return;
            case 2:

                // Cases 2, 3, 7, 9 to 14 and 16 to 28 only forward target to one library call, so
                // the type number must match target's class.
                com.unity3d.ads.core.domain.InternalLoadListener listener = (com.unity3d.ads.core.domain.InternalLoadListener) target;
                com.unity3d.services.ads.UnityAdsImplementation.a(listener);
                return;
            case 3:
                androidx.camera.video.VideoCapture.d((androidx.camera.video.VideoCapture) target);
                return;
            case 4:

                ActivityLayoutListener listener2 = (ActivityLayoutListener) target;

                // Once ClassLoadGuard has recorded this listener class, the scan is skipped.
                // Ordinary exceptions are dropped and other throwables are passed to the guard.
                if (!ClassLoadGuard.crashedClasses.contains(ActivityLayoutListener.class)) {
                    try {
                        java.lang.ref.Reference activityRef = listener2.activityRef;
                        android.app.Activity activity = (android.app.Activity)activityRef.get();
                        android.view.View rootView = CoroutineLauncher.findRootView(activity);
                        // The weak reference is read again after the root view is found, and this
                        // second value is the one that is null-checked and used.
                        Activity activity2 = (android.app.Activity)activityRef.get();
                        if (rootView != null && activity2 != null) {
                            ArrayList children = ViewTreeUtils.collectChildren(rootView);
                            int size = children.size();
                            for (int i = 0; i < size; i++) {
                                android.view.View child = (android.view.View) children.get(i);
                                if (TemplateTag.shouldSkip(child)) {
                                    continue;
                                }
                                java.lang.String str = ViewTreeUtils.getText(child);
                                // Only views with between 1 and 300 characters of text are
                                // reported.
                                if (str.length() > 0 && str.length() <= 300) {
                                    java.lang.String scene = activity2.getLocalClassName();
                                    // Throws NullPointerException if the class name is null.
                                    scene.getClass();
                                    AdReporter.reportView(child, rootView, scene);
                                }
                            }
                        }
                    } catch (java.lang.Exception ignored) {
                    } catch (java.lang.Throwable th) {
                        ClassLoadGuard.handleThrowable(ActivityLayoutListener.class, th);
                    }
                }
                return;
            case 5:
                final IntentTask intentTask = (IntentTask) target;
                java.lang.String valueOf = java.lang.String.valueOf(intentTask.intent.getAction());
                // The capacity is only a sizing hint. valueOf turns a null action into "null".
                java.lang.StringBuilder sb = new java.lang.StringBuilder(valueOf.length() + 61);
                sb.append("Service took too long to process intent: ");
                sb.append(valueOf);
                sb.append(" finishing.");
                android.util.Log.w("FirebaseMessaging", sb.toString());
                // Completes the pending task with null so waiters are released. It has no effect
                // if the task has already completed.
                intentTask.completion.trySetResult(null);

                return;
            case 6:
                final ScheduledTask scheduledTask = (ScheduledTask) target;
                final TaskExecutor taskExecutor = scheduledTask.executor;
                MultiTypeCallback callback = new MultiTypeCallback(scheduledTask, 14);
                // The executor must be a QueueExecutor; any other TaskExecutor throws here.
                QueueExecutor queueExecutor = (QueueExecutor)taskExecutor;



                queueExecutor.enqueue(callback);
                return;
            case 7:

                com.ironsource.Y9.c((com.unity3d.ironsourceads.InitListener) target);
                return;
            case 8:
                SafeCloseImageReaderProxy imageProxy = (SafeCloseImageReaderProxy) target;
                imageProxy.safeClose();
                return;
            case 9:

                com.applovin.impl.sdk.b adVO = (com.applovin.impl.sdk.b) target;
                com.applovin.impl.sdk.b.a(adVO);
                return;
            case 10:


                com.applovin.impl.sdk.network.b fetchAd = (com.applovin.impl.sdk.network.b) target;
                com.applovin.impl.sdk.network.b.d(fetchAd);
                return;
            case 11:
                File file = (File) target;
                com.vungle.ads.internal.session.b.b(file);
                return;
            case 12:

                com.vungle.ads.internal.omsdk.c omSession = (com.vungle.ads.internal.omsdk.c) target;
                com.vungle.ads.internal.omsdk.c.a(omSession);
                return;
            case 13:

                com.applovin.impl.a adTask = (com.applovin.impl.a) target;
                adTask.b();
                return;
            case 14:

                com.applovin.impl.e1 adapter = (com.applovin.impl.e1) target;
                adapter.notifyDataSetChanged();
                return;
            case 15:

                android.content.SharedPreferences.Editor editor = (android.content.SharedPreferences.Editor) target;
                // commit writes synchronously and blocks whichever thread runs this task.
                editor.commit();
                return;
            case 16:

                com.applovin.impl.sdk.g fetchAd2 = (com.applovin.impl.sdk.g) target;
                com.applovin.impl.sdk.g.a(fetchAd2);
                return;
            case 17:

                com.vungle.ads.internal.ui.view.g uiView = (com.vungle.ads.internal.ui.view.g) target;
                com.vungle.ads.internal.ui.view.g.a(uiView);
                return;
            case 18:

                com.applovin.impl.mediation.h fetchAd3 = (com.applovin.impl.mediation.h) target;
                com.applovin.impl.mediation.h.k(fetchAd3);
                return;
            case 19:

                com.applovin.impl.h6 networkRequest = (com.applovin.impl.h6) target;
                com.applovin.impl.h6.f(networkRequest);
                return;
            case 20:


                com.vungle.ads.internal.load.i fetchAd4 = (com.vungle.ads.internal.load.i) target;
                com.vungle.ads.internal.load.i.i(fetchAd4);
                return;
            case 21:

                com.applovin.impl.j5 adObjectNetwork = (com.applovin.impl.j5) target;
                com.applovin.impl.j5.b(adObjectNetwork);
                return;
            case 22:


                com.applovin.impl.k6 networkRequest2 = (com.applovin.impl.k6) target;
                com.applovin.impl.k6.g(networkRequest2);
                return;
            case 23:

                com.ironsource.kg loadManager = (com.ironsource.kg) target;
                com.ironsource.kg.f(loadManager);
                return;
            case 24:
                Z8 loadListener = (Z8) target;
                com.ironsource.kg.c(loadListener);
                return;
            case 25:

                com.ironsource.kg.b bannerProLoadManager = (com.ironsource.kg.b) target;
                com.ironsource.kg.b.b(bannerProLoadManager);
                return;
            case 26:


                com.applovin.impl.l6 networkRequest3 = (com.applovin.impl.l6) target;
                com.applovin.impl.l6.p(networkRequest3);
                return;
            case 27:


                com.ironsource.pc ktADAdapterData = (com.ironsource.pc) target;
                com.ironsource.pc.Q(ktADAdapterData);
                return;
            case 28:


                com.huawei.hms.network.embedded.qa embeddedTask = (com.huawei.hms.network.embedded.qa) target;
                com.huawei.hms.network.embedded.qa.a(embeddedTask);
                return;
            default:

                com.applovin.impl.r5 mediationAdapterWrapper = (com.applovin.impl.r5) target;
                mediationAdapterWrapper.e();
                return;
        }
    }
}
