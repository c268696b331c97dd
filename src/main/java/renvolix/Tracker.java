package renvolix;

import android.content.Context;
import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

import java.util.LinkedHashMap;

public class Tracker {

    private String name;
    public EnvConfigs config;

    public Tracker(String name) {
        this.name = name;
        this.config = new EnvConfigs(name);
        ConfigManager.getInstance().putEntry(this.name, this.config);
    }

    private SettingsBean selectParams(int type) {
        switch (type) {
            case 0:
                return config.getTestConfig();

            case 1:
                return config.getBaseConfig();

            case 2:
                return config.getReleaseConfig();

            case 3:
                return config.getGrayConfig();
        }

        return null;
    }

    private boolean isValid(int type) {
        // type 2 is only accepted for the tracker with the reserved name
        if (type == 2) {
            if (StringDecoder.decode("").equals(this.name)) {
                return true;
            }

            Logger2.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        }


        SettingsBean settings = selectParams(type);

        if (settings == null || TextUtils.isEmpty(settings.getHost())) {
            Logger2.warn(StringDecoder.decode(""), StringDecoder.decode("") + type);
            return false;
        }

        return true;
    }

    public void recordEvent(int type) {
        Logger2.debug(StringDecoder.decode(""), StringDecoder.decode(""), this.name, type);

        TrackerEventDispatcher.getInstance().recordEvent(this.name, type);
    }

    public void setParamsAt(int paramType, SettingsBean settings) {
        SettingsBean newConfig;
        if (settings == null) {
            Logger2.debug(StringDecoder.decode(""), StringDecoder.decode(""), this.name, paramType);
            newConfig = null;
        } else {
            newConfig = new SettingsBean(settings);
        }

        Logger2.debug(StringDecoder.decode(""), StringDecoder.decode(""), this.name, paramType);
        switch (paramType) {
            case 3:
                setUserParams(newConfig);
                break;

            case 1:
                setSessionParams(newConfig);
                break;

            case 0:
                setBaseParams(newConfig);
                TrackerSessionRegistry.getInstance().resetSession(this.name);
                break;

            case 2:
                setExtraParams(newConfig);
                break;
            default:
                Logger2.warn(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    public void recordEventData(int type, String pagePath, LinkedHashMap<String, String> map) {
        Logger2.debug(StringDecoder.decode(""), StringDecoder.decode(""), this.name, type);
        if (!Validator.isTooLong(pagePath) && isValid(type)) {
            if (!Validator.isValidParams(map)) {
                Logger2.warn(StringDecoder.decode(""), StringDecoder.decode("") + this.name + StringDecoder.decode("") + type);
                map = null;
            }

            TrackerEventDispatcher.getInstance().recordEventWithParams(this.name, type, pagePath, map);
        } else {
            Logger2.warn(StringDecoder.decode(""), StringDecoder.decode("") + this.name + StringDecoder.decode("") + type);
        }
    }

    public void recordPage(Context origin, String pagePath, String pageName) {
        Logger2.info(StringDecoder.decode(""), StringDecoder.decode("") + this.name);
        if (origin == null) {
            Logger2.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }

        if (!Validator.isTooLong(pagePath) && isValid(0)) {
            if (!Validator.isWithinLength(StringDecoder.decode(""), pageName, 65536)) {
                Logger2.warn(StringDecoder.decode(""), StringDecoder.decode("") + this.name);
                pageName = "";
            }

            TrackerEventDispatcher.getInstance().recordPageEvent(this.name, origin, pagePath, pageName);

        } else {
            Logger2.warn(StringDecoder.decode(""), StringDecoder.decode("") + this.name);
        }
    }

    public void setSessionParams(SettingsBean settings) {
        Logger2.info(StringDecoder.decode(""), StringDecoder.decode("") + this.name);
        if (settings == null) {
            Logger2.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            this.config.setBaseConfig(null);
            return;
        }

        this.config.setBaseConfig(settings);
    }

    public void setUserParams(SettingsBean settings) {
        Logger2.info(StringDecoder.decode(""), StringDecoder.decode("") + this.name);

        if (settings == null) {
            Logger2.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            this.config.setGrayConfig(null);
            return;
        }

        this.config.setGrayConfig(settings);
    }

    public void setBaseParams(SettingsBean settings) {
        Logger2.info(StringDecoder.decode(""), StringDecoder.decode("") + this.name);
        if (settings == null) {
            this.config.setTestConfig(null);
            Logger2.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }

        this.config.setTestConfig(settings);
    }

    public void setExtraParams(SettingsBean settings) {
        Logger2.info(StringDecoder.decode(""), StringDecoder.decode("") + this.name);
        if (settings == null) {
            Logger2.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            this.config.setReleaseConfig(null);
            return;
        }

        this.config.setReleaseConfig(settings);
    }
}
