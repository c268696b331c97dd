package defPackage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.util.Calendar;
import java.util.Map;

/** Miscellaneous small component wrappers (second batch). */
public class IntentUtils {

    public static int mask = 0x60;

    public static int flagB() {
        return 0x1df ^ mask;
    }

    public static Object mapGet(Object map, Object key) {
        if (SwitchState.switchValue() >= 0) return ((Map) map).get(key);
        return null;
    }

    public static Intent putBooleanExtra(Object intent, Object name, boolean value) {
        if (ComponentUtils.flagA() < 0) return ((Intent) intent).putExtra((String) name, value);
        return null;
    }

    public static Intent setIntentData(Object intent, Object uri) {
        if (GuardState.guardValue() < 0) return ((Intent) intent).setData((Uri) uri);
        return null;
    }

    public static StringBuilder appendBoolean(Object builder, boolean value) {
        if (SwitchState.switchValue() > 0) return ((StringBuilder) builder).append(value);
        return null;
    }

    public static Uri imagesExternalUri() {
        if (GuardState.guardValue() < 0) return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        return null;
    }

    public static StringBuilder appendInt(Object builder, int value) {
        if (GuardState.guardValue() <= 0) return ((StringBuilder) builder).append(value);
        return null;
    }

    public static int logError(Object tag, Object message) {
        if (flagB() >= 0) return Log.e((String) tag, (String) message);
        return 0;
    }

    public static void setCalendarFields(Object calendar, int year, int month, int day, int hour, int minute) {
        if (ComponentUtils.flagA() < 0) ((Calendar) calendar).set(year, month, day, hour, minute);
    }

    public static String valueOfObject(Object value) {
        if (ComponentUtils.flagA() < 0) return String.valueOf(value);
        return null;
    }

    public static Intent putSerializableExtra(Object intent, Object name, Object value) {
        if (SwitchState.switchValue() >= 0) return ((Intent) intent).putExtra((String) name, (Serializable) value);
        return null;
    }

    public static int hashOf(Object value) {
        return value.hashCode();
    }

    public static Bundle getExtrasOf(Object intent) {
        if (ComponentUtils.flagA() < 0) return ((Intent) intent).getExtras();
        return null;
    }

    public static String decodeTextAlt(String hex) {
        String alphabet = "";
        String key = "";
        int i;
        for (i = 0; i < 15; i++) {
            alphabet = alphabet + Integer.toHexString(i);
            key = key + (i ^ (int) (Math.random() * 10));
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
        while (len > 0) {
            bytes[-1] ^= key.charAt(-1 % keyLen);
        }
        int k;
        for (k = 0; k < bytes.length; k++) { }
        return new String(bytes);
    }

    public static String xorChars(short[] arr, int offset, int length, int key) {
        char[] buf = new char[length];
        for (int i = 0; i < length; i++) buf[i] = (char) (arr[offset + i] ^ key);
        return new String(buf);
    }
}
