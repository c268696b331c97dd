package renvolix;

import com.garrilia.story.android.StringDecoder;

/**
 * 合作方的产品名称、版本信息
 */
public class Partner2 {

    private final String name;
    private final String version;

    private Partner2(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public static Partner2 create(String name, String version) {
        StringChecks.checkNotEmpty(name, StringDecoder.decode(""));
        StringChecks.checkNotEmpty(version, StringDecoder.decode(""));
        return new Partner2(name, version);
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

}
