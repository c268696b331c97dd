package renvolix;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.json.JSONObject;

public abstract class CardUtils {

    public static final int[] EMPTY_INTS_B = new int[0];
    public static final int[] EMPTY_INTS_C = new int[0];
    public static final int[] EMPTY_INTS_D = new int[0];

    public static boolean initialized = false;

    public static long lastTriggerMillis;

    public static long storedMillis;

    public static long recordedMillis;

    public static String getVersionName(String packageName) {
            String version = "";
            Context context = AppContextHolder.getContext();
            if (context != null) {
                try {
                    PackageManager localPackageManager = context.getPackageManager();
                    PackageInfo localPackageInfo = localPackageManager.getPackageInfo(packageName, 0);
                    version = localPackageInfo.versionName;
                } catch (PackageManager.NameNotFoundException localNameNotFoundException) {
                    AppUtils3.errorLog("", "getVersion NameNotFoundException : " + localNameNotFoundException.getMessage());
                } catch (Exception localException) {
                    AppUtils3.errorLog("", "getVersion: " + localException.getMessage());
                } catch (Throwable throwable) {
                    AppUtils3.errorLog("", "throwable");
                }
            }
        return version;
    }

    static public boolean isThrottleElapsed() {
        long now = System.currentTimeMillis();
        if (Math.abs(now - lastTriggerMillis) > 500) {
            lastTriggerMillis = now;
            return true;
        }
        return false;
    }

    public static String swapNibblesToString(byte[] data) {
        byte[] swaped = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            swaped[i] = (byte) (((data[i] & 0x0F) << 4) | ((data[i] >> 4) & 0x0F));
        }
        return new String(swaped);
    }

    public static AbsADManager getAdManager(int adType) {
        switch (adType) {
            case 0:
                return (InterstitialAdController) ((kotlin.Lazy) InterstitialAdController.LOCK).getValue();
            case 1:
                return (NativeAdController) ((kotlin.Lazy) NativeAdController.instance).getValue();
            case 2:
                return (ProductState) ((kotlin.Lazy) ProductState.instance).getValue();
            default:
                Logger2.error("type error , cant found type in ADType ,please check getADManagerInstance param");
                return null;
        }
    }

    public static final String buildWebpUrl(int width, int height, String url) {
        if (width > 0 && height > 0) {
            String tmpUrl = url;
            if (!StringUtils.contains((CharSequence) tmpUrl, (CharSequence) ".gif", true)) {
                boolean contains = StringUtils.contains((CharSequence) url, (CharSequence) "?", false);
                String sb = (contains ? url + "&" : url + "?") + "mode=0&w=" + width + "" + height + "&format=webp";
                return sb;
            }
        }
        return url;
    }

    public static ConsolePushMessage parseMessageCard(String jsonData) {
        ConsolePushMessage message = new ConsolePushMessage();
        try {
            JSONObject json = new JSONObject(jsonData);
            message.messageType = json.optInt("message_type");
            message.cardStyle = json.optInt("card_style");
            json.optInt("feedback_prob");
            json.optBoolean("replace_old", true);
            if (message.cardStyle == 3) {
            message.key = json.optInt("");
                    json.optString("arg1");
                    json.optString("arg2");
                    message.extra = json.optString("extra");
            } else {
                    message.icon = json.optString("icon");
                    message.title = json.optString("title");
                    String button = json.optString("button");
                if (!TextUtils.isEmpty(button)) {
                    json.optString("action_button");
                }
                    message.actionMain = json.optString("action_main");
                    message.extra = json.optString("extra");
                    message.weakNotification = json.optInt("weak_notification");
                if (message.cardStyle == 1) {
                    message.subTitle = json.optString("sub_title");
                    message.bigImage = json.optString("big_image");
                    if (TextUtils.isEmpty(button)) {
                        json.optString("tag");
                    }
                }
                // Both style 1 and style 2 cards carry a description
                if (message.cardStyle == 1 || message.cardStyle == 2) {
                    message.description = json.optString("description");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            message = null;
        }
        return message;
    }

    public static final Object appendValue(Object current, Object value) {
        if (current == null) {
            return value;
        }
        if (!(current instanceof ArrayList)) {
            ArrayList arrayList = new ArrayList(4);
            arrayList.add(current);
            arrayList.add(value);
            return arrayList;
        }
        ArrayList arrayList2 = (ArrayList) current;
        arrayList2.add(value);
        return current;
    }

    public static final double formatDouble(double d) {
        return Double.parseDouble(String.format(Locale.US, "", Arrays.copyOf(new Object[]{Double.valueOf(d)}, 1)));
    }
}
