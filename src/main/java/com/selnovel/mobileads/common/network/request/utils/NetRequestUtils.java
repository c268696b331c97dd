package com.selnovel.mobileads.common.network.request.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garrilia.story.android.StringResolver;

import java.security.MessageDigest;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

import renvolix.HexUtils;

/**
 * Util of network request.
 */
public class NetRequestUtils {
    public static final String TAG = StringResolver.decrypt("");

    public static final AtomicLong sNextGeneratedId = new AtomicLong(1);

    /**
     * Generates a unique long value. The value is unique until 9223372036854775806 IDs have been
     * generated.
     *
     * @return A unique long value.
     */
    public static long generateUniqueId() {
        long result;
        long newValue;
        do {
            result = sNextGeneratedId.get();
            newValue = result + 1;
            if (newValue > Long.MAX_VALUE - 1) {
                // Handle the end of range
                newValue = 1;
            }
        } while (!sNextGeneratedId.compareAndSet(result, newValue));
        return result;
    }

    public static String getMd5(String s) {
        String md5 = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(StringResolver.decrypt(""));
            messageDigest.update(s.getBytes());
            byte[] md = messageDigest.digest();
            if (null != md) {
                md5 = HexUtils.Companion.toHexString(md);
            }
        } catch (Exception e) {
            md5 = null;
        }
        return md5;
    }

    public static boolean isNetworkConnected(Context context) {
        boolean result = false;
        try {
            ConnectivityManager conManager = (ConnectivityManager) context.getApplicationContext().getSystemService(StringResolver.decrypt(""));
            NetworkInfo aNet = conManager.getActiveNetworkInfo();

            if (aNet != null) {
                result = true;
            }
        } catch (Throwable ignored) {
        }

        return result;
    }

    public static String sha1(String s) {
        StringBuilder stringBuilder = new StringBuilder();
        MessageDigest sha1 = null;
        try {
            sha1 = MessageDigest.getInstance(StringResolver.decrypt(""));
        } catch (Exception e) {
            return "";
        }
        try {
            byte[] mBytes = s.getBytes(StringResolver.decrypt(""));
            sha1.update(mBytes, 0, mBytes.length);
        } catch (Exception e) {
            return "";
        }

        try {
            byte[] mByteArray = sha1.digest();
            for (byte bytes : mByteArray) {
                stringBuilder.append(String.format(StringResolver.decrypt(""), bytes));
            }
        } catch (Exception e) {
            return "";
        }

        return stringBuilder.toString().toLowerCase(Locale.US);

    }

    public static void xor(byte key, byte[] x) {
        for (int i = 0, len = x.length; i < len; i++) {
            x[i] = (byte) (x[i] ^ key);
        }
    }

    public static boolean bitMaskContainsFlag(int bitMask, int flag) {
        return (bitMask & flag) != 0;
    }

}
