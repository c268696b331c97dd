package com.huawei.hms.framework.network.grs.util;

import android.text.TextUtils;

import com.huawei.hms.framework.common.Logger;
import com.garrilia.story.android.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

public class HashUtils {
    private static final String TAG = HashUtils.class.getSimpleName();
    private static final Pattern pattern = Pattern.compile(StringDecoder.decode(""));

    public static String digest2(String str) {
        return digestWithAlgorithm(str, StringDecoder.decode(""));
    }

    private static String digestWithAlgorithm(String sourceString, String algorithm) {
        byte[] bArr;
        String str2;
        String str;
        try {
            bArr = sourceString.getBytes(StringDecoder.decode(""));
        } catch (UnsupportedEncodingException unused) {
            str2 = TAG;
            str = StringDecoder.decode("");
            Logger.w(str2, str);
            return null;
        }
        try {
            MessageDigest instance = MessageDigest.getInstance(algorithm);
            instance.update(bArr);
            return toHex(instance.digest());
        } catch (NoSuchAlgorithmException unused2) {
            str2 = TAG;
            str = StringDecoder.decode("");
            Logger.w(str2, str);
            return null;
        }
    }

    private static String toHex(byte[] bArr) {
        StringBuffer stringBuffer = new StringBuffer();
        for (byte b2 : bArr) {
            String hexString = Integer.toHexString(b2 & 255);
            if (hexString.length() == 1) {
                stringBuffer.append(StringDecoder.decode(""));
            }
            stringBuffer.append(hexString);
        }
        return stringBuffer.toString();
    }

    /**
     * Replaces every second character that matches the pattern.
     */
    public static String maskString(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        StringDecoder.decode("");
        if (str.length() == 1) {
            return StringDecoder.decode("");
        }
        StringBuffer stringBuffer = new StringBuffer();
        int i2 = 1;
        for (int i3 = 0; i3 < str.length(); i3++) {
            String str2 = "" + str.charAt(i3);
            if (pattern.matcher(str2).matches()) {
                if (i2 % 2 == 0) {
                    str2 = StringDecoder.decode("");
                }
                i2++;
            }
            stringBuffer.append(str2);
        }
        return stringBuffer.toString();
    }
}
