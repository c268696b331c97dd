// Stand-in for the string helpers of Huawei's HMS network framework (HMS Core, not served by the registry),
// which the pieces of the HMS SDK that came along call: bytes to text as UTF-8.
package com.huawei.hms.framework.common;

import java.nio.charset.StandardCharsets;

public final class StringUtils {
    private StringUtils() {
    }

    public static String byte2Str(byte[] bytes) {
        return bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8);
    }
}
