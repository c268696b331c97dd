package defPackage;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.Interpolator;

import com.google.android.material.tabs.TabLayout;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

/** Miscellaneous small component wrappers. */
public class ComponentUtils {

    public static int baseFlag = -0x294;

    public static int flagA() {
        return 0xfffffdb4 ^ IntentUtils.mask;
    }

    public static Map getViewCache(Object activity) {
        if (flagA() < 0) return ((MainActivity) activity).viewCache;
        return null;
    }

    public static int sizeOf(Object list) {
        if (IntentUtils.flagB() >= 0) return ((ArrayList) list).size();
        return 0;
    }

    public static int getCalendarField(Object calendar, int field) {
        if (GuardState.guardValue() <= 0) return ((Calendar) calendar).get(field);
        return 0;
    }

    public static String toStringOf(Object builder) {
        if (GuardState.guardValue() < 0) return ((StringBuilder) builder).toString();
        return null;
    }

    public static StringBuilder appendObject(Object builder, Object value) {
        if (GuardState.guardValue() <= 0) return ((StringBuilder) builder).append(value);
        return null;
    }

    public static Uri parseUri(Object value) {
        if (GuardState.guardValue() <= 0) return Uri.parse((String) value);
        return null;
    }

    public static StringBuilder appendString(Object builder, Object value) {
        if (GuardState.guardValue() <= 0) return ((StringBuilder) builder).append((String) value);
        return null;
    }

    public static StringBuilder appendChar(Object builder, char ch) {
        if (flagA() < 0) return ((StringBuilder) builder).append(ch);
        return null;
    }

    public static int lengthOf(Object sequence) {
        if (flagA() < 0) return ((CharSequence) sequence).length();
        return 0;
    }

    public static long currentTimeOrZero() {
        if (GuardState.guardValue() < 0) return System.currentTimeMillis();
        return 0;
    }

    public static boolean postRunnable(Object handler, Object runnable) {
        if (SwitchState.switchValue() >= 0) return ((Handler) handler).post((Runnable) runnable);
        return false;
    }

    public static Integer boxIfEnabled(int value) {
        if (GuardState.guardValue() < 0) return Integer.valueOf(value);
        return null;
    }

    public static int logDebug(Object tag, Object message) {
        if (SwitchState.switchValue() > 0) return Log.d((String) tag, (String) message);
        return 0;
    }

    public static boolean postDelayed(Object handler, Object runnable, long delayMs) {
        if (GuardState.guardValue() <= 0) return ((Handler) handler).postDelayed((Runnable) runnable, delayMs);
        return false;
    }

    public static void startAnimation(Object tabLayout, Object animation) {
        if (GuardState.guardValue() < 0) {
            ((TabLayout) tabLayout).startAnimation((Animation) animation);
        }
    }

    public static Uri videoContentUri() {
        if (IntentUtils.flagB() >= 0) return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        return null;
    }

    public static void setCalendarTime(Object calendar, Object date) {
        if (IntentUtils.flagB() >= 0) ((Calendar) calendar).setTime((Date) date);
    }

    public static boolean getBooleanParam(Object uri, Object name, boolean defaultValue) {
        if (IntentUtils.flagB() > 0) return ((Uri) uri).getBooleanQueryParameter((String) name, defaultValue);
        return false;
    }

    public static void setInterpolator(Object animation, Object interpolator) {
        if (IntentUtils.flagB() >= 0) ((Animation) animation).setInterpolator((Interpolator) interpolator);
    }

    public static void cancelAlarm(Object alarmManager, Object pendingIntent) {
        if (GuardState.guardValue() <= 0) ((AlarmManager) alarmManager).cancel((PendingIntent) pendingIntent);
    }

    public static Uri imagesInternalUri() {
        if (IntentUtils.flagB() >= 0) return MediaStore.Images.Media.INTERNAL_CONTENT_URI;
        return null;
    }

    public static int hashOf(Object value) {
        return value.hashCode();
    }

    public static int intValueOf(Object value) {
        if (IntentUtils.flagB() >= 0) return ((Integer) value).intValue();
        return 0;
    }

    public static String xorChars(short[] arr, int offset, int length, int key) {
        char[] buf = new char[length];
        for (int i = 0; i < length; i++) buf[i] = (char) (arr[offset + i] ^ key);
        return new String(buf);
    }

    public static String decodeText(String hex) {
        String alphabet = "";
        String key = "";
        int i;
        for (i = 0; i < 15; i++) {
            alphabet = alphabet + Integer.toHexString(i);
            key = key + (i ^ (int) (Math.random() * 10));
        }
        while (alphabet.length() > 0) {
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(hex.length() / 2);
        int j;
        for (j = 0; j < hex.length(); j += 2) {
            int hi = alphabet.indexOf(hex.charAt(j)) << 4;
            int lo = alphabet.indexOf(hex.charAt(j + 1));
            out.write(hi | lo);
        }
        byte[] bytes = out.toByteArray();
        int len = bytes.length;
        int keyLen = key.length();
        for (i = 0; i < len; i++) bytes[i] = (byte) (bytes[i] ^ key.charAt(i % keyLen));
        return new String(bytes);
    }
}
