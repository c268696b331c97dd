/*
 * Sends events and Play Store subscription purchases to the Adjust SDK. Each method builds the
 * matching Adjust object and passes it to the static Adjust entry point. When debug logging is on,
 * each method first writes the same data to the log under the tag "AdjustEvent".
 */
package renvolix;

import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.AdjustPlayStoreSubscription;
import com.garrilia.story.base.common.AppConfig;

public abstract class AdjustTracker {

  /**
   * Read once from AppConfig.DEBUG when the class is initialised. It only controls the Log.d
   * calls; events are sent to Adjust whether or not it is set.
   */
  public static final boolean logEnabled = AppConfig.DEBUG;

  public static void trackEvent(final String token) {
    if (logEnabled) {
      // String.concat throws a NullPointerException on a null token, but only when logging is
      // enabled.
      Log.d("AdjustEvent", "eventToken:".concat(token));
    }
    // A plain event with only a token and no revenue; the revenue variant below adds setRevenue
    // before sending.
    AdjustEvent adjustEvent = new AdjustEvent(token);
    Adjust.trackEvent(adjustEvent);
  }

  /**
   * One event under the given token carrying the revenue and its currency.
   */
  public static void trackRevenueEvent(final String token, final double revenue, final String currency) {
    if (logEnabled) {
      Log.d("AdjustEvent", "eventToken:" + token + ",revenue:" + revenue + ",currency:" + currency);
    }
    AdjustEvent adjustEvent = new AdjustEvent(token);
    adjustEvent.setRevenue(revenue, currency);
    Adjust.trackEvent(adjustEvent);
  }

  /**
   * Unlike trackRevenueEvent, the price here is a long rather than a double.
   */
  public static void trackPlayStoreSubscription(long price,
                                                String currency,
                                                String sku,
                                                String orderId,
                                                String signature,
                                                String purchaseToken,
                                                long purchaseTime) {
    if (logEnabled) {
      // The log line is only built when logging is enabled, so release builds skip all the string
      // work.
      final StringBuilder builder = new StringBuilder("trackPlayStoreSub price:");
      builder.append(price)
          .append(",currency;")
          .append(currency);
      // Passes two label and value pairs per call, keeping the order sku, orderId, then signature,
      // purchaseToken.
      TextHelper.appendFour(builder,",sku:", sku, ",orderId:", orderId);
      TextHelper.appendFour(builder,",:signature:", signature, ",purchaseToken:", purchaseToken);
      builder.append(",purchaseTime:")
          .append(purchaseTime);
      Log.d("AdjustEvent", builder.toString());
    }
    AdjustPlayStoreSubscription subscription = new AdjustPlayStoreSubscription(price, currency, sku, orderId, signature, purchaseToken);
    // Purchase time is not among the six constructor arguments, so it is set on the object before
    // the object is handed to Adjust.
    subscription.setPurchaseTime(purchaseTime);
    Adjust.trackPlayStoreSubscription(subscription);
  }
}
