package renvolix;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.garrilia.story.android.StringDecoder;

public class DeviceInfo6 {

  private DeviceInfo6() { }

  private static class SingletonHolder {
    private static DeviceInfo6 INSTANCE = new DeviceInfo6();
  }

  public static DeviceInfo6 getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public String getDeviceName(Context context) {
    if ( context == null ) {
      return Build.DEVICE;
    }

    SharedPreferences prefs = context.getSharedPreferences(
    		StringDecoder.decode(""),
        Context.MODE_PRIVATE);

    String val = prefs.getString(StringDecoder.decode(""), "");
    if ( val == null || "".equals(val) ) {
      val = Build.DEVICE;
      prefs.edit()
        .putString(StringDecoder.decode(""), val).apply();
    }
    return val;
  }

  public String getModelName(Context context) {
    if ( context == null ) {
      return Build.MODEL;
    }

    SharedPreferences prefs = context.getSharedPreferences(
    		StringDecoder.decode(""),
        Context.MODE_PRIVATE);
    String val = prefs.getString(StringDecoder.decode(""), "");
    if ( val == null || "".equals(val) ) {
      val = Build.MODEL;
      prefs.edit()
        .putString(StringDecoder.decode(""), val).apply();
    }
    return val;
  }
}
