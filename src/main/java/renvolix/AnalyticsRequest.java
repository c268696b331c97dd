/*
 * Builds a FlatBuffer report of locale, device, app, location, package and cached-file data, and
 * logs an analytics event before and after. buildPayload creates every string and vector before
 * the table that points to it, because FlatBuffers allows only one object under construction at a
 * time. State is shared through the preferences cache: a changed location is saved under "flli"
 * and sets "vld", and while "vld" is true the file list and stored count are left out. The APK
 * hash is kept in a static field, so it is computed at most once per process unless reading the
 * package fails.
 */
package renvolix;

import com.google.flatbuffers.FlatBufferBuilder;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class AnalyticsRequest extends LocationReporter {
   /**
    * Holder whose target is read as an UpdateTrigger each time a payload is built.
    */
   public final MultiCallbackHolder event;

   public AnalyticsRequest(Context context, FlstConfigProvider provider, MultiCallbackHolder event) {
      super(context, "FU", provider);
      this.event = event;
   }

   @Override
   public final byte[] buildPayload() throws JSONException {
      // The event target must be an UpdateTrigger, or the cast throws before anything is logged. Its
      // name tags both the start and end events.
      UpdateTrigger type = (UpdateTrigger) this.event.target;
      Bundle startBundle = CommonUtils8.createBundle("action_s", "FQB");
      startBundle.putString("name_s", type.name());
      AnalyticsEvents.logEvent(startBundle, true);
      // A new builder per call, so no offsets carry over between payloads.
      FlatBufferBuilder builder = new FlatBufferBuilder();
      int localeOffset = builder.createString(Locale.getDefault().toString());
      // A null result gives vector offset 0, which equals the field default, so field 12 is left
      // out of the table.
      int[] cachedOffsets = ResultUtils.toIndexArray(builder, AppUtils.getCachedList());
      int cachedVector;
      if (cachedOffsets != null) {
         // Elements are 4-byte offsets aligned to 4, added last to first because the builder
         // writes back to front; offsets a, b, c are added as c, b, a and read back as a, b, c.
         builder.startVector(4, cachedOffsets.length, 4);
         for (int idx = cachedOffsets.length - 1; idx >= 0; idx--) {
            builder.addOffset(cachedOffsets[idx]);
         }
         cachedVector = builder.endVector();
      } else {
         cachedVector = 0;
      }

      // Keyword ids follow the same null-to-0 and reversed-insertion rules as the cached list
      // above, ending up in field 13.
      int[] keywordOffsets = LocationReporter.loadKeywordIds(builder);
      int keywordVector;
      if (keywordOffsets != null) {
         builder.startVector(4, keywordOffsets.length, 4);
         for (int idx = keywordOffsets.length - 1; idx >= 0; idx--) {
            builder.addOffset(keywordOffsets[idx]);
         }
         keywordVector = builder.endVector();
      } else {
         keywordVector = 0;
      }

      JSONObject location = new JSONObject();
      // The JSON is filled in here and written to field 27 later, even when no location was found.
      boolean hasLocation = LocationReporter.collectLocation(location);
      Context context = this.context;
      if (hasLocation) {
         String prefsName = PrefsHelper.PREFS_NAME;
         String saved = SharedPreferencesCache.getInstance(context, prefsName).getString("flli", "");
         // Only a location that differs from the saved string is stored, and doing so sets "vld"
         // to true, which makes the file section below skip itself in this same call.
         if (!kotlin.jvm.internal.Intrinsics.areEqual(location.toString(), saved)) {
            String current = location.toString();
            SharedPreferencesCache.getInstance(context, prefsName).edit().putString("flli", current).apply();
            SharedPreferencesCache.getInstance(context, prefsName).edit().putBoolean("vld", true).commit();
         }
      }

      // A failed read leaves the hash null, so the next call tries again.
      if (AppInfoUtils.apkHash == null) {
         try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (packageInfo != null) {
               // The hash is the MD5 of the installed APK file, hex-encoded.
               AppInfoUtils.apkHash = HexUtils.toHex(AppUtils6.computeFileMd5(new File(packageInfo.applicationInfo.publicSourceDir)));
               AdViewUtils.refreshPackageInfo(context, packageInfo);
            }
         } catch (Exception ignored) {
            // the hash stays unset when the package cannot be read
         }
      }
      String apkHash = AppInfoUtils.apkHash;

      // single-entry vector describing this package
      int packageNameOffset = builder.createString(context.getPackageName());
      int versionCode = AppUtils.getVersionCode();
      // Without a hash the offset is 0, so field 2 of the package table is omitted.
      int apkHashOffset = apkHash != null ? builder.createString(apkHash) : 0;
      // Package table fields: 0 package name, 1 version code, 2 hash.
      builder.startTable(4);
      builder.addOffset(2, apkHashOffset, 0);
      builder.addInt(1, versionCode, 0);
      builder.addOffset(0, packageNameOffset, 0);
      int packageTable = builder.endTable();
      // A vector with exactly one element, the table just built.
      builder.startVector(4, 1, 4);
      builder.addOffset(packageTable);
      int packageVector = builder.endVector();

      int fileVector;
      int storedCount;
      // File records and the "fdc" count are sent only while "vld" is false; otherwise both fields
      // are written as 0 and omitted.
      if (!SharedPreferencesCache.getInstance(context, PrefsHelper.PREFS_NAME).getBoolean("vld", false)) {
         ArrayList records = CacheDatabase.getFiles();
         // Null and empty lists are handled the same: an event with count 0 is logged and no
         // vector is built.
         if (records != null && !records.isEmpty()) {
            int size = records.size();
            int[] fileOffsets = new int[size];

            // Each record's strings are created before its table starts, since a table cannot be
            // open while strings are added.
            for (int idx = 0; idx < size; idx++) {
               CacheEntry2 file = (CacheEntry2) records.get(idx);
               String alias = file.alias;
               String md5 = file.md5;
               int aliasOffset = builder.createString(alias);
               int md5Offset = builder.createString(md5);
               builder.startTable(2);
               builder.addOffset(1, md5Offset, 0);
               builder.addOffset(0, aliasOffset, 0);
               fileOffsets[idx] = builder.endTable();
            }

            Bundle bundle = CommonUtils8.createBundle("action_s", "FQ");
            // "1" marks an immediate trigger, "0" any other.
            bundle.putString("source_s", type.immediate ? "1" : "0");
            bundle.putInt("count_l", size);
            AnalyticsEvents.logEvent(bundle, true);
            // Offsets are added in reverse so the vector reads in the list's order.
            builder.startVector(4, size, 4);

            for (int idx = size - 1; idx >= 0; idx--) {
               builder.addOffset(fileOffsets[idx]);
            }

            fileVector = builder.endVector();
         } else {
            Bundle bundle = CommonUtils8.createBundle("action_s", "FQ");
            bundle.putString("source_s", type.immediate ? "1" : "0");
            bundle.putInt("count_l", 0);
            AnalyticsEvents.logEvent(bundle, true);
            fileVector = 0;
         }

         storedCount = SharedPreferencesCache.getInstance(context, PrefsHelper.PREFS_NAME).getInt("fdc", 0);
      } else {
         storedCount = 0;
         fileVector = 0;
      }

      int brandOffset = builder.createString(Build.BRAND);
      int manufacturerOffset = builder.createString(Build.MANUFACTURER);
      int modelOffset = builder.createString(Build.MODEL);
      int identifierOffset = builder.createString(DeviceIdentifier.getIdentifier());
      int locationOffset = builder.createString(location.toString());
      long currentTimeMillis = System.currentTimeMillis();
      // The GL version is narrowed to an int and then a short to fit the 16-bit field 3.
      short glVersion = (short)((int)GlUtil.getVersion());
      int versionNameOffset = builder.createString(AppUtils.getAppVersionName());
      int channelOffset = builder.createString(AppUtils.getInstallChannel());
      int regionOffset = builder.createString(AppUtils.getRegion());
      int appPackageOffset = builder.createString(context.getPackageName());
      int appVersionCode = AppUtils.getVersionCode();
      int appChannelOffset = builder.createString(AppHolder.current.channel);
      long firstInstallTime = PackageInfoUtil.getFirstInstallTime(context);
      long lastUpdateTime = AdViewUtils.getLastUpdateTime(context);
      String storedToken = SharedPreferencesCache.getInstance(context, PrefsHelper.PREFS_NAME).getString("t", (String)null);
      // A missing token becomes offset 0, omitting field 14.
      int tokenOffset = storedToken != null ? builder.createString(storedToken) : 0;
      int sdkInt = Build.VERSION.SDK_INT;
      HashMap table = LookupTable.table;
      int installerOffset = builder.createString(AdViewUtils.getInstallerPackage(context));
      // An empty operator name is replaced by "" before its country code is looked up.
      int networkOperatorOffset = builder.createString(TelephonyUtil.countryForOperator(!TextUtils.isEmpty(TelephonyUtil.networkOperator) ? TelephonyUtil.networkOperator : ""));
      int simOperatorOffset = builder.createString(TelephonyUtil.countryForOperator(!TextUtils.isEmpty(TelephonyUtil.simOperator) ? TelephonyUtil.simOperator : ""));
      int userTokenOffset = builder.createString(AppHolder.current.getToken());
      // Root table with 28 slots, 0 to 27; all of its strings and vectors already exist. Longs are
      // added first and the short last, so wider values need less padding.
      builder.startTable(28);
      builder.addLong(11, lastUpdateTime, 0L);
      builder.addLong(10, firstInstallTime, 0L);
      builder.addLong(2, currentTimeMillis, 0L);
      builder.addOffset(27, locationOffset, 0);
      builder.addOffset(26, identifierOffset, 0);
      builder.addOffset(25, modelOffset, 0);
      builder.addOffset(24, manufacturerOffset, 0);
      builder.addOffset(23, brandOffset, 0);
      builder.addOffset(22, userTokenOffset, 0);
      builder.addOffset(21, simOperatorOffset, 0);
      builder.addOffset(20, networkOperatorOffset, 0);
      builder.addOffset(19, installerOffset, 0);
      builder.addInt(18, sdkInt, 0);
      builder.addInt(17, storedCount, 0);
      builder.addOffset(16, fileVector, 0);
      builder.addOffset(15, packageVector, 0);
      builder.addOffset(14, tokenOffset, 0);
      builder.addOffset(13, keywordVector, 0);
      builder.addOffset(12, cachedVector, 0);
      builder.addOffset(9, appChannelOffset, 0);
      builder.addInt(8, appVersionCode, 0);
      builder.addOffset(7, appPackageOffset, 0);
      builder.addOffset(6, regionOffset, 0);
      builder.addOffset(5, channelOffset, 0);
      builder.addOffset(4, versionNameOffset, 0);
      // Field 1 is written as 0, equal to its default, so it never appears in the output.
      builder.addOffset(1, 0, 0);
      builder.addOffset(0, localeOffset, 0);
      builder.addShort(3, glVersion, 0);
      // finish writes the root offset so a reader can find this table.
      builder.finish(builder.endTable());
      Bundle endBundle = CommonUtils8.createBundle("action_s", "FQE");
      endBundle.putString("name_s", type.name());
      AnalyticsEvents.logEvent(endBundle, true);
      // The returned bytes are the finished buffer, logged as complete just above.
      return DeviceUtils2.toByteArray(builder);
   }
}
