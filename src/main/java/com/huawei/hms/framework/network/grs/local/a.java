package com.huawei.hms.framework.network.grs.local;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.garrilia.story.android.StringDecoder;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

/**
 * 本地配置基类，负责处理GRS本地配置文件。
 * 作用：
 * - 加载和管理应用内置配置。
 * - 解析配置内容中的各个部分。
 * - 提供统一的配置查询接口。
 */
public abstract class a {
    /**
     * 加载标志。
     */
    protected boolean d;

    /**
     * 已解析过的服务名集合。
     */
    protected Set<String> e_3;

    /**
     * 国家-对应值映射表。
     */
    protected Map<String, String> c_3;

    /**
     * 配置模型。
     */
    protected com.huawei.hms.framework.network.grs.local.model.a a_4;

    /**
     * 国家组信息。
     */
    protected List<com.huawei.hms.framework.network.grs.local.model.b> b;

    /**
     * 构造方法，初始化成员变量。
     */
    public a() {
        this.c_3 = new ConcurrentHashMap<>(16);
        this.d = false;
        e_3 = new HashSet<>(16);
    }

    /**
     * 解析主配置文件内容。
     * @param content 配置文件内容
     * @return 解析结果代码
     */
    public abstract int a(String content);

    /**
     * 解析服务配置文件内容。
     * @param content 配置文件内容
     * @return 解析结果代码
     */
    public abstract int b(String content);

    /**
     * 解析国家配置文件内容。
     * @param content 配置文件内容
     * @return 解析结果代码
     */
    public abstract int c(String content);

    // 子配置文件：尚无国家组时先解析国家组，再解析服务
    private int e(String fromSourceDir) {
        if (TextUtils.isEmpty(fromSourceDir)) {
            return -1;
        }
        if (null == b || b.isEmpty()) {
            int countryResult = c(fromSourceDir);
            if (countryResult != 0) {
                return countryResult;
            }
        }
        return b(fromSourceDir);
    }

    // 根配置文件：依次解析国家组、主配置和服务，遇到失败即返回其结果
    private int d(String fromSourceDir) {
        if (TextUtils.isEmpty(fromSourceDir)) {
            return -1;
        }
        int countryResult = c(fromSourceDir);
        if (countryResult != 0) {
            return countryResult;
        }
        int mainResult = a(fromSourceDir);
        if (mainResult != 0) {
            return mainResult;
        }
        return b(fromSourceDir);
    }

