package renvolix;

import com.garrilia.story.android.StringDecoder;

/** The settings of one named tracker, by slot, that {@link ConfigManager} registers. */
public class EnvConfigs {

    private SettingsBean testConfig;
    private SettingsBean baseConfig;
    private SettingsBean releaseConfig;
    private SettingsBean grayConfig;
    private String name;

    public EnvConfigs(String name) {
        this.name = name;
    }

    public SettingsBean getConfigByName(String type) {
        if (type.equals(StringDecoder.decode(""))) {
            return getTestConfig();
        } else if (type.equals(StringDecoder.decode(""))) {
            return getBaseConfig();
        } else if (type.equals(StringDecoder.decode(""))) {
            return getReleaseConfig();
        } else if (type.equals(StringDecoder.decode(""))) {
            return getGrayConfig();
        } else {
            Logger2.warn(StringDecoder.decode(""), StringDecoder.decode("") + type);
            return null;
        }
    }

    public SettingsBean getTestConfig() {
        return this.testConfig;
    }

    public void setTestConfig(SettingsBean testConfig) {
        this.testConfig = testConfig;
    }

    public SettingsBean getBaseConfig() {
        return this.baseConfig;
    }

    public void setBaseConfig(SettingsBean baseConfig) {
        this.baseConfig = baseConfig;
    }

    public SettingsBean getReleaseConfig() {
        return this.releaseConfig;
    }

    public void setReleaseConfig(SettingsBean releaseConfig) {
        this.releaseConfig = releaseConfig;
    }

    public SettingsBean getGrayConfig() {
        return this.grayConfig;
    }

    public void setGrayConfig(SettingsBean grayConfig) {
        this.grayConfig = grayConfig;
    }
}
