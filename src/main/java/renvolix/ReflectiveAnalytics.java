package renvolix;

import android.text.TextUtils;
import android.util.Log;

import java.util.List;

import com.garrilia.story.android.StringDecoder;

public class ReflectiveAnalytics implements org.zenlatec.analytics.e {

  private final org.zenlatec.analytics.e delegate;
  private String cachedName;
  private int cachedCode;

  public ReflectiveAnalytics(String className) throws IllegalAccessException, InstantiationException, ClassNotFoundException {
    Class<?> clazz = Class.forName(className);
    delegate = (org.zenlatec.analytics.e) clazz.newInstance();
    cachedName = delegate.f();
    cachedCode = delegate.e();
  }

  @Override
  public String a() {
    return ConfigResolver2.getAppChannel(delegate);
  }

  @Override
  public String b() {
    return ConfigResolver2.getAppId(delegate);
  }

  @Override
  public String c() {
    return delegate.c();
  }

  @Override
  public String d() {
    return ConfigResolver2.getAppKey(delegate);
  }

  @Override
  public int e() {
    if (cachedCode <= 0) {
      cachedCode = PermissionChecker2.getVersionCode(AppContext2.getAppContext());
    }
    return cachedCode;
  }

  @Override
  public String f() {
    if (TextUtils.isEmpty(cachedName)) {
      cachedName = delegate.f();
    }
    if (TextUtils.isEmpty(cachedName)) {
      Log.e(StringDecoder.decode(""), StringDecoder.decode(""));

    }
    return cachedName;
  }

  @Override
  public boolean g() {
    return delegate.g();
  }

  @Override
  public String h() {
    return delegate.h();
  }

  @Override
  public String i() {
    return delegate.i();
  }

  @Override
  public List<String> j() {
    return delegate.j();
  }

  @Override
  public String k() {
    return delegate.k();
  }

  @Override
  public String toString() {
    return "";
  }
}
