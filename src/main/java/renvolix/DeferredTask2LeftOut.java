// DeferredTask2's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's DeferredTask2.java, with the lines that enclose them; the fields and constructors that
// they read are DeferredTask2's, which keeps its other roles. Left out of the build.
package renvolix;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class DeferredTask2LeftOut implements Runnable {
    /**
     * Always kind 1. The list is walked from its last index.
     */
    public DeferredTask2LeftOut(TaskQueue5 taskQueue, List list, DelegatingAppInfo delegatingAppInfo, int value) {
        this.kind = 1;
        tempValue3 = taskQueue;
        this.string1 = list;
        this.tempValue4 = delegatingAppInfo;
        this.tempValue2 = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                TaskQueue5 taskQueue = (TaskQueue5) this.tempValue3;
                List list = (List) this.string1;
                // An empty list passes -1 as the start index.
                taskQueue.proceed(list, list.size() - 1,
                        (DelegatingAppInfo) this.tempValue4,
                        this.tempValue2, new MultiCallback(this, 26));
                break;
            case 2:
                ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap)((com.google.android.play.core.hsdp.service.c)this.string1).d.c;
                String targetPackage = (String)this.tempValue4;
                // The overlay is removed before it reports, so one registration reports an error
                // at most once. A missing overlay is only logged.
                com.google.android.play.core.hsdp.service.i overlay = (com.google.android.play.core.hsdp.service.i)concurrentHashMap.remove(targetPackage);
                if (overlay == null) {
                    Log.w("HsdpClientImpl", "No active overlay for target package: " + targetPackage + ". Cannot report error.");
                    break;
                } else {
                    String errorMessage = (String)this.tempValue3;
                    int errorCode = this.tempValue2;
                    Bundle bundle = new Bundle();
                    bundle.putString("targetPackage", targetPackage);
                    bundle.putInt("errorCode", errorCode);
                    bundle.putString("errorMessage", errorMessage);
                    overlay.b.onError(bundle);
                    break;
                }
            case 3:
                BillingPrefs helper = (BillingPrefs) this.string1;
                int startId = this.tempValue2;
                MeasurementLogger logger = (MeasurementLogger) this.tempValue4;
                Intent intent = (Intent) this.tempValue3;
                JobCallback callback = (JobCallback) (Service) helper.service;
                // Only when stopSelfResult confirms startId was the latest start is the wakeful
                // intent completed. Otherwise a newer request is still pending.
                if (callback.stopSelfResult(startId)) {
                    logger.verbose.logWithValue("Local AppMeasurementService processed last upload request. StartId", startId);
                    helper.logger().verbose.log("Completed wakeful intent.");
                    callback.completeIntent(intent);
                    break;
                } else {
                    break;
                }
            default:
                // Any kind other than 0 to 3 ends up here.
                com.google.android.play.core.hsdp.service.d service = (com.google.android.play.core.hsdp.service.d) this.string1;
                String packageName = (String) this.tempValue4;
                int code = this.tempValue2;
                Runnable runnable = (Runnable) this.tempValue3;
                com.google.android.play.core.hsdp.service.i activeOverlay = (com.google.android.play.core.hsdp.service.i) service.c.get(packageName);
                // The runnable runs only if an overlay is active for the package and accepts the
                // code. A null runnable is skipped.
                if (activeOverlay == null || !activeOverlay.a(code) || runnable == null) {
                    return;
                }
                runnable.run();
                break;
        }
    }
}
