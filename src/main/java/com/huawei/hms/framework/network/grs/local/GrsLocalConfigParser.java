package com.huawei.hms.framework.network.grs.local;

import android.content.Context;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.network.grs.local.model.ConfigModel;
import com.huawei.hms.framework.network.grs.local.model.CountryGroup;
import com.huawei.hms.framework.network.grs.local.model.ServiceConfig;
import com.huawei.hms.framework.network.grs.local.model.ServiceEndpoint;
import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GrsLocalConfigParser extends BaseLocalConfig {


    /**
     * 读取本地GRS服务配置文件，初始化变量
     *
     * @param context 上下文对象
     */
    public GrsLocalConfigParser(Context context) {
        int code = loadAssetConfigs(StringDecoder.decode(""), context);
        if (code == 0) {
            loaded = true;
        }
    }

    /**
     * 解析json格式的配置数据，将该文件里的数据解析出来存到服务域名数据结构中
     *
     * @param services 配置文件解析的所有服务配置信息
     * @throws JSONException 如果解析失败，抛出异常
     */
    private void parseServiceArray(JSONArray services) throws JSONException {
        if (services == null || services.length() == 0) {
            return;
        }

        JSONObject jsonObject;
        JSONArray jsonArray;

        for (int i = 0; i < services.length(); i++) {
            jsonObject = services.getJSONObject(i);
            ServiceConfig serviceConfig = new ServiceConfig();
            final String servicename = jsonObject.getString(StringDecoder.decode(""));
            serviceConfig.setName(servicename);
            if (parsedServices.contains(servicename)) {
                continue;
            }
            parsedServices.add(servicename);
            serviceConfig.setRouteBy(jsonObject.getString(StringDecoder.decode("")));
            jsonArray = jsonObject.getJSONArray(StringDecoder.decode(""));
            for (int j = 0; j < jsonArray.length(); j++) {
                JSONObject endPoint = (JSONObject) jsonArray.get(j);
                ServiceEndpoint serviceEndpoint = new ServiceEndpoint();
                String name = StringDecoder.decode("");
                if (endPoint.has(StringDecoder.decode(""))) {
                    name = endPoint.getString(StringDecoder.decode(""));
                } else if (endPoint.has(StringDecoder.decode(""))) {
                    name = endPoint.getString(StringDecoder.decode(""));
                } else {
                    Logger.v(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                serviceEndpoint.setName(name);
                JSONObject header = endPoint.getJSONObject(StringDecoder.decode(""));
                Map<String, String> headerMap = new HashMap<String, String>(16);
                Iterator<String> keys = header.keys();
                String key;
                while (keys.hasNext()) {
                    key = keys.next();
                    headerMap.put(key, header.getString(key));
                }
                serviceEndpoint.setHeaders(headerMap);
                serviceConfig.addEndpoint(serviceEndpoint.getName(), serviceEndpoint);
            }

            List<CountryGroup> countryGroups = null;
            if (jsonObject.has(StringDecoder.decode(""))) {
                countryGroups = parseItemArray(jsonObject
                    .getJSONArray(StringDecoder.decode("")), null);
            } else if (jsonObject.has(StringDecoder.decode(""))) {
                countryGroups = parseItemArray(jsonObject
                    .getJSONArray(StringDecoder.decode("")), null);
            } else {
                Logger.i(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            serviceConfig.setCountryGroups(countryGroups);
            if (this.config == null) {
                this.config = new ConfigModel();
            }
            this.config.addService(servicename, serviceConfig);
        }
    }

    @Override
    public int parseMainConfig(String config) {
        this.config = new ConfigModel();
        try {
            JSONObject jsCfg = new JSONObject(config);
            JSONObject mainconfig = jsCfg.getJSONArray(StringDecoder.decode("")).getJSONObject(0);
            String configname = mainconfig.getString(StringDecoder.decode(""));
            this.config.setName(configname);
            JSONArray services = mainconfig.getJSONArray(StringDecoder.decode(""));
            List<String> grsServices = new ArrayList<String>(16);
            if (services == null || services.length() == 0) {
                return -1;
            }
            for (int i = 0; i < services.length(); i++) {
                String service = (String) services.get(i);
                grsServices.add(service);
            }

            if (mainconfig.has(StringDecoder.decode(""))) {
                parseServiceArray(mainconfig.getJSONArray(StringDecoder.decode("")));
            }
            return 0;
        } catch (JSONException e) {
            Logger.w(StringDecoder.decode(""),
                StringDecoder.decode(""), e);
            return -1;
        }
    }

    /**
     * 解析配置文件
     *
     * @param items  解析国家域名信息的items元素
     * @param noteid 未使用
     * @return 返回本地数据结构中国家域名信息的list集合
     */
    public List<CountryGroup> parseItemArray(JSONArray items, JSONObject noteid) {
        if (items == null || items.length() == 0) {
            return new ArrayList<CountryGroup>();
        }
        try {
            List<CountryGroup> countryGroups = new ArrayList<CountryGroup>(16);
            for (int j = 0; j < items.length(); j++) {
                JSONObject item = items.getJSONObject(j);
                CountryGroup countryGroup = new CountryGroup();
                countryGroup.setId(item.getString(StringDecoder.decode("")));
                countryGroup.setName(item.getString(StringDecoder.decode("")));
                countryGroup.setDescription(item.getString(StringDecoder.decode("")));
                JSONArray sets = null;

                if (item.has(StringDecoder.decode(""))) {
                    sets = item.getJSONArray(StringDecoder.decode(""));
                } else if (item.has(StringDecoder.decode(""))) {
                    sets = item.getJSONArray(StringDecoder.decode(""));
                } else {
                    Logger.w(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                }

                Set<String> urls = new HashSet<String>(16);
                if (sets == null || sets.length() == 0) {
                    return new ArrayList<CountryGroup>();
                }
                for (int i = 0; i < sets.length(); i++) {
                    String url = (String) sets.get(i);
                    urls.add(url);
                }
                countryGroup.setCountries(urls);
                countryGroups.add(countryGroup);
            }
            return countryGroups;
        } catch (JSONException e) {
            Logger.w(StringDecoder.decode(""),
                StringDecoder.decode(""), e);
            return new ArrayList<CountryGroup>();
        }
    }

    @Override
    public int parseServiceDetails(String services) {

        try {
            JSONObject jsCfg = new JSONObject(services);
            JSONArray serviceOut = jsCfg.getJSONArray(StringDecoder.decode(""));
            parseServiceArray(serviceOut);
            return 0;
        } catch (JSONException e) {
            Logger.w(StringDecoder.decode(""),
                StringDecoder.decode(""), e);
            return -1;
        }
    }

    @Override
    public int parseCountryConfig(String config) {
        this.countryGroups = new ArrayList<CountryGroup>(16);
        try {
            JSONObject jsobj = new JSONObject(config);
            JSONArray items = null;
            if (jsobj.has(StringDecoder.decode(""))) {
                items = jsobj.getJSONArray(StringDecoder.decode(""));
            } else if (jsobj.has(StringDecoder.decode(""))) {
                items = jsobj.getJSONArray(StringDecoder.decode(""));
            } else {
                Logger.e(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            }
            if (items == null) {
                return -1;
            }
            if (items.length() == 0) {
                return 0;
            }
            for (int j = 0; j < items.length(); j++) {
                JSONObject item = items.getJSONObject(j);
                CountryGroup countryGroup = new CountryGroup();
                countryGroup.setId(item.getString(StringDecoder.decode("")));
                countryGroup.setName(item.getString(StringDecoder.decode("")));
                countryGroup.setDescription(item.getString(StringDecoder.decode("")));
                JSONArray sets = null;
                if (item.has(StringDecoder.decode(""))) {
                    sets = item.getJSONArray(StringDecoder.decode(""));
                } else if (item.has(StringDecoder.decode(""))) {
                    sets = item.getJSONArray(StringDecoder.decode(""));
                } else {
                    Logger.w(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                }

                Set<String> urls = new HashSet<String>(16);
                if (sets == null || sets.length() == 0) {
                    return -1;
                }
                for (int i = 0; i < sets.length(); i++) {
                    String url = (String) sets.get(i);
                    urls.add(url);
                }
                countryGroup.setCountries(urls);
                this.countryGroups.add(countryGroup);
            }
            return 0;
        } catch (JSONException e) {
            Logger.w(StringDecoder.decode(""),
                StringDecoder.decode(""), e);
            return -1;
        }
    }
}
