/*
 * Opens an app's store or web page from a Context passed to test, which returns whether an action
 * was taken. actionType 0 tries AppContainer.openMarketOrUrl and falls back to an ApkInstallTask.
 * Type 1 opens a fixed web page and falls back to the store. Any other type goes straight to
 * openMarket, which itself falls back to the install task.
 */
package renvolix;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class MarketOrWebAction implements Predicate2 {

  public final int actionType;

  public final ApkInfo app;

  public final String fallbackUrl;

  public MarketOrWebAction(ApkInfo app, String fallbackUrl, int actionType) {
    this.actionType = actionType;
    this.app = app;
    this.fallbackUrl = fallbackUrl;
  }

  @Override
  public final boolean test(Object target) {
    boolean handled;
    switch (actionType) {
      case 0: {
        Context context = (Context) target;
        AppContainer.instance.getClass();
        ApkInfo info = app;
        boolean openedByDeepLink = AppContainer.openMarketOrUrl(context, info);
        // Recorded as dp first and replaced with apk only when the deep link failed.
        nox.a.BasePromptActivity.lastChannel = "dp";
        if (!openedByDeepLink) {
          (new ApkInstallTask(info, fallbackUrl)).checkAndInstall(context);
          nox.a.BasePromptActivity.lastChannel = "apk";
        }

        // True is returned here whatever the install task reports.
        handled = true;
        break;
      }
      case 1: {
        Context context = (Context) target;
        AppContainer.instance.dispatcher.getClass();
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("https://promo.example"));
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, required to start an activity from a
        // non-Activity context.
        intent.addFlags(268435456);
        // Falls back to the store listing when no browser can open the page.
        try {
          context.startActivity(intent);
          handled = true;
        } catch (Exception e) {
          // openMarket reads only app and fallbackUrl, so this copy behaves as the current
          // instance would.
          handled = (new MarketOrWebAction(app, fallbackUrl, 2)).openMarket(context);
        }
        break;
      }
      default: {
        handled = openMarket((Context) target);
      }
    }

    return handled;
  }

  public boolean openMarket(Context context) {
    AppContainer.instance.dispatcher.getClass();
    String marketUri;
    Intent intent = new Intent("android.intent.action.VIEW");
    ApkInfo app = this.app;
    String link = app.url;
    if (link != null && link.startsWith(ApkInfo.MARKET_PREFIX)) {
      try {
        String prefix = ApkInfo.MARKET_PREFIX;
        if (prefix.equals(link)) {
          marketUri = "market://details?id=" + app.packageName;
        } else {
          marketUri = "market://details?".concat(link.substring(prefix.length()));
        }
      } catch (Exception e) {
        marketUri = app.getStoreUrl();
      }
    } else {
      marketUri = app.getStoreUrl();
    }

    intent.setData(Uri.parse(marketUri));
    intent.addFlags(268435456);
    // Pins the Play Store package only when it is installed; otherwise the system picks a handler.
    if (AppUtils3.isPackageInstalled(context, "com.android.vending")) {
      intent.setPackage("com.android.vending");
    }

    boolean started;
    try {
      context.startActivity(intent);
      started = true;
    } catch (Exception e) {
      started = (new ApkInstallTask(app, this.fallbackUrl)).checkAndInstall(context);
    }

    return started;
  }
}
