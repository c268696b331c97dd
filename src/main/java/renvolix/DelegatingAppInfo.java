/*
 * Wraps an AppConfig2 created by reflection from a class name and forwards most getters to it.
 * Version name and code are copied at construction and refilled lazily when empty or not positive.
 * The three server URLs come from the VadChecker instance for the delegate.
 */
package renvolix;

import android.text.TextUtils;
import android.util.Log;

import java.util.List;

/** Wraps an {@link AppConfig2} implementation loaded by class name. */
public final class DelegatingAppInfo implements AppConfig2 {
  public final AppConfig2 delegate;
  public String versionName;
  public int versionCode;

  /**
   * The class needs a public no-argument constructor; a missing class, a failed instantiation or a
   * class that does not implement AppConfig2 makes construction throw.
   */
  public DelegatingAppInfo(String impl) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
    delegate = (AppConfig2) Class.forName(impl).newInstance();
    versionName = delegate.getVersionName();
    versionCode = delegate.getVersionCode();
  }

  @Override public final String getChannel() {
    return delegate.getChannel();
  }

  @Override public final int getVersionCode() {
    // A code of 0 or below falls back to the version from the app context; if that is also not
    // positive, the next call asks again.
    if (versionCode <= 0) {
      versionCode = AdViewUtils.getVersionCode(AppHolder.instance.context);
    }
    return versionCode;
  }

  @Override public final String getVersionName() {

    if (TextUtils.isEmpty(versionName)) {
      versionName = delegate.getVersionName();
    }

    // The error is only logged; the empty or null name is still returned.
    if (TextUtils.isEmpty(versionName)) {
      Log.e("alex.acb", "versionName can not be NULL or empty");
    }
    return versionName;
  }

  @Override public final String getServerUrl() {
    // Server URLs come from the VadChecker obtained for the delegate.
    return VadChecker.getInstance(delegate).serverUrl;
  }

  @Override public final String getSimplifyServerUrl() {
    return VadChecker.getInstance(delegate).simplifyUrl;
  }

  @Override public final String getAdvertisementServerUrl() {
    return VadChecker.getInstance(delegate).advertisementUrl;
  }

  @Override public final String getClientID() {
    return delegate.getClientID();
  }

  @Override public final String getOldClientID() {
    return delegate.getOldClientID();
  }

  @Override public final String getFakeIp() {
    return delegate.getFakeIp();
  }

  @Override public final boolean isBrandWithA() {
    return delegate.isBrandWithA();
  }

  @Override public final List getTags() {
    return delegate.getTags();
  }

  @Override public final String toString() {
    return "";
  }
}
