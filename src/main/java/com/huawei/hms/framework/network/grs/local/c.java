package com.huawei.hms.framework.network.grs.local;

import android.content.Context;

import com.huawei.hms.framework.common.Logger;
import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支持JSON格式的本地配置类，实现GRS本地配置的具体解析逻辑。
 * 该类负责：
 * - 解析主配置文件。
 * - 加载和解析服务详情。
 * - 解析国家配置。
 */
public class c extends a {
    public c(Context context) {
        int resultCode = a(StringDecoder.decode(""), context);
        if (resultCode == 0) {
            this.d = true;
        }
    }

    @Override
    public int a(String configString) {
        String version = null;
        long lastModify = 0;
        JSONArray serviceNames = null;
        a_4 = new com.huawei.hms.framework.network.grs.local.model.a();
        try {
            JSONObject jsonObject = new JSONObject(configString);
            JSONObject hmsServiceConfig = jsonObject.getJSONObject(StringDecoder.decode(""));
            version = hmsServiceConfig.getString(StringDecoder.decode(""));
            lastModify = hmsServiceConfig.getLong((StringDecoder.decode("")));
            serviceNames = hmsServiceConfig.getJSONArray(StringDecoder.decode(""));
            a_4.a(version);
            a_4.a(lastModify);
            List<String> list = new ArrayList<>(16);
            if (serviceNames != null && serviceNames.length() != 0) {
                for (int i = 0; i < serviceNames.length(); i++) {
                    list.add((String) serviceNames.get(i));
                }
            } else {
                return -1;
            }
        } catch (JSONException jsonException) {
            Logger.w(StringDecoder.decode(""), StringDecoder.decode(""), jsonException);
            return -1;
        }
        return 0;
    }

    /**
     * 从国家组JSON对象中解析国家组列表，出错或缺少国家时返回空列表。
     */
    public List<com.huawei.hms.framework.network.grs.local.model.b> a(JSONArray networkArray, JSONObject groupMap) {
        if (groupMap == null || groupMap.length() == 0) {
            return new ArrayList<>();
        } else {
            try {
                List<com.huawei.hms.framework.network.grs.local.model.b> countryGroups = new ArrayList<>(16);
                Iterator<String> gNameKeys = groupMap.keys();
                while (gNameKeys.hasNext()) {
                    String groupNameKey = gNameKeys.next();
                    com.huawei.hms.framework.network.grs.local.model.b group = new com.huawei.hms.framework.network.grs.local.model.b();
                    group.a(groupNameKey);
                    JSONObject groupContent = groupMap.getJSONObject(groupNameKey);
                    group.b(groupContent.getString(StringDecoder.decode("")));
                    group.c(groupContent.getString(StringDecoder.decode("")));
                    JSONArray countryArray = null;
                    if (groupContent.has(StringDecoder.decode(""))) {
                        countryArray = groupContent.getJSONArray(StringDecoder.decode(""));
                    } else if (!groupContent.has(StringDecoder.decode(""))) {
                        Logger.w(StringDecoder.decode(""), StringDecoder.decode(""));
                    } else {
                        countryArray = groupContent.getJSONArray(StringDecoder.decode(""));
                    }
                    Set<String> countries = new HashSet<>(16);
                    if (countryArray == null || countryArray.length() == 0) {
                        return new ArrayList<>();
                    }
                    for (int i = 0; i < countryArray.length(); i++) {
                        countries.add((String) countryArray.get(i));
                    }
                    group.a(countries);
                    countryGroups.add(group);
                }
                return countryGroups;
            } catch (JSONException jsonException) {
                Logger.w(StringDecoder.decode(""), StringDecoder.decode(""), jsonException);
                return new ArrayList<>();
            }
        }
    }

