package com.mbridge.msdk.foundation.same.net.cache;

import android.text.TextUtils;

import com.mbridge.msdk.config.ConfigCacheManager;
import com.mbridge.msdk.config.SdkConfig;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.tools.Log2;
import com.mbridge.msdk.foundation.tools.UrlUtils;
import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * 域名/IP/端口 配置
 */
public final class DomainConfig {

    private final String TAG = StringDecoder.decode("");

    private boolean backupEnabled = true;
    //请求列表的当前下标
    private int currentIndex = 0;

    private String scheme = StringDecoder.decode("");
    public String ipv4 = StringDecoder.decode("");
    public String domain = StringDecoder.decode("");
    public String primaryHost = StringDecoder.decode("");
    public String secondaryHost = StringDecoder.decode("");

    public String ipFallback = UrlUtils.decode(StringDecoder.decode(""));

    public int httpPort = 9377;
    public int httpsPort = 9377;
    public boolean useSecondary = false;
    public int strategy = 1;

    //域名+path
    private String schemePathA = StringDecoder.decode("");
    private String schemePathB = StringDecoder.decode("");
    private String hostPathA = StringDecoder.decode("");
    private String hostPathB = StringDecoder.decode("");
    private String hostPathC = StringDecoder.decode("");
    private String hostPathD = StringDecoder.decode("");
    private String hostSuffixE = StringDecoder.decode("");

    //域名后缀
    private String hostSuffixA = StringDecoder.decode("");
    private String hostSuffixB = StringDecoder.decode("");
    private String hostSuffixC = StringDecoder.decode("");
    private String hostSuffixD = StringDecoder.decode("");

    //full url
    public String schemeUrlA = scheme + schemePathA;
    public String schemeUrlB = scheme + schemePathB;
    public String hostUrlA = domain + hostPathA;//默认请求地址
    public String hostUrlB = domain + hostPathB;
    public String hostUrlC = domain + hostPathC;//默认请求地址
    public String hostUrlD = domain + hostPathD;

    public String primaryUrlA = primaryHost + hostSuffixA;
    public String primaryUrlB = primaryHost + hostSuffixB;
    public String primaryUrlC = primaryHost + hostSuffixC;
    public String primaryUrlD = primaryHost + hostSuffixE;
    public String primaryUrlE = primaryHost + hostSuffixD;
    public String secondaryUrlA = secondaryHost + hostSuffixA;
    public String secondaryUrlB = secondaryHost + hostSuffixB;
    public String secondaryUrlC = secondaryHost + hostSuffixC;
    public String secondaryUrlD = secondaryHost + hostSuffixE;
    public String secondaryUrlE = secondaryHost + hostSuffixD;
    public String pingUrl = StringDecoder.decode("");
    public String configUrl = StringDecoder.decode("");
    public String logUrl = StringDecoder.decode("");

    public int primaryIndex = 0;
    public int secondaryIndex = 0;
    public boolean cycleOnExhaust = false;
    public ArrayList<String> primaryHosts = new ArrayList<String>(Arrays.asList(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
    ));
    public ArrayList<String> secondaryHosts = new ArrayList<String>(Arrays.asList(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
    ));


    private DomainConfig() {
    }

    private static final class InstanceHolder {
        private static final DomainConfig INSTANCE = new DomainConfig();
    }

    public static DomainConfig getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private boolean isValidHost(String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        String domainRegex = StringDecoder.decode("");
        String trimmedDomainStr = host.trim();
        String trimmedRegexStr = domainRegex.trim();
        return Pattern.compile(trimmedRegexStr).matcher(trimmedDomainStr).matches();
    }

    public final String getFallbackUrl(String failUrl, int index) {
        try {
            if (TextUtils.isEmpty(failUrl)) {
                return index % 2 != 0 ? this.hostUrlA : this.hostUrlC;
            }
            String[] domains = failUrl.split(StringDecoder.decode(""));
            String newUrl;
            if (domains.length > 1) {
                newUrl = buildUrl(true, domains[1]);
            } else {
                newUrl = buildUrl(true, "");
            }
            return newUrl;
        } catch (Exception e) {
            Log2.d(TAG, e.getMessage());
        }
        return index % 2 != 0 ? this.hostUrlA : this.hostUrlC;
    }

    public final String buildUrl(boolean useDomain, String newDomain) {
        return useDomain
                ? (schemeUrlB.contains(StringDecoder.decode(""))
                && !TextUtils.isEmpty(newDomain)
                ? schemeUrlB.replace(StringDecoder.decode(""), newDomain + StringDecoder.decode(""))
                : schemeUrlB.replace(StringDecoder.decode(""), ""))
                : schemeUrlA.replace(StringDecoder.decode(""), "");
    }

    /**
     * 设置当前地址下标
     */
    public final void setCurrentIndex(int index) {
        this.currentIndex = index;
    }

    /**
     * 获取当前地址下标
     */
    public final int getCurrentIndex() {
        return this.currentIndex;
    }

