package renvolix;

import com.garrilia.story.android.StringDecoder;

public class Partner3 {

    private final String name;
    private final String version;

    private Partner3(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public static Partner3 create(String name, String version) {
        StringChecks.checkNotEmpty(name, StringDecoder.decode(""));
        StringChecks.checkNotEmpty(version, StringDecoder.decode(""));
        return new Partner3(name, version);
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }
}
