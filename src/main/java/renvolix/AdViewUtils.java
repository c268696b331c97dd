package renvolix;

import com.garrilia.story.android.StringDecoder;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import com.veltatix.engine.bean.MeicamVideoClip;
import com.veltatix.engine.bean.MeicamVideoFx;
import com.veltatix.engine.bean.TimelineData;

import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class AdViewUtils {
   public static String cachedToken;
   public static long firstInstallTime = -1L;
   public static long lastCheckTime;
   public static long lastUpdateTime = -1L;
   public static String signatureMd5;
   public static int targetSdkVersion = -1;
   public static int versionCode;
   public static final AnalyticsTracker dispatcher = new AnalyticsTracker(3);
   public static String installerPackage;
   public static int keyboardHeight;

   // Config value format: "color1,color2,...:cornerRadius"
   public static final void applyBackgroundFromConfig(View view) {
      try {
         String configVal = "";
         SystemClock.elapsedRealtime();
         String stored = ExperimentConfig.getString("OPLmgs8", "");
         if (stored != null) {
            configVal = stored;
         }

         if (configVal.length() != 0) {
            List parts = kotlin.text.StringsKt.split(configVal, new String[]{":"}, false, 0);
            if (!parts.isEmpty()) {
               GradientDrawable drawable = new GradientDrawable();
               int index = 0;
               List colorParts = kotlin.text.StringsKt.split((String)parts.get(0), new String[]{","}, false, 0);
               if (!colorParts.isEmpty()) {
                  if (colorParts.size() >= 2) {
                     int[] colors = new int[colorParts.size()];

                     for (Object item : colorParts) {
                        int next = index + 1;
                        if (index < 0) {
                           CollectionUtils.throwIndexOverflow();
                           throw null;
                        }
                        colors[index] = Color.parseColor((String)item);
                        index = next;
                     }

                     drawable.setColors(colors);
                     drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                  } else {
                     drawable.setColor(Color.parseColor((String)colorParts.get(0)));
                  }
               }

               if (parts.size() > 1) {
                  drawable.setCornerRadius(CommonUtils8.dpToPx(Float.parseFloat((String)parts.get(1))));
               }

               if (view != null) {
                  view.setBackground(drawable);
               }
            }
         }
      } catch (Exception ignored) {
      }

   }

   public static final void applyBackgroundFromDefault(View view) {
      try {
         String configVal = "";
         SystemClock.elapsedRealtime();
         String stored = ExperimentConfig.getString("", "");
         if (stored != null) {
            configVal = stored;
         }

         if (configVal.length() != 0) {
            List parts = kotlin.text.StringsKt.split(configVal, new String[]{":"}, false, 0);
            if (!parts.isEmpty()) {
               GradientDrawable drawable = new GradientDrawable();
               int index = 0;
               List colorParts = kotlin.text.StringsKt.split((String)parts.get(0), new String[]{","}, false, 0);
               if (!colorParts.isEmpty()) {
                  if (colorParts.size() >= 2) {
                     int[] colors = new int[colorParts.size()];

                     for (Object item : colorParts) {
                        int next = index + 1;
                        if (index < 0) {
                           CollectionUtils.throwIndexOverflow();
                           throw null;
                        }
                        colors[index] = Color.parseColor((String)item);
                        index = next;
                     }

                     drawable.setColors(colors);
                     drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                  } else {
                     drawable.setColor(Color.parseColor((String)colorParts.get(0)));
                  }
               }

               if (parts.size() > 1) {
                  drawable.setCornerRadius(CommonUtils8.dpToPx(Float.parseFloat((String)parts.get(1))));
               }

               if (view != null) {
                  view.setBackground(drawable);
               }
            }
         }
      } catch (Exception ignored) {
      }

   }

   public static synchronized void refreshPackageInfo(Context context, PackageInfo pInfo) {
      try {
         if (pInfo == null) {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
         }

         versionCode = pInfo.versionCode;
         firstInstallTime = pInfo.firstInstallTime;
         lastUpdateTime = pInfo.lastUpdateTime;
         if (cachedToken == null || signatureMd5 == null) {
            long delta = System.currentTimeMillis() - lastCheckTime;
            // Refresh at most once every 20 minutes
            if (delta >= 1200000L || delta < 0L) {
               lastCheckTime = System.currentTimeMillis();
               (new Thread(new PackageInfoTask(pInfo, 1))).start();
            }
         }
      } catch (Exception ignored) {
      }

   }

   public static final void ensureJobActive(kotlin.coroutines.CoroutineContext coroutineContext) {
      kotlinx.coroutines.Job job = (kotlinx.coroutines.Job)coroutineContext.get(kotlinx.coroutines.Job.Key);
      if (job != null && !job.isActive()) {
         throw job.getCancellationException();
      }
   }

   public static void collectEditTexts(ArrayList content, ViewGroup viewGroup) {
      int childCount = viewGroup.getChildCount();

      for(int i = 0; i < childCount; ++i) {
         View child = viewGroup.getChildAt(i);
         if (child instanceof EditText) {
            if (child.getVisibility() == 0) {
               content.add((EditText)child);
               continue;
            }
         }

         if (child instanceof ViewGroup) {
            collectEditTexts(content, (ViewGroup)child);
         }
      }

   }

   public static ArrayList getVisibleChildren(ViewGroup viewGroup) {
      ArrayList<View> content = new ArrayList();
      int childCount = viewGroup.getChildCount();
      if (childCount > 0) {
         int i = 0;

         do {
            int next = i + 1;
            View child = viewGroup.getChildAt(i);
            if (child.getVisibility() == 0) {
               content.add(child);
            }

            i = next;
         } while(i < childCount);
      }

      return content;
   }

   public static int getKeyboardHeight(Activity activity) {
      View decorView = activity.getWindow().getDecorView();
      Rect rect = new Rect();
      decorView.getWindowVisibleDisplayFrame(rect);
      int gap = Math.abs(decorView.getBottom() - rect.bottom);
      int navigationHeight = getNavigationBarHeight();
      if (gap > navigationHeight) {
         return gap - keyboardHeight;
      } else {
         keyboardHeight = gap;
         return 0;
      }
   }

   public static float getFilterIntensity(MeicamVideoClip clip) {
      if (clip == null) {
         TimelineData timelineData = TimelineData.getInstance();
         MeicamVideoFx videoFx = timelineData.getFilterFx();
         return videoFx != null ? videoFx.getIntensity() : 0.0F;
      } else {
         float intensity = clip.getFilterIntensity("clipFilter");
         if (intensity <= 0.0F) {
            intensity = clip.getFilterIntensity("timelineFilter");
         }

         return intensity;
      }
   }

   public static final kotlinx.coroutines.Job getCurrentJob(kotlin.coroutines.CoroutineContext coroutineContext) {
      kotlinx.coroutines.Job job = (kotlinx.coroutines.Job)coroutineContext.get(kotlinx.coroutines.Job.Key);
      if (job != null) {
         return job;
      } else {
         LogUtil.throwIllegalState(coroutineContext, "Current context doesn't contain Job in it: ");
         return null;
      }
   }

   public static int getNavigationBarHeight() {
      Resources resources = Resources.getSystem();
      int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
      return id != 0 ? resources.getDimensionPixelSize(id) : 0;
   }

   public static String getSignatureHash(Context context) {
      if (signatureMd5 == null) {
         try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 64);
            if (info != null && info.signatures != null) {
               signatureMd5 = computeMd5(info.signatures);
               refreshPackageInfo(context, info);
            }
         } catch (Exception ignored) {
         }
      }

      return signatureMd5;
   }

   public static String getPackageSignatureHash(Context context, String packageName) {
      try {
         Signature[] signatures = context.getPackageManager().getPackageInfo(packageName, 64).signatures;
         if (signatures != null) {
            return computeMd5(signatures);
         }
      } catch (Exception ignored) {
      }

      return null;
   }

   public static long getFirstInstallTime(Context context) {
      if (firstInstallTime >= 0L) {
         return firstInstallTime;
      } else {
         refreshPackageInfo(context, (PackageInfo)null);
         return firstInstallTime;
      }
   }

   public static String getInstallerPackage(Context context) {
      if (installerPackage == null) {
         installerPackage = context.getPackageManager().getInstallerPackageName(context.getPackageName());
      }

      return installerPackage;
   }

   public static long getLastUpdateTime(Context context) {
      if (lastUpdateTime >= 0L) {
         return lastUpdateTime;
      } else {
         refreshPackageInfo(context, (PackageInfo)null);
         return lastUpdateTime;
      }
   }

   public static int getVersionCode(Context context) {
      if (versionCode > 0) {
         return versionCode;
      } else {
         refreshPackageInfo(context, (PackageInfo)null);
         return versionCode;
      }
   }

   public static String computeMd5(Signature[] sigs) {
      try {
         MessageDigest digest = MessageDigest.getInstance("MD5");
         int length = sigs.length;

         for(int i = 0; i < length; ++i) {
            Signature sig = sigs[i];
            digest.update(sig.toByteArray());
         }

         byte[] bytes = digest.digest();
         return DigestUtils.toHexString(bytes);
      } catch (Exception e) {
         return null;
      }
   }

   public static int getStatusBarHeight() {
      Resources resources = Resources.getSystem();
      int id = resources.getIdentifier("status_bar_height", "dimen", "android");
      return resources.getDimensionPixelSize(id);
   }

   public static int getVersionCodeOf(Context context, String packageName) {
      try {
         PackageManager manager = context.getPackageManager();
         PackageInfo info = manager.getPackageInfo(packageName, 0);
         return info.versionCode;
      } catch (Exception e) {
         return -1;
      }
   }

   public static int getScreenHeight(Context context) {
      WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
      Display display = manager.getDefaultDisplay();
      return display.getHeight();
   }

   public static final boolean openFileWithIntent(Context context, File file) {
      Intent intent = new Intent("android.intent.action.VIEW");
      int targetVersion = targetSdkVersion;
      if (targetVersion == -1) {
         ApplicationInfo info = context.getApplicationInfo();
         targetVersion = info.targetSdkVersion;
         targetSdkVersion = targetVersion;
      }

      byte[] type = AppUtils.encodedType;
      if (targetVersion != 21) {
         if (targetVersion < 24) {
            intent.setDataAndType(Uri.parse(StringDecoder.decode(AppUtils.encodedUriPrefix) + file.getPath()), StringDecoder.decode(type));
            intent.setFlags(268435456);

            try {
               Context applicationContext = context.getApplicationContext();
               applicationContext.startActivity(intent);
               return true;
            } catch (Exception e) {
               return false;
            }
         } else {
            intent.setFlags(268435456);
            intent.addFlags(1);

            try {
               Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".x_share.fileProvider", file);
               intent.setDataAndType(uri, StringDecoder.decode(type));
               context.startActivity(intent);
               return true;
            } catch (Exception e) {
               try {
                  Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
                  intent.setDataAndType(uri, StringDecoder.decode(type));
                  context.startActivity(intent);
                  return true;
               } catch (Exception e2) {
                  return false;
               }
            }
         }
      } else {
         intent.setFlags(268435456);
         intent.addFlags(1);

         try {
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".x_share.fileProvider", file);
            intent.setDataAndType(uri, StringDecoder.decode(type));
            context.startActivity(intent);
            return true;
         } catch (Exception e) {
            try {
               Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
               intent.setDataAndType(uri, StringDecoder.decode(type));
               context.startActivity(intent);
               return true;
            } catch (Exception e2) {
               return false;
            }
         }
      }
   }

   public static boolean isConfigComplete(Context context, int[] requiredType) {
      UserProfile profile = ProfileLoader.loadLoggedInProfile(context);
      if (profile == null) {
         return false;
      } else if (requiredType == null) {
         return !TextUtils.isEmpty(profile.nickname) && !TextUtils.isEmpty(profile.picture) && !TextUtils.isEmpty(profile.birthdate) && (profile.sex == 1 || profile.sex == 2 || profile.sex == 0) && !TextUtils.isEmpty(profile.selfIntro) && profile.address != null && !TextUtils.isEmpty(profile.address.region) && !TextUtils.isEmpty(profile.address.city) && profile.education != null && profile.hobbies != null && (profile.hobbies.size() > 0);
      } else {
         // Type 0 demands the full profile; other types add points, type 2 lowers the requirement
         int num = requiredType.length;
         int pointNum = 0;
         int i = 0;

         for(int len = requiredType.length; i < len; ++i) {
            int type = requiredType[i];
            switch (type) {
               case 0:
                  boolean isBaseInfoComplete = !TextUtils.isEmpty(profile.nickname) && !TextUtils.isEmpty(profile.picture) && !TextUtils.isEmpty(profile.birthdate) && (profile.sex == 1 || profile.sex == 2 || profile.sex == 0) && !TextUtils.isEmpty(profile.selfIntro) && profile.address != null && !TextUtils.isEmpty(profile.address.region) && !TextUtils.isEmpty(profile.address.city) && profile.education != null && profile.hobbies != null && (profile.hobbies.size() > 0);
                  if (isBaseInfoComplete) {
                     return true;
                  }
                  break;
               case 1:
                  if (profile.address == null || TextUtils.isEmpty(profile.address.city)) {
                     continue;
                  }
                  ++pointNum;
                  break;
               case 2:
                  --num;
                  break;
               case 3:
                  if (profile.hobbies == null || profile.hobbies.size() <= 0) {
                     continue;
                  }
                  ++pointNum;
                  break;
               case 4:
                  if (TextUtils.isEmpty(profile.selfIntro)) {
                     continue;
                  }
                  ++pointNum;
                  break;
               case 5:
                  if (profile.education == null) {
                     continue;
                  }
                  ++pointNum;
                  break;
               case 6:
                  if (profile.address == null || TextUtils.isEmpty(profile.address.region)) {
                     continue;
                  }
                  ++pointNum;
                  break;
               default:
                  continue;
            }
         }

         if (!TextUtils.isEmpty(profile.nickname)) {
            ++pointNum;
         }

         if (!TextUtils.isEmpty(profile.picture)) {
            ++pointNum;
         }

         if (profile.sex == 1 || profile.sex == 2 || profile.sex == 0) {
            ++pointNum;
         }

         if (!TextUtils.isEmpty(profile.birthdate)) {
            ++pointNum;
         }

         return pointNum >= num + 4;
      }
   }

   public static boolean isPointInRect(float x, float y, Rect rect) {
      return x >= rect.left && x <= rect.right && y >= rect.top && y <= rect.bottom;
   }

   public static boolean isPackageInstalled(Context context, String packageName) {
      PackageManager pm = context.getPackageManager();
      if (pm == null) return false;

      ApplicationInfo info = null;
      try {
         info = pm.getApplicationInfo(packageName, 0);
      } catch (Exception ignored) {
      }

      return info != null;
   }
}
