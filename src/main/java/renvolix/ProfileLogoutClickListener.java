package renvolix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import org.n.account.ui.view.ProfileCenterActivity;

/**
 * `action` selects the behaviour: 0 logs out, 1 and 2 finish the activity, and any other value
 * dismisses the tips dialog.
 */
public final class ProfileLogoutClickListener implements View.OnClickListener {
   public final int action;
   public final ProfileCenterActivity activity;

   public ProfileLogoutClickListener(ProfileCenterActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch (this.action) {
         case 0:
            {
               ProfileCenterActivity activity = this.activity;
               DialogUtils.dismissSafely(activity.tipsDialog);
               // Skipped while finishing, so a second tap can't send a second logout.
               if (!activity.isFinishing()) {
                  Context applicationContext = activity.getApplicationContext();
                  LogoutResultCallback callback = new LogoutResultCallback(this, 1);
                  // The account is read before clearing, so the stats event and the request still
                  // carry its login type.
                  Account2 account = AppUtils5.findActiveAccount(applicationContext);
                  Account2.logout(applicationContext);
                  Bundle bundle = new Bundle();
                  bundle.putString("name_s", "logout");
                  AnalyticsTracker logger = AnalyticsTracker.INSTANCE_LOGOUT;
                  bundle.putString("type_s", AnalyticsTracker.getLoginTypeName(account.loginType));
                  bundle.putString("action_s", "start");
                  // The "start" event is logged before the request, whether or not the request
                  // succeeds.
                  logger.logEvent(bundle);
                  LogoutRequestCallback dispatcher = new LogoutRequestCallback(callback, account);
                  HttpRequest request = new NetworkComponent(applicationContext).newRequest();
                  request.url = GlobalProperties.getInstance(applicationContext).getHost() + "user/logout";
                  request.method = 17;
                  InstanceCreator params = new InstanceCreator(10);
                  FeatureManager.addCommonParams(applicationContext, params);
                  request.body = params.build();
                  request.callback = dispatcher;
                  RequestSigner signer = new RequestSigner();
                  // The application context is used so the signer and parser don't hold the
                  // activity after it finishes.
                  signer.context = applicationContext.getApplicationContext();
                  request.resolver = signer;
                  CookieInterceptor parser = new CookieInterceptor(0);
                  parser.data = account;
                  request.addConverter(parser);
                  ((NetworkComponent) request.owner).execute();
                  // Finishes without waiting. The logout result goes only to the callback.
                  activity.finish();
               }
               return;
            }
         case 1:
            {
               Activity activity = this.activity;
               if (!activity.isFinishing()) {
                  activity.finish();
               }
               return;
            }
         case 2:
            {
               Activity activity = this.activity;
               if (!activity.isFinishing()) {
                  activity.finish();
               }
               return;
            }
         default:
            DialogUtils.dismissSafely(this.activity.tipsDialog);
            return;
      }
   }
}