    @Override
    public int b(String configString) {
        JSONObject hmsServiceConfig = null;
        JSONObject groupObject = null;
        try {
            JSONObject jsonObject = new JSONObject(configString);
            hmsServiceConfig = jsonObject.getJSONObject(StringDecoder.decode(""));
            Iterator<String> serviceList = hmsServiceConfig.keys();
            while (serviceList.hasNext()) {
                String serviceKey = serviceList.next();
                com.huawei.hms.framework.network.grs.local.model.c serviceConfig = new com.huawei.hms.framework.network.grs.local.model.c();
                serviceConfig.a(serviceKey);
                if (!e_3.contains(serviceKey)) {
                    e_3.add(serviceKey);
                    JSONObject serviceContent = hmsServiceConfig.getJSONObject(serviceKey);
                    String version = serviceContent.getString(StringDecoder.decode(""));
                    serviceConfig.c(version);

                    JSONArray endPoints = serviceContent.getJSONArray(StringDecoder.decode(""));
                    for (int i = 0; i < endPoints.length(); i++) {
                        JSONObject urlKeyObject = (JSONObject) endPoints.get(i);
                        com.huawei.hms.framework.network.grs.local.model.d serviceEndpoint = new com.huawei.hms.framework.network.grs.local.model.d();
                        String urlKey = StringDecoder.decode("");
                        if (urlKeyObject.has(StringDecoder.decode(""))) {
                            urlKey = urlKeyObject.getString(StringDecoder.decode(""));
                        } else if (!urlKeyObject.has(StringDecoder.decode(""))) {
                            Logger.v(StringDecoder.decode(""), StringDecoder.decode(""));
                        } else {
                            urlKey = urlKeyObject.getString(StringDecoder.decode(""));
                        }
                        serviceEndpoint.a(urlKey);
                        JSONObject urlsObject = urlKeyObject.getJSONObject(StringDecoder.decode(""));
                        HashMap<String, String> uMap = new HashMap<>(16);
                        Iterator<String> uKeyIterator = urlsObject.keys();
                        while (uKeyIterator.hasNext()) {
                            String urlsObjectKey = uKeyIterator.next();
                            uMap.put(urlsObjectKey, urlsObject.getString(urlsObjectKey));
                        }
                        serviceEndpoint.a(uMap);
                        serviceConfig.a(serviceEndpoint.a(), serviceEndpoint);
                    }

                    List<com.huawei.hms.framework.network.grs.local.model.b> countryGroups = null;
                    if (serviceContent.has(StringDecoder.decode(""))) {
                        groupObject = serviceContent.getJSONObject(StringDecoder.decode(""));
                        countryGroups = a(null, groupObject);
                    } else if (!serviceContent.has(StringDecoder.decode(""))) {
                        Logger.v(StringDecoder.decode(""), StringDecoder.decode(""));
                    } else {
                        groupObject = serviceContent.getJSONObject(StringDecoder.decode(""));
                        countryGroups = a(null, groupObject);
                    }
                    serviceConfig.a(countryGroups);
                    if (a_4 == null) {
                        a_4 = new com.huawei.hms.framework.network.grs.local.model.a();
                    }
                    a_4.a(serviceKey, serviceConfig);
                }
            }
        } catch (JSONException jsonException) {
            Logger.w(StringDecoder.decode(""), StringDecoder.decode(""), jsonException);
            return -1;
        }
        return 0;
    }

    @Override
    public int c(String configString) {
        b = new ArrayList<>(16);
        JSONObject groupMap = null;
        try {
            JSONObject jsonObject = new JSONObject(configString);
            if (jsonObject.has(StringDecoder.decode(""))) {
                groupMap = jsonObject.getJSONObject(StringDecoder.decode(""));
            } else if (!jsonObject.has(StringDecoder.decode(""))){
                Logger.e(StringDecoder.decode(""), StringDecoder.decode(""));
                return -1;
            } else {
                groupMap = jsonObject.getJSONObject(StringDecoder.decode(""));
            }
            if (groupMap == null) {
                return -1;
            }
            if (groupMap.length() == 0) {
                return 0;
            }
            Iterator<String> gNameKeys = groupMap.keys();
            while (gNameKeys.hasNext()) {
                String groupNameKey = gNameKeys.next();
                com.huawei.hms.framework.network.grs.local.model.b group = new com.huawei.hms.framework.network.grs.local.model.b();
                group.a(groupNameKey);
                JSONObject groupContent = groupMap.getJSONObject(groupNameKey);
                group.b(groupContent.getString(StringDecoder.decode("")));
                group.c(groupContent.getString(StringDecoder.decode("")));

                JSONArray countryArray1 = null;
                if (groupContent.has(StringDecoder.decode(""))) {
                    countryArray1 = groupContent.getJSONArray(StringDecoder.decode(""));
                } else if (!groupContent.has(StringDecoder.decode(""))) {
                    Logger.w(StringDecoder.decode(""), StringDecoder.decode(""));
                } else {
                    countryArray1 = groupContent.getJSONArray(StringDecoder.decode(""));
                }
                Set<String> countries1 = new HashSet<>(16);
                if (countryArray1 == null || countryArray1.length() == 0) {
                    return -1;
                }
                for (int j = 0; j < countryArray1.length(); j++) {
                    countries1.add((String) countryArray1.get(j));
                }
                group.a(countries1);
                b.add(group);
            }

        } catch (JSONException jsonException) {
            Logger.w(StringDecoder.decode(""), StringDecoder.decode(""), jsonException);
            return -1;
        }
        return 0;
    }
}
