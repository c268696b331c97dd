package com.iab.omid.library.applovin.util;

import android.os.Build;

import com.garrilia.story.android.StringDecoder;

import org.json.JSONObject;

public final class DeviceInfo {
   public static String getDeviceName() {
      return Build.MANUFACTURER + StringDecoder.decode("") + Build.MODEL;
   }

   public static String getOsVersion() {
      return Integer.toString(Build.VERSION.SDK_INT);
   }

   public static String getPlatformName() {
      return StringDecoder.decode("");
   }

   public static JSONObject getDeviceInfoJson() {
      JSONObject info = new JSONObject();
      ViewUtils.putValue(info,  StringDecoder.decode(""), getDeviceName());
      ViewUtils.putValue(info,  StringDecoder.decode(""), getOsVersion());
      ViewUtils.putValue(info,  StringDecoder.decode(""), getPlatformName());
      return info;
   }
}
