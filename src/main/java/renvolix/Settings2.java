package renvolix;

/** Cloud settings by group and key, read through AppContext2. */
public final class Settings2 {
    public static final Settings2 instance = new Settings2();
    public static final Companion Companion = new Companion();

    public final String getString(String group, String key, String defaultValue) {
        return AppContext2.getConfig(group, key, defaultValue);
    }

    public static final class Companion {
        public final int readInt(String key, int defaultValue) {
            String value = AppContext2.getConfigString(key, String.valueOf(defaultValue));
            if (value == null) {
                return defaultValue;
            }
            try {
                return Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }

        public final long readLong(String key, long defaultValue) {
            String value = AppContext2.getConfigString(key, String.valueOf(defaultValue));
            if (value == null) {
                return defaultValue;
            }
            try {
                return Long.parseLong(value.trim());
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }

        public final String readString(String key, String defaultValue) {
            String value = AppContext2.getConfigString(key, defaultValue);
            return value == null ? defaultValue : value;
        }
    }
}
