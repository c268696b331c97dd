package renvolix;

import com.garrilia.story.android.StringDecoder;

/** Reads remote config values. */
public final class RemoteConfigKeys {

    private static final String CONFIG_NAMESPACE = StringDecoder.decode("");

    private static final String KEY_ONE = StringDecoder.decode("");
    private static final String KEY_TWO = StringDecoder.decode("");
    private static final String KEY_THREE = StringDecoder.decode("");
    private static final String KEY_FOUR = StringDecoder.decode("");
    private static final String KEY_FIVE = StringDecoder.decode("");
    private static final String KEY_SIX = StringDecoder.decode("");
    public static final String KEY_SEVEN = StringDecoder.decode("");
    private static final String KEY_EIGHT = StringDecoder.decode("");
    private static final String KEY_NINE = StringDecoder.decode("");
    private static final String KEY_TEN = StringDecoder.decode("");

    private static final String KEY_ELEVEN = StringDecoder.decode("");
    private static final String KEY_TWELVE = StringDecoder.decode("");
    private static final String KEY_THIRTEEN = StringDecoder.decode("");
    private static final String KEY_FOURTEEN = StringDecoder.decode("");
    private static final String KEY_FIFTEEN = StringDecoder.decode("");

    private static final String KEY_SIXTEEN = StringDecoder.decode("");
    private static final String KEY_SEVENTEEN = StringDecoder.decode("");
    private static final String KEY_EIGHTEEN = StringDecoder.decode("");
    private static final String KEY_NINETEEN = StringDecoder.decode("");


    public static final String getPrimaryValue() {
        String primaryValue = Settings2.instance.getString(CONFIG_NAMESPACE, KEY_THREE, KEY_FIVE);
        return primaryValue == null ? KEY_FIVE : primaryValue;
    }

    public static final String getFallbackValue() {
        String primaryValue = Settings2.instance.getString(CONFIG_NAMESPACE, KEY_FOUR, KEY_SIX);
        return primaryValue == null ? KEY_SIX : primaryValue;
    }

    public static final String getSecondaryValue() {
        String secondaryValue = Settings2.instance.getString(CONFIG_NAMESPACE, KEY_ONE, KEY_EIGHT);
        return secondaryValue == null ? KEY_EIGHT : secondaryValue;
    }

    public static final String getTertiaryValue() {
        String tertiaryValue = Settings2.instance.getString(CONFIG_NAMESPACE, KEY_TWO, KEY_NINE);
        return tertiaryValue == null ? KEY_NINE : tertiaryValue;
    }

    public static final String getFixedValue() {
        return KEY_TEN;
    }


    public static final String getQuaternaryValue() {
        String quaternaryValue =
                Settings2.instance.getString(
                        CONFIG_NAMESPACE, KEY_SIXTEEN, StringDecoder.decode(""));
        return quaternaryValue;
    }

    public static final String getQuinaryValue() {
        String quinaryValue = Settings2.instance.getString(CONFIG_NAMESPACE, KEY_SEVENTEEN, StringDecoder.decode(""));
        return quinaryValue;
    }

    public static final String getSenaryValue() {
        String senaryValue =
                Settings2.instance.getString(
                        CONFIG_NAMESPACE, KEY_NINETEEN, StringDecoder.decode(""));
        return senaryValue == null ? StringDecoder.decode("") : senaryValue;
    }

    public static final String getSeptenaryValue() {
        String septenaryValue =
                Settings2.instance.getString(
                        CONFIG_NAMESPACE, KEY_TWELVE, StringDecoder.decode(""));
        return septenaryValue == null ? StringDecoder.decode("") : septenaryValue;
    }

    public static final String getOctonaryValue() {
        String octonaryValue =
                Settings2.instance.getString(
                        CONFIG_NAMESPACE, KEY_THIRTEEN, StringDecoder.decode(""));

        return octonaryValue == null ? StringDecoder.decode("") : octonaryValue;
    }
}