    /**
     * 从缓存中获取配置文件数据
     */
    public final void loadConfig() {
        SdkConfig cfg = ConfigCacheManager.getInstance().loadConfig(SdkController.getInstance().getAppId());
        if (cfg != null) {
            this.useSecondary = cfg.getOrientation() == 2;
            this.strategy = cfg.getOrientation();
            this.backupEnabled = !cfg.isEnabledType(2);
            if(cfg.getExtraParams() != null && cfg.getExtraParams().size() > 0){
                HashMap<String, String> extraParams = cfg.getExtraParams();
                if (extraParams != null && extraParams.size() > 0) {
                    if (extraParams.containsKey(StringDecoder.decode("")) && !TextUtils.isEmpty(extraParams.get(StringDecoder.decode(""))) && isValidHost(extraParams.get(StringDecoder.decode("")))) {
                        this.domain = extraParams.get(StringDecoder.decode(""));
                        this.hostUrlA = this.domain + this.hostPathA;
                        this.hostUrlB = this.domain + this.hostPathB;
                        this.hostUrlC = this.domain + this.hostPathC;
                        this.hostUrlD = this.domain + this.hostPathD;
                    }
                    if (extraParams.containsKey(StringDecoder.decode("")) && !TextUtils.isEmpty(extraParams.get(StringDecoder.decode(""))) && isValidHost(extraParams.get(StringDecoder.decode("")))) {
                        this.scheme = extraParams.get(StringDecoder.decode(""));
                        this.schemeUrlA = this.scheme + this.schemePathA;
                        this.schemeUrlB = this.scheme + this.schemePathB;
                    }
                    if (extraParams.containsKey(StringDecoder.decode(""))) {
                        if (!TextUtils.isEmpty(extraParams.get(StringDecoder.decode("")))) {
                            String myIp = extraParams.get(StringDecoder.decode(""));
                            if (isValidHost(myIp)) {
                                this.ipv4 = myIp;
                            } else {
                                this.ipFallback = myIp;
                            }
                        }
                    }
                    if (extraParams.containsKey(StringDecoder.decode(""))) {
                        if (!TextUtils.isEmpty(extraParams.get(StringDecoder.decode(""))) && isValidHost(extraParams.get(StringDecoder.decode("")))) {
                            this.configUrl = extraParams.get(StringDecoder.decode(""));
                        }
                    }
                    if (extraParams.containsKey(StringDecoder.decode(""))) {
                        if (!TextUtils.isEmpty(extraParams.get(StringDecoder.decode(""))) && isValidHost(extraParams.get(StringDecoder.decode("")))) {
                            this.pingUrl = extraParams.get(StringDecoder.decode(""));
                        }
                    }
                }
            }
            String primaryDomain = cfg.getCdnHost();
            if (!TextUtils.isEmpty(primaryDomain)) {
                this.primaryHost = primaryDomain;
                refreshPrimaryUrls();
                this.primaryHosts.add(0, primaryDomain);
            }
            String secondDomain = cfg.getCdnPath();
            if (!TextUtils.isEmpty(secondDomain)) {
                this.secondaryHost = secondDomain;
                refreshSecondaryUrls();
                this.secondaryHosts.add(0, secondDomain);
            }

        }
    }

    /**
     * 切换下一个域名/IP
     */
    public final boolean switchToNext() {
        try {
            String curHost;
            if (!this.useSecondary) {
                if (this.primaryHosts != null && this.primaryIndex <= this.primaryHosts.size() - 1) {
                    String nextDomain = this.primaryHosts.get(this.primaryIndex);
                    this.primaryHost = nextDomain;
                    refreshPrimaryUrls();
                    return true;
                }
            } else {
                if (this.secondaryHosts != null && this.secondaryIndex <= this.secondaryHosts.size() - 1) {
                    curHost = this.secondaryHosts.get(this.secondaryIndex);
                    boolean b = this.isValidHost(curHost);
                    if (!b) {
                        this.secondaryHost = this.secondaryHosts.get(this.secondaryIndex);
                        refreshSecondaryUrls();
                    }
                    return true;
                }
            }
            //尝试从头开始
            if (this.cycleOnExhaust) {
                this.primaryIndex = 0;
                this.secondaryIndex = 0;
            }
            return false;
        } catch (Throwable e) {
            Log2.error(TAG, e.getMessage());
        }
        return false;
    }

    /**
     * 更新全部url
     */
    public final void refreshPrimaryUrls() {
        this.primaryUrlA = this.primaryHost + this.hostSuffixA;
        this.primaryUrlB = this.primaryHost + this.hostSuffixB;
        this.primaryUrlC = this.primaryHost + this.hostSuffixC;
        this.primaryUrlD = this.primaryHost + this.hostSuffixE;
        this.primaryUrlE = this.primaryHost + this.hostSuffixD;
    }

    /**
     * 更新全部url
     */
    public final void refreshSecondaryUrls() {
        this.secondaryUrlA = this.secondaryHost + this.hostSuffixA;
        this.secondaryUrlB = this.secondaryHost + this.hostSuffixB;
        this.secondaryUrlC = this.secondaryHost + this.hostSuffixC;
        this.secondaryUrlD = this.secondaryHost + this.hostSuffixE;
        this.secondaryUrlE = this.secondaryHost + this.hostSuffixD;
    }
}
