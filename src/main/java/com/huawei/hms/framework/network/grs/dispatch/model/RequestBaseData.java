package com.huawei.hms.framework.network.grs.dispatch.model;

import com.huawei.hms.framework.common.hianalytics.HianalyticsBaseData;
import com.garrilia.story.android.StringDecoder;

public class RequestBaseData extends HianalyticsBaseData {
    public static final String TAG = HianalyticsBaseData.class.getSimpleName();

    public RequestBaseData() {
        put(StringDecoder.decode(""), StringDecoder.decode(""));
    }
}
