package renvolix;

import com.garrilia.story.android.StringDecoder;

public class ConfigGroup {

    private RequestConfig base;
    private RequestConfig detail;
    private RequestConfig ad;
    private RequestConfig stats;
    private String sectionName;

    public ConfigGroup(String sectionName) {
        this.sectionName = sectionName;
    }

    public RequestConfig getBase() {
        return this.base;
    }

    public RequestConfig getSection(String type) {
        if (type.equals(StringDecoder.decode(""))) {
            return getDetail();
        } else if (type.equals(StringDecoder.decode(""))) {
            return getBase();
        } else if (type.equals(StringDecoder.decode(""))) {
            return getAd();
        } else if (type.equals(StringDecoder.decode(""))) {
            return getStats();
        } else {
            Logger3.warn(StringDecoder.decode(""), StringDecoder.decode("") + type);
            return null;
        }
    }

    public void setBase(RequestConfig base) {
        this.base = base;
    }

    public RequestConfig getDetail() {
        return this.detail;
    }

    public void setDetail(RequestConfig detail) {
        this.detail = detail;
    }

    public RequestConfig getStats() {
        return this.stats;
    }

    public RequestConfig getAd() {
        return this.ad;
    }
}