    /**
     * 加载指定路径的配置内容。
     * @param folder 配置文件路径
     * @param context 环境上下文
     * @return 加载结果代码
     */
    int a(String folder, Context context) {
        int resultCode = -1;
        String configString;
        configString = com.huawei.hms.framework.network.grs.c.c.a(folder, context);
        if (d(configString) == 0) {
            resultCode = 0;
            Logger.i(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        AssetManager assetManager = context.getAssets();
        String[] fileList = null;
        try {
            fileList = assetManager.list("");
            if (fileList != null && fileList.length > 0) {
                for (String fileName : fileList) {
                    if (Pattern.matches(StringDecoder.decode(""), fileName)) {
                        configString = com.huawei.hms.framework.network.grs.c.c.a(fileName, context);
                        if (e(configString) == 0) {
                            resultCode = 0;
                            Logger.i(StringDecoder.decode(""), StringDecoder.decode(""));
                        }
                    }
                }
            }
        } catch (IOException e) {
            Logger.w(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        return resultCode;
    }

    /**
     * 获取配置模型。
     * @return 配置模型
     */
    public com.huawei.hms.framework.network.grs.local.model.a a() {
        return a_4;
    }

    /**
     * 根据国家等参数获取指定服务的配置值。
     * @param grsBaseInfo 国家信息
     * @param serviceName 服务名
     * @param key 配置项key
     * @return 配置值
     */
    public String a(GrsBaseInfo grsBaseInfo, String serviceName, String key) {
        Map<String, String> serviceValues = a(grsBaseInfo, serviceName);
        if (serviceValues == null) {
            Logger.w(StringDecoder.decode(""), StringDecoder.decode(""), serviceName);
            return null;
        } else {
            return serviceValues.get(key);
        }
    }

    /**
     * 获取指定服务所有配置项。
     * @param grsBaseInfo 国家信息
     * @param serviceName 服务名
     * @return 配置项Map
     */
    public Map<String, String> a(GrsBaseInfo grsBaseInfo, String serviceName) {
        if (!d) {
            return null;
        }

        com.huawei.hms.framework.network.grs.local.model.c serviceConfig = a_4.b(serviceName);
        if (serviceConfig == null) {
            Logger.w(StringDecoder.decode(""), StringDecoder.decode(""), serviceName);
            return null;
        }

        String country = e.a(serviceConfig.b(), grsBaseInfo);
        if (null == country) {
            Logger.w(StringDecoder.decode(""), StringDecoder.decode(""), serviceConfig.b());
            return null;
        }

        List<com.huawei.hms.framework.network.grs.local.model.b> countryGroups = serviceConfig.c();
        Map<String, String> countryValues1 = c_3;
        if (countryGroups != null && countryGroups.size() != 0) {
            countryValues1 = a(countryGroups, grsBaseInfo);
        }
        com.huawei.hms.framework.network.grs.local.model.d endpoints = serviceConfig.b(countryValues1.get(country));
        if (endpoints == null) {
            return null;
        }
        return endpoints.b();
    }

    /**
     * 根据服务自带的国家组构建国家映射表。
     * @param countryGroups 国家组信息
     * @param grsBaseInfo 国家信息
     * @return 国家映射表
     */
    private Map<String, String> a(List<com.huawei.hms.framework.network.grs.local.model.b> countryGroups, GrsBaseInfo grsBaseInfo) {
        // Load country values into concurrentHashMap
        Map<String, String> temCountryValuesMap = new ConcurrentHashMap<>(16);
        temCountryValuesMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        for (com.huawei.hms.framework.network.grs.local.model.b countryGroup : countryGroups) {
            if (countryGroup.b().contains(grsBaseInfo.getIssueCountry())) {
                temCountryValuesMap.put(grsBaseInfo.getIssueCountry(), countryGroup.a());
            }
            if (countryGroup.b().contains(grsBaseInfo.getRegCountry())) {
                temCountryValuesMap.put(grsBaseInfo.getRegCountry(), countryGroup.a());
            }
            if (countryGroup.b().contains(grsBaseInfo.getSerCountry())) {
                temCountryValuesMap.put(grsBaseInfo.getSerCountry(), countryGroup.a());
            }
        }
        return temCountryValuesMap;
    }

    /**
     * 本地缓存配置。
     * @param grsBaseInfo 国家信息
     * @return 是否缓存成功
     */
    public boolean a(GrsBaseInfo grsBaseInfo) {
        if (null == b || b.isEmpty()) {
            return false;
        }

        // Load country values into concurrentHashMap
        c_3.put(StringDecoder.decode(""), StringDecoder.decode(""));
        for (com.huawei.hms.framework.network.grs.local.model.b countryGroup : b) {
            if (countryGroup.b().contains(grsBaseInfo.getIssueCountry())) {
                c_3.put(grsBaseInfo.getIssueCountry(), countryGroup.a());
            }
            if (countryGroup.b().contains(grsBaseInfo.getRegCountry())) {
                c_3.put(grsBaseInfo.getRegCountry(), countryGroup.a());
            }
            if (countryGroup.b().contains(grsBaseInfo.getSerCountry())) {
                c_3.put(grsBaseInfo.getSerCountry(), countryGroup.a());
            }
        }
        return true;
    }

    /**
     * 判断配置是否加载成功。
     * @return 是否加载成功
     */
    public boolean b() {
        return d;
    }
}
