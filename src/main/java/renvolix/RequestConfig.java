package renvolix;

import java.util.Map;

public class RequestConfig {

    private String url;
    private String host;
    private boolean allowOffline;
    private boolean secure;
    private RequestPolicy policy;
    private String userAgent;
    private String referer;
    private String contentType;
    private String charset;
    private int timeout;
    private int retries;
    private boolean redirects;
    private boolean verifySsl;
    private boolean async;
    private Map<String, String> headers;
    private String tag;
    private long timestamp;

    public RequestConfig() {
        policy = new RequestPolicy();
        userAgent = "";
        referer = "";
        contentType = "";
        charset = "";
        timeout = 10;
        retries = 7;
        redirects = true;
        verifySsl = true;
        async = false;
        timestamp = 0;
    }

    public RequestConfig(RequestConfig src) {
        policy = src.policy;
        setAllowOffline(src.allowOffline);
        setUrl(src.url);
        setHost(src.host);
        setUserAgent(src.userAgent);
        setReferer(src.referer);
        setContentType(src.contentType);
        setCharset(src.charset);
        setSecure(src.secure);
        setTimeout(src.timeout);
        setRetries(src.retries);
        setRedirects(src.redirects);
        setVerifySsl(src.verifySsl);
        setAsync(src.async);
        setHeaders(src.headers);
        setTag(src.tag);
        setTimestamp(src.timestamp);
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setRetries(int retries) {
        this.retries = retries;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void setSecure(boolean secure) {
        this.secure = secure;
    }

    public RequestPolicy getPolicy() {
        return this.policy;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setAllowOffline(boolean allowOffline) {
        this.allowOffline = allowOffline;
    }

    public int getRetries() {
        return this.retries;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setRedirects(boolean redirects) {
        this.redirects = redirects;
    }

    public int getTimeout() {
        return this.timeout;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    public void setVerifySsl(boolean verifySsl) {
        this.verifySsl = verifySsl;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setAsync(boolean async) {
        this.async = async;
    }

    public boolean getSecure() {
        return this.secure;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }

    public boolean getAllowOffline() {
        return this.allowOffline;
    }

    public String getUrl() {
        return this.url;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getHost() {
        return this.host;
    }

    public String getUserAgent() {
        return this.userAgent;
    }

    public String getReferer() {
        return this.referer;
    }

    public String getContentType() {
        return this.contentType;
    }

    public String getCharset() {
        return this.charset;
    }

    public boolean getRedirects() {
        return this.redirects;
    }

    public boolean getVerifySsl() {
        return this.verifySsl;
    }

    public boolean getAsync() {
        return this.async;
    }

    public String getTag() {
        return this.tag;
    }

    public long getTimestamp() {
        return this.timestamp;
    }
}
