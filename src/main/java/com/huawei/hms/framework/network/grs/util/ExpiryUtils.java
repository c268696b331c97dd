package com.huawei.hms.framework.network.grs.util;

import com.huawei.hms.framework.common.Logger;
import com.garrilia.story.android.StringDecoder;

public class ExpiryUtils {
    private static final String TAG = ExpiryUtils.class.getSimpleName();

    public static boolean isExpired(Long expire) {
        if (expire == null) {
            Logger.v(TAG, StringDecoder.decode(""));
            return true;
        }
        try {
            long currentTimeMillis = System.currentTimeMillis();
            if (expire.longValue() - currentTimeMillis >= 0) {
                Logger.v(TAG, StringDecoder.decode(""));
                return false;
            }
            Logger.v(TAG, StringDecoder.decode(""));
            return true;
        } catch (NumberFormatException unused) {
            Logger.v(TAG, StringDecoder.decode(""));
            return true;
        }
    }

    public static boolean isExpiredAfter(Long expire, long after) {
        if (expire == null) {
            Logger.v(TAG, StringDecoder.decode(""));
            return true;
        }
        try {
            if (expire.longValue() - (System.currentTimeMillis() + after) >= 0) {
                Logger.v(TAG, StringDecoder.decode(""));
                return false;
            }
            return true;
        } catch (NumberFormatException unused) {
            Logger.v(TAG, StringDecoder.decode(""));
            return true;
        }
    }
}
