package renvolix;

import android.os.Bundle;

import com.garrilia.story.BaseApplication;

public final class InstallInfoReporter {
   public final BaseApplication application;

   public InstallInfoReporter(BaseApplication application) {
      this.application = application;
   }

   public final void reportInstalledApps(Bundle bundle) {
      Bundle extras = new Bundle();
      BaseApplication app = this.application;
      boolean facebookInstalled;
      if (!AppUtils3.isPackageInstalled(app, "com.facebook.katana") && !AppUtils3.isPackageInstalled(app, "com.facebook.lite")) {
         facebookInstalled = false;
      } else {
         facebookInstalled = true;
      }

      boolean instagramInstalled;
      if (!AppUtils3.isPackageInstalled(app, "com.instagram.android") && !AppUtils3.isPackageInstalled(app, "com.instagram.lite")) {
         instagramInstalled = false;
      } else {
         instagramInstalled = true;
      }

      extras.putBoolean("install_fb_b", facebookInstalled);
      extras.putBoolean("install_ins_b", instagramInstalled);
      CollectionUtils2.merge(bundle, extras);
   }
}
