/*
 * Static helpers that create Android ad services request builders for topics, web source
 * registration, web trigger registration and deletion, and that set the pending-intent background
 * activity start mode on ActivityOptions. Each builder helper passes its arguments straight to the
 * platform constructor.
 */
package renvolix;

import android.adservices.measurement.DeletionRequest;
import android.adservices.measurement.WebSourceRegistrationRequest;
import android.adservices.measurement.WebTriggerRegistrationRequest;
import android.adservices.topics.GetTopicsRequest;
import android.app.ActivityOptions;
import android.net.Uri;

import java.util.List;

public abstract class MeasurementRequests {

  public static void noopC() {}

  public static GetTopicsRequest.Builder newTopicsRequestBuilder() {
    return new GetTopicsRequest.Builder();
  }

  public static WebSourceRegistrationRequest.Builder newWebSourceRequestBuilder(List list, Uri uri) {
    return new WebSourceRegistrationRequest.Builder(list, uri);
  }

  public static WebTriggerRegistrationRequest.Builder newWebTriggerRequestBuilder(List list, Uri uri) {
    return new WebTriggerRegistrationRequest.Builder(list, uri);
  }

  public static DeletionRequest.Builder newDeletionRequestBuilder() {
    return new DeletionRequest.Builder();
  }

  public static void noopD() {}

  public static ActivityOptions allowBackgroundStart(ActivityOptions options) {
    // Mode 1 is the platform's allowed mode; the options object comes back from the setter so the
    // call can be chained.
    return options.setPendingIntentBackgroundActivityStartMode(1);
  }

  public static ActivityOptions denyBackgroundStart(ActivityOptions options) {
    return options.setPendingIntentBackgroundActivityStartMode(3);
  }

  public static void noopT() {}
}
