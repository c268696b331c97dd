package com.huawei.updatesdk.service.d.a;

import com.huawei.updatesdk.task.a_2;
import com.garrilia.story.android.StringDecoder;

public class b {
    public static final String a_4 = b.class.getSimpleName();

    public static void a() {
        a_2.a(StringDecoder.decode(""), com.huawei.updatesdk.service.appmgr.bean.b.class);
    }
}
