// TaskRunnable2's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's TaskRunnable2.java, with the lines that enclose them; the fields and constructors that
// they read are TaskRunnable2's, which keeps its other roles. Left out of the build. Kind 4 is a copy of the Facebook
// SDK's suggested-events view scan (ActivityLayoutListener), which only AbstractDataEncoder.registerLayoutListener
// starts, and nothing calls that.
package renvolix;

import androidx.camera.core.SafeCloseImageReaderProxy;
import com.ironsource.Z8;
import java.io.File;

public final class TaskRunnable2LeftOut implements java.lang.Runnable {
    @Override
    public final void run() {
        switch (type) {
            case 4:

                ActivityLayoutListener listener2 = (ActivityLayoutListener) target;

                // Once ExceptionGuard has recorded this listener class, the scan is skipped.
                // Ordinary exceptions are dropped and other throwables are passed to the guard.
                if (!ExceptionGuard.crashingObjects.contains(ActivityLayoutListener.class)) {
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
                        ExceptionGuard.handleThrowable(ActivityLayoutListener.class, th);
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
