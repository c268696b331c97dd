// Stand-in for the report record of Huawei's HMS network framework (HiAnalytics reporting, HMS Core, not served
// by the registry), which the GRS piece that came along fills: the record's fields by name; nothing is sent.
package com.huawei.hms.framework.common.hianalytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class HianalyticsBaseData {
    private final Map<String, String> data = new LinkedHashMap<>();

    public HianalyticsBaseData put(String key, String value) {
        data.put(key, value);
        return this;
    }
}
