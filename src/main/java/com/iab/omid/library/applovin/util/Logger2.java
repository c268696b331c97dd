package com.iab.omid.library.applovin.util;

import android.text.TextUtils;
import android.util.Log;

import com.iab.omid.library.applovin.OmidConfig;
import com.garrilia.story.android.StringDecoder;

public final class Logger2 {
   public static void logInfo(String message) {
      if(OmidConfig.loggingEnabled && !TextUtils.isEmpty(message)) {
         Log.i(StringDecoder.decode(""), message);
      }

   }

   public static void logError(String message, Exception exception) {
      // an exception is always logged, a bare message only when logging is enabled
      if(OmidConfig.loggingEnabled && !TextUtils.isEmpty(message) || exception != null) {
         Log.e(StringDecoder.decode(""), message, exception);
      }

   }
}
