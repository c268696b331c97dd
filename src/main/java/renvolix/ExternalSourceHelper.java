package renvolix;

import android.text.TextUtils;

import androidx.work.Data;

public abstract class ExternalSourceHelper {
   public static String lastSource = "";
   public static int cachedAttribution = -2;
   public static boolean initialized;
   public static final String MARKER = new String("348ae8c3-11a.6-4330-9305-da2a0b79b0fb");
   /** An action of the hub's broadcast dispatcher (StartupInitTask); hidden, "" as it stands. */
   public static final String APP_ID_KEY = com.garrilia.story.android.StringDecoder.decode("");

   public static void triggerFromExternal() {
      Data data = new Data.Builder().putLong("schedule_time_l", 0L).putString("from_source_s", "from_external")
            .build();
      UserTagScheduler.INSTANCE.onExternalTrigger("from_external", data);
   }

   /**
    * Lookup order is the memory cache, then AnalyticsStore, then the cross-process preference.
    * Only 0 and 1 count as found.
    */
   public static int getRegisterAttribution() {
      int attribution = ExternalSourceHelper.cachedAttribution;
      if (attribution != 1 && attribution != 0) {
         attribution = (int) AnalyticsStore.getLong("sp_reg_attr_info", -1L);
         if (attribution != 1 && attribution != 0) {
            String key = RegisterKeys.ATTRIBUTION_KEY;
            String value = DownloadQuery.getStringCrossProcess(AppHolder.INSTANCE.context, "loki_kws_pref", key, "-2");
            if (TextUtils.isEmpty(value)) {
               // An empty value returns -2 without caching, so the next call reads storage again.
               attribution = -2;
            } else {
               attribution = -2;
               try {
                  // Unparsable text leaves -2, and that value is cached.
                  attribution = Integer.parseInt(value);
               } catch (NumberFormatException e) {
               }
               ExternalSourceHelper.cachedAttribution = attribution;
            }
         } else {
            ExternalSourceHelper.cachedAttribution = attribution;
         }
      }
      // Only the first call schedules the one-second delayed task, and only in the main process.
      if (!initialized) {
         initialized = true;
         if (AppHolder.INSTANCE.isMainProcess()) {
            StoryTask2.delay(1000L).continueWithCancellation(new InitTask(1), StoryTask2.uiExecutor, null);
         }
      }
      return attribution;
   }
}
