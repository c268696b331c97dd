package com.huawei.hms.framework.network.grs.local;

import android.text.TextUtils;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.garrilia.story.android.StringDecoder;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class GrsCountryResolver {
    private static final String LOG_TAG = GrsCountryResolver.class.getSimpleName();

    public static final Set<String> VALID_COUNTRY_TAGS =
        Collections.unmodifiableSet(
            new HashSet<String>(16) {
            {
                add(StringDecoder.decode(""));
                add(StringDecoder.decode(""));
                add(StringDecoder.decode(""));
            }
        });

    /**
     * 根据路由标记返回地区
     *
     * @param routeTag 配置文件中的路由标记
     * @param grsBaseInfo 用户输入参数
     * @return 地区
     */
    public static String resolveCountry(String routeTag, GrsBaseInfo grsBaseInfo) {
        if (TextUtils.isEmpty(routeTag)) {
            Logger.w(LOG_TAG,StringDecoder.decode(""));
            return null;
        }
        if (StringDecoder.decode("").equals(routeTag) || StringDecoder.decode("").equals(routeTag)) {
            Logger.v(LOG_TAG, StringDecoder.decode(""));
            return StringDecoder.decode("");
        }

        return pickCountry(routeTag, grsBaseInfo);
    }

    /**
     * 按routeTag中各标记的顺序返回第一个非空的地区
     *
     * @param routeTag 配置文件中的路由标记
     * @param grsBaseInfo 用户输入参数
     * @return 地区，没有匹配时返回空字符串
     */
    private static String pickCountry(String routeTag, GrsBaseInfo grsBaseInfo) {
        String sc = grsBaseInfo.getSerCountry();
        String rc = grsBaseInfo.getRegCountry();
        String ic = grsBaseInfo.getIssueCountry();

        for (String s : routeTag.split(StringDecoder.decode(""))) {
            if (VALID_COUNTRY_TAGS.contains(s.trim())) {
                if (StringDecoder.decode("").equals(s.trim()) && !TextUtils.isEmpty(sc)) {
                    return sc;
                }
                if (StringDecoder.decode("").equals(s.trim()) && !TextUtils.isEmpty(rc)) {
                    return rc;
                }
                if (StringDecoder.decode("").equals(s.trim()) && !TextUtils.isEmpty(ic)) {
                    return ic;
                }
            }
        }
        return "";
    }
}
