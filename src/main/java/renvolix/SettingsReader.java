package renvolix;

/**
 * Reads values of a named setting within a settings group from the
 * {@link ConfigManager}.
 */

public abstract class SettingsReader {
    /**
     * Read the value of specific setting.
     *
     * @param settingGroup : name of the settings group.
     * @param settingName  : name of the setting within the group.
     * @return The config value, or an empty string if it does not exist.
     */
    public static String getValue(String settingGroup, String settingName) {
        Policy policySettings = findSetting(settingGroup, settingName);
        if (policySettings != null) {
            return policySettings.getValue();
        }
        return "";
    }

    /**
     * Get the label of the setting.
     *
     * @param settingGroup    : name of the settings group.
     * @param settingNameName : name of the setting within the group.
     * @return The label if it exists, otherwise an empty string.
     */
    public static String getLabel(String settingGroup, String settingNameName) {
        Policy policySettings = findSetting(settingGroup, settingNameName);
        if (policySettings != null) {
            return policySettings.getLabel();
        }
        return "";
    }

    /**
     * Get the description of the setting.
     *
     * @param settingGroup    : name of the settings group.
     * @param settingNameName : name of the setting within the group.
     * @return The description if it exists, otherwise an empty string.
     */
    public static String getDescription(String settingGroup, String settingNameName) {
        Policy policySettings = findSetting(settingGroup, settingNameName);
        if (policySettings != null) {
            return policySettings.getDescription();
        }

        return "";
    }

    /**
     * Get the extra data of the setting.
     *
     * @param settingGroup    : name of the settings group.
     * @param settingNameName : name of the setting within the group.
     * @return The extra data if it exists, otherwise an empty string.
     */
    public static String getExtra(String settingGroup, String settingNameName) {
        Policy policySettings = findSetting(settingGroup, settingNameName);
        if (policySettings != null) {
            return policySettings.getExtra();
        }

        return "";
    }

    /**
     * Checks whether the setting is active.
     *
     * @param settingGroup : name of the settings group.
     * @param settingName  : name of the setting within the group.
     * @return {@code true} if active, otherwise {@code false}.
     */
    public static boolean isEnabled(String settingGroup, String settingName) {
        EnvConfigs group = ConfigManager.getInstance().getEntry(settingGroup);
        if (group != null) {
            SettingsBean result = group.getConfigByName(settingName);
            if (result != null) {
                return result.isActive();
            }
        }

        return false;
    }

    /**
     * Checks whether a setting is visible.
     *
     * @param settingGroup : name of the settings group.
     * @param settingName  : name of the setting within the group.
     * @return {@code true} if visible, otherwise {@code false}.
     */
    public static boolean isVisible(String settingGroup, String settingName) {
        EnvConfigs group = ConfigManager.getInstance().getEntry(settingGroup);
        if (group != null) {
            SettingsBean result = group.getConfigByName(settingName);
            if (result != null) {
                return result.isEnabled();
            }
        }

        return false;
    }

    /**
     * Checks the allowed flag of the setting's policy.
     *
     * @param settingGroup : name of the settings group.
     * @param settingName  : name of the setting within the group.
     * @return {@code true} if the setting exists and is allowed, otherwise {@code false}.
     */
    public static boolean isAllowed(String settingGroup, String settingName) {
        Policy policySettings = findSetting(settingGroup, settingName);
        if (policySettings != null) {
            return policySettings.isAllowed();
        }
        return false;
    }

    /**
     * Checks the required flag of the setting's policy.
     *
     * @param settingGroup : name of the settings group.
     * @param settingName  : name of the setting within the group.
     * @return {@code true} if the setting exists and is required, otherwise {@code false}.
     */
    public static boolean isRequired(String settingGroup, String settingName) {
        Policy policySettings = findSetting(settingGroup, settingName);
        if (policySettings != null) {
            return policySettings.isRequired();
        }

        return false;
    }

    /**
     * Checks the hidden flag of the setting's policy.
     *
     * @param settingGroup : name of the settings group.
     * @param settingName  : name of the setting within the group.
     * @return {@code true} if the setting exists and is hidden, otherwise {@code false}.
     */
    public static boolean isHidden(String settingGroup, String settingName) {
        Policy policySettings = findSetting(settingGroup, settingName);
        if (policySettings != null) {
            return policySettings.isHidden();
        }

        return false;
    }

    /**
     * Checks the available flag of the setting's policy.
     *
     * @param settingGroup : name of the settings group.
     * @param settingName  : name of the setting within the group.
     * @return {@code true} if the setting exists and is available, otherwise {@code false}.
     */
    public static boolean isAvailable(String settingGroup, String settingName) {
        Policy policySettings = findSetting(settingGroup, settingName);
        if (policySettings != null) {
            return policySettings.isAvailable();
        }

        return false;
    }

    private static Policy findSetting(String settingGroup, String settingName) {
        EnvConfigs group = ConfigManager.getInstance().getEntry(settingGroup);
        if (group != null) {
            SettingsBean settings = group.getConfigByName(settingName);
            if (settings != null) {
                return settings.getPolicy();
            }
        }

        return null;
    }
}
