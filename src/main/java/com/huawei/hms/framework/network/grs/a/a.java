package com.huawei.hms.framework.network.grs.a;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.a_2;
import com.huawei.hms.framework.network.grs.dispatch.d;
import com.huawei.hms.framework.network.grs.dispatch.h;
import com.huawei.hms.framework.network.grs.util.e;
import com.garrilia.story.android.StringDecoder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class a {
    private static final String a_4 = a.class.getSimpleName();
    private Map<String, Map<String, Map<String, String>>> b;
    private Map<String, Long> c;
    private c d;
    private h e_3;

    public a(c prefsStore, h requestDispatcher) {
        this.b = new ConcurrentHashMap(16);
        this.c = new ConcurrentHashMap(16);
        this.d = prefsStore;
        this.e_3 = requestDispatcher;
        requestDispatcher.a(this);
    }

    private void a(GrsBaseInfo grsBaseInfo, b callback, Context context, String serviceName) {
        String grsParasKey = grsBaseInfo.getGrsParasKey(false, true, context);
        Long expireTime = this.c.get(grsParasKey);
        if (e.a(expireTime)) {
            callback.a(2);
        } else if (e.a(expireTime, 300000L)) {
            this.e_3.a(grsBaseInfo, context, null, serviceName);
            callback.a(1);
        } else {
            callback.a(1);
        }
    }

    private void a(GrsBaseInfo grsBaseInfo, String grsParasKey, Context context) {
        if (e.a(this.c.get(grsParasKey), 300000L)) {
            this.e_3.a(grsBaseInfo, context, null, null);
        }
    }

    public String a(GrsBaseInfo baseInfo, String serviceName, String name, b callback, Context context) {
        Map<String, String> responseMap = a(baseInfo, serviceName, callback, context);
        if (responseMap == null) {
            return null;
        }
        return responseMap.get(name);
    }

    public Map<String, String> a(GrsBaseInfo grsBaseInfo, String serviceName, b callback, Context context) {
        String grsParasKey = grsBaseInfo.getGrsParasKey(false, true, context);
        Map<String, Map<String, String>> map = this.b.get(grsParasKey);
        if (map == null || map.isEmpty()) {
            return new HashMap();
        }
        a(grsBaseInfo, callback, context, serviceName);
        return map.get(serviceName);
    }

    public void a(GrsBaseInfo grsBaseInfo, Context context) {
        String grsParasKey = grsBaseInfo.getGrsParasKey(false, true, context);
        String body = this.d.a(grsParasKey, "");
        String expireKey = grsParasKey + StringDecoder.decode("");
        String expireValue = this.d.a(expireKey, StringDecoder.decode(""));
        long expireTime = 0L;
        if (!TextUtils.isEmpty(expireValue) && expireValue.matches(StringDecoder.decode(""))) {
            long parsed;
            try {
                parsed = Long.parseLong(expireValue);
            } catch (NumberFormatException ex) {
                Logger.w(a_4, StringDecoder.decode(""), ex);
                parsed = 0;
            }
            expireTime = parsed;
        }
        this.b.put(grsParasKey, a_2.a(body));
        this.c.put(grsParasKey, Long.valueOf(expireTime));
        a(grsBaseInfo, grsParasKey, context);
    }

    public void a(GrsBaseInfo grsBaseInfo, d result, Context context) {
        if (result.f() == 2) {
            Logger.w(a_4, StringDecoder.decode(""));
            return;
        }
        String grsParasKey = grsBaseInfo.getGrsParasKey(false, true, context);
        this.d.b(grsParasKey, result.c());
        this.d.b(grsParasKey + StringDecoder.decode(""), result.d());
        this.b.put(grsParasKey, a_2.a(result.c()));
        this.c.put(grsParasKey, Long.valueOf(Long.parseLong(result.d())));
    }

    public void b(GrsBaseInfo grsBaseInfo, Context context) {
        String grsParasKey = grsBaseInfo.getGrsParasKey(false, true, context);
        this.d.b(grsParasKey + StringDecoder.decode(""), StringDecoder.decode(""));
        this.c.remove(grsParasKey + StringDecoder.decode(""));
        this.b.remove(grsParasKey);
        this.e_3.a(grsParasKey);
    }
}
