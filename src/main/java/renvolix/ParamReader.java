package renvolix;

public abstract class ParamReader {
    public static String getValue(String apiKey, String target) {
        RequestPolicy policy = findItem(apiKey, target);
        if (policy != null) {
            return policy.getValue();
        }

        return "";
    }

    public static String getLabel(String apiKey, String target) {
        RequestPolicy policy = findItem(apiKey, target);
        if (policy != null) {
            return policy.getLabel();
        }
        return "";
    }

    public static String getType(String apiKey, String target) {
        RequestPolicy policy = findItem(apiKey, target);
        if (policy != null) {
            return policy.getType();
        }

        return "";
    }

    public static String getExtra(String apiKey, String target) {
        RequestPolicy policy = findItem(apiKey, target);
        if (policy != null) {
            return policy.getExtra();
        }

        return "";
    }

    public static boolean isSwitchOn(String apiKey, String target) {
        ConfigGroup item = AppRegistry.getInstance().getEntry(apiKey);
        if (item != null) {
            RequestConfig settings = item.getSection(target);
            if (settings != null) {
                return settings.getSecure();
            }
        }
        return false;
    }

    public static boolean isFlagOn(String apiKey, String target) {
        ConfigGroup item = AppRegistry.getInstance().getEntry(apiKey);
        if (item != null) {
            RequestConfig settings = item.getSection(target);
            if (settings != null) {
                return settings.getAllowOffline();
            }
        }
        return false;
    }

    public static boolean isRequired(String apiKey, String target) {
        RequestPolicy policy = findItem(apiKey, target);

        return policy != null ? policy.isRequired() : false;
    }

    public static boolean isEnable(String apiKey, String target) {
        RequestPolicy policy = findItem(apiKey, target);

        return policy != null ? policy.isEnable() : false;
    }

    public static boolean isHidden(String apiKey, String target) {
        RequestPolicy policy = findItem(apiKey, target);

        return policy != null ? policy.isHidden() : false;
    }

    public static boolean isSilent(String apiKey, String target) {
        RequestPolicy policy = findItem(apiKey, target);

        return policy != null ? policy.isSilent() : false;
    }

    private static RequestPolicy findItem(String channel, String region) {
        ConfigGroup item = AppRegistry.getInstance().getEntry(channel);
        if (item != null) {
            RequestConfig section = item.getSection(region);
            if (section == null)
                return null;
            return section.getPolicy();
        }
        return null;
    }
}
