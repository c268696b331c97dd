/*
 * Static wrappers over the Android AdServices APIs that build ad-selection configs and
 * impression-report requests and register an attribution source through a MeasurementManager. The
 * class is abstract and has only static members, so it is used without instances.
 */
package renvolix;

import android.adservices.adselection.AdSelectionConfig;
import android.adservices.adselection.ReportImpressionRequest;
import android.adservices.measurement.MeasurementManager;
import android.net.Uri;
import android.os.OutcomeReceiver;

import java.util.concurrent.Executor;

public abstract class AdServicesHelper
{
    public static AdSelectionConfig.Builder newAdSelectionConfigBuilder()
    {
        return new AdSelectionConfig.Builder();
    }

    public static ReportImpressionRequest newReportImpressionRequest(long adSelectionId, AdSelectionConfig adSelectionConfig)
    {
        return new ReportImpressionRequest(adSelectionId, adSelectionConfig);
    }

    public static void noOp() {}

    public static void registerSource(MeasurementManager measurementManager, Uri uri, Executor executor, OutcomeReceiver outcomeReceiver)
    {
        // The input-event argument is passed as null, which registers the source as a view rather
        // than a click.
        measurementManager.registerSource(uri, null, executor, outcomeReceiver);
    }
}
