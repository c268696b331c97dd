// DispatchRunnable12's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's DispatchRunnable12.java, with the lines that enclose them; the fields and constructors that
// they read are DispatchRunnable12's, which keeps its other roles. Left out of the build.
package renvolix;

import android.app.Activity;
import android.os.IInterface;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import com.garrilia.story.android.R;
import java.util.Iterator;

public final class DispatchRunnable12LeftOut implements Runnable {
    public void run() {
        switch (this.kind) {
            case 1:
                ServiceConnectionManager serviceConnMgrImpl = (ServiceConnectionManager) ((DualServiceConnection) this.payload).target;
                // The death recipient is unlinked only while a service is held. The service is
                // cleared before listeners are notified, so they see it as gone. The bound flag is
                // reset either way.
                if (serviceConnMgrImpl.service != null) {
                    // Level 4 is Log.INFO. Only this message is gated; the one below always logs.
                    if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
                        Log.i("ServiceConnMgrImpl", "unlinkToDeath");
                    }
                    IInterface iInterface = serviceConnMgrImpl.service;
                    iInterface.getClass();
                    ((IInterface)iInterface).asBinder().unlinkToDeath(serviceConnMgrImpl.deathRecipient, 0);
                    serviceConnMgrImpl.service = null;
                    Log.i("ServiceConnMgrImpl", "notifyOnDisconnected in onServiceDisconnected()");
                    serviceConnMgrImpl.notifyDisconnected();
                }
                serviceConnMgrImpl.bound = false;
                return;
            case 3:
                ClipEvent updateClipEvent = (ClipEvent) this.payload;
                AxisState releasableHandler = updateClipEvent.handler;
                long timestamp = updateClipEvent.timestampMillis;
                long elapsed = updateClipEvent.elapsedMillis;
                ((LayoutHelper) releasableHandler.target).verifyState();
                LayoutHelper measurementManager = (LayoutHelper) releasableHandler.target;
                SeekTable2 seekTable2 = measurementManager.tracker;
                measurementManager.logger().debugChannel.logMessage("Application going to the background");
                measurementManager.settings().backgroundFlag.set(true);
                measurementManager.verifyState();
                measurementManager.backgrounded = true;
                ServiceContainer serviceContainer = (ServiceContainer) measurementManager.container;
                if (!serviceContainer.config.isSuppressed()) {
                    // The flag changes only the order: with it on, the tracker update runs before
                    // the pending task is cancelled. When config is suppressed, neither step runs.
                    if (serviceContainer.config.isEnabled(null, FeatureFlags.BACKGROUND_ORDER)) {
                        seekTable2.update(elapsed, false, false);
                        ((DelayedRunnable) seekTable2.pending).cancel();
                    } else {
                        ((DelayedRunnable) seekTable2.pending).cancel();
                        seekTable2.update(elapsed, false, false);
                    }
                }
                measurementManager.logger().verboseChannel.logValue("Application backgrounded at: timestamp_millis", timestamp);
                return;
            case 4:
                ServiceContainer serviceContainer2 = (ServiceContainer) this.payload;
                ConfigStore dataLayer = serviceContainer2.configStore;
                ServiceContainer.requireInitialized(dataLayer);
                dataLayer.verifyState();
                // Only eligibility value 1 proceeds. Any other value logs a warning and returns.
                if (dataLayer.triggerEligibility() != 1) {
                    MeasurementLogger logger = serviceContainer2.logger;
                    ServiceContainer.requireReady(logger);
                    logger.warningChannel.logMessage("registerTrigger called but app not eligible");
                    return;
                } else {
                    SessionManager functionExecutor = serviceContainer2.sessionManager;
                    ServiceContainer.requireStarted(functionExecutor);
                    LogGenerator runnable2 = new LogGenerator(3);
                    runnable2.target = functionExecutor;
                    // The work runs on a new thread, so run returns before it finishes.
                    new Thread(runnable2).start();
                    return;
                }
            default:
                // Each value of c gets a(4) and is removed through the iterator. Removing through
                // the map directly while iterating would throw ConcurrentModificationException.
                Iterator it = ((com.google.android.play.core.hsdp.service.d) this.payload).c.values().iterator();
                while (it.hasNext()) {
                    ((com.google.android.play.core.hsdp.service.i) it.next()).a(4);
                    it.remove();
                }
                Log.d("HsdpClientImpl", "HSDP overlays: empty");
                return;
            case 0:
                LoadingPanel panel = (LoadingPanel) this.payload;
                Activity activity = (Activity) panel.activity;
                View view = (View) panel.view;
                // Nothing to resize without a view. In picture-in-picture mode the panel is
                // dismissed instead.
                if (view == null) {
                    return;
                }
                if (activity.isInPictureInPictureMode()) {
                    panel.dismiss();
                    return;
                }
                try {
                    WindowManager.LayoutParams layoutParams =
                            (WindowManager.LayoutParams) view.getLayoutParams();
                    if (layoutParams == null) {
                        return;
                    }
                    int dimensionPixelSize = activity.getResources().getDimensionPixelSize(R.dimen.sdk_hsdp_loading_ui_height);
                    // Height is the resource value capped at 60% of screen height. For example, a
                    // 2000px screen caps it at 1200px.
                    layoutParams.height = Math.min(dimensionPixelSize, (int) (CommonUtils4.screenHeightPx(activity) * 0.6f));
                    // Screens wider than 640dp get a fixed 640dp width; narrower ones fill the
                    // width.
                    if (activity.getResources().getConfiguration().screenWidthDp > 640) {
                        layoutParams.width = CommonUtils4.dpToPx(activity, 640);
                    } else {
                        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    }
                    ((WindowManager) panel.windowManager).updateViewLayout(view, layoutParams);
                    Log.i("HsdpLoadingPanel", "updateLoadingView: updated window size.");
                } catch (RuntimeException e) {
                    // Also catches a ClassCastException from the layout params and a failed
                    // updateViewLayout, for example on a view no longer attached.
                    Log.e("HsdpLoadingPanel", "updateLoadingView: error updating window size.", e);
                }
        }
    }
}
