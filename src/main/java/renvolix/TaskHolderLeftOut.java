// TaskHolder's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's TaskHolder.java, with the lines that enclose them; the fields and constructors that
// they read are TaskHolder's, which keeps its other roles. Left out of the build.
package renvolix;

import android.os.Bundle;
import android.text.TextUtils;
import com.applovin.mediation.MaxAdRevenueListener;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.tasks.OnCompleteListener;

public final class TaskHolderLeftOut implements DataReader, StreamCloser, OnPaidEventListener, BannerLoadListener, Pipeline, ResultListener, ObjectConstructor, DataFetcherFactory, Request, MaxAdRevenueListener, AdRevenueSink, ItemListCallback, OnCompleteListener {
    @Override
    public void logEvent(String appId, String name, Bundle params) {
        boolean empty = TextUtils.isEmpty(appId);
        ModuleHost host = (ModuleHost) this.payload;
        if (empty) {
            ServiceContainer container = host.serviceContainer;
            if (container != null) {
                MeasurementLogger measurement = container.measurement;
                ServiceContainer.checkNotNull(measurement);
                measurement.logger.warn("AppId not known when logging event", name);
            }

            return;
        }

        host.getExecutor().post(new TaskRunnable8(8, this, appId, name, params, false));
    }

    @Override
    @Override
    public void onSessionError(Exception e, int code) {
        DispatcherHolder.schedule(new TaskRunner2(this, 11));
        ErrorReporter.report(KeyBuilder.join(BackgroundEvent.prefix(""), BackgroundEvent.prefix("")), String.valueOf(code), e.toString());
    }

}
