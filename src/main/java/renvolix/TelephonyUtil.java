/*
 * Reads the SIM and network operator codes from the telephony service into static caches. It also
 * maps an operator code to a lowercase two-letter country code through a fixed table keyed by the
 * three-digit mobile country code. refreshOperators is the only method here that writes the three
 * cached strings. The two getters call it lazily, only while their field still holds the initial
 * empty string. hasSim queries the SIM state directly and caches nothing.
 */
package renvolix;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.HashMap;

public abstract class TelephonyUtil {
    /**
     * Set from the network operator's first three characters on a successful refresh, and set to
     * null together with networkOperator when that operator is empty.
     */
    public static String networkMcc;
    /**
     * Three states: "" before any refresh, null after a refresh found no operator, and otherwise
     * the cached code that getNetworkOperator returns.
     */
    public static String networkOperator;
    /**
     * Same three states as networkOperator, read through getSimOperator.
     */
    public static String simOperator;
    /**
     * Keys are three-digit mobile country code strings and values are lowercase two-letter codes;
     * the raw type is why lookups cast the result to String.
     */
    public static final HashMap countryCodes = new HashMap<>();

    static {
        // Codes starting with 2 are European networks.
        countryCodes.put("202", "gr");
        countryCodes.put("204", "nl");
        countryCodes.put("206", "be");
        countryCodes.put("208", "fr");
        countryCodes.put("212", "mc");
        countryCodes.put("213", "ad");
        countryCodes.put("214", "es");
        countryCodes.put("216", "hu");
        countryCodes.put("218", "ba");
        countryCodes.put("219", "hr");
        countryCodes.put("220", "rs");
        countryCodes.put("222", "it");
        countryCodes.put("225", "va");
        countryCodes.put("226", "ro");
        countryCodes.put("228", "ch");
        countryCodes.put("230", "cz");
        countryCodes.put("231", "sk");
        countryCodes.put("232", "at");
        countryCodes.put("234", "uk");
        countryCodes.put("235", "uk");
        countryCodes.put("238", "dk");
        countryCodes.put("240", "se");
        countryCodes.put("242", "no");
        countryCodes.put("244", "fi");
        countryCodes.put("246", "lt");
        countryCodes.put("247", "lv");
        countryCodes.put("248", "ee");
        countryCodes.put("250", "ru");
        countryCodes.put("255", "ua");
        countryCodes.put("257", "by");
        countryCodes.put("259", "md");
        countryCodes.put("260", "pl");
        countryCodes.put("262", "de");
        countryCodes.put("266", "gi");
        countryCodes.put("268", "pt");
        countryCodes.put("270", "lu");
        countryCodes.put("272", "ie");
        countryCodes.put("274", "is");
        countryCodes.put("276", "al");
        countryCodes.put("278", "mt");
        countryCodes.put("280", "cy");
        countryCodes.put("282", "ge");
        countryCodes.put("283", "am");
        countryCodes.put("284", "bg");
        countryCodes.put("286", "tr");
        countryCodes.put("288", "fo");
        countryCodes.put("289", "ge");
        countryCodes.put("290", "gl");
        countryCodes.put("292", "sm");
        countryCodes.put("293", "si");
        countryCodes.put("294", "mk");
        countryCodes.put("295", "li");
        countryCodes.put("297", "me");
        // Codes starting with 3 cover North America and the Caribbean; several keys share one
        // country, for example 310 through 316 all give "us".
        countryCodes.put("302", "ca");
        countryCodes.put("308", "pm");
        countryCodes.put("310", "us");
        countryCodes.put("311", "us");
        countryCodes.put("312", "us");
        countryCodes.put("313", "us");
        countryCodes.put("314", "us");
        countryCodes.put("315", "us");
        countryCodes.put("316", "us");
        countryCodes.put("330", "pr");
        countryCodes.put("332", "vi");
        countryCodes.put("334", "mx");
        countryCodes.put("338", "jm");
        countryCodes.put("340", "mq");
        countryCodes.put("342", "bb");
        countryCodes.put("344", "ag");
        countryCodes.put("346", "ky");
        countryCodes.put("348", "vg");
        countryCodes.put("350", "bm");
        countryCodes.put("352", "gd");
        countryCodes.put("354", "uk");
        countryCodes.put("356", "kn");
        countryCodes.put("358", "lc");
        countryCodes.put("360", "vc");
        countryCodes.put("362", "an");
        countryCodes.put("363", "aw");
        countryCodes.put("364", "bs");
        countryCodes.put("365", "ai");
        countryCodes.put("366", "dm");
        countryCodes.put("368", "cu");
        countryCodes.put("370", "do");
        countryCodes.put("372", "ht");
        countryCodes.put("374", "tt");
        countryCodes.put("376", "tc");
        // Codes starting with 4 cover Asia and the Middle East; here too some countries own
        // several keys, such as 404 to 406.
        countryCodes.put("400", "az");
        countryCodes.put("401", "kz");
        countryCodes.put("402", "bt");
        countryCodes.put("404", "in");
        countryCodes.put("405", "in");
        countryCodes.put("406", "in");
        countryCodes.put("410", "pk");
        countryCodes.put("412", "af");
        countryCodes.put("413", "lk");
        countryCodes.put("414", "mm");
        countryCodes.put("415", "lb");
        countryCodes.put("416", "jo");
        countryCodes.put("417", "sy");
        countryCodes.put("418", "iq");
        countryCodes.put("419", "kw");
        countryCodes.put("420", "sa");
        countryCodes.put("421", "ye");
        countryCodes.put("422", "om");
        countryCodes.put("424", "ae");
        countryCodes.put("425", "il");
        countryCodes.put("426", "bh");
        countryCodes.put("427", "qa");
        countryCodes.put("428", "mn");
        countryCodes.put("429", "np");
        countryCodes.put("430", "ae");
        countryCodes.put("431", "ae");
        countryCodes.put("432", "ir");
        countryCodes.put("434", "uz");
        countryCodes.put("436", "tj");
        countryCodes.put("437", "kg");
        countryCodes.put("438", "tm");
        countryCodes.put("440", "jp");
        countryCodes.put("441", "jp");
        countryCodes.put("450", "kr");
        countryCodes.put("452", "vn");
        countryCodes.put("454", "hk");
        countryCodes.put("455", "mo");
        countryCodes.put("456", "kh");
        countryCodes.put("457", "la");
        countryCodes.put("460", "cn");
        countryCodes.put("466", "tw");
        countryCodes.put("467", "kp");
        countryCodes.put("470", "bd");
        countryCodes.put("472", "mv");
        // Codes starting with 5 cover Southeast Asia and Oceania.
        countryCodes.put("502", "my");
        countryCodes.put("505", "au");
        countryCodes.put("510", "id");
        countryCodes.put("514", "tl");
        countryCodes.put("515", "ph");
        countryCodes.put("520", "th");
        countryCodes.put("525", "sg");
        countryCodes.put("528", "bn");
        countryCodes.put("530", "nz");
        countryCodes.put("536", "nr");
        countryCodes.put("537", "pg");
        countryCodes.put("539", "to");
        countryCodes.put("540", "sb");
        countryCodes.put("541", "vu");
        countryCodes.put("542", "fj");
        countryCodes.put("544", "as");
        countryCodes.put("545", "ki");
        countryCodes.put("546", "nc");
        countryCodes.put("547", "pf");
        countryCodes.put("548", "ck");
        countryCodes.put("549", "ws");
        countryCodes.put("550", "fm");
        countryCodes.put("551", "mh");
        countryCodes.put("552", "pw");
        countryCodes.put("553", "tv");
        countryCodes.put("555", "nu");
        // Codes starting with 6 cover Africa.
        countryCodes.put("602", "eg");
        countryCodes.put("603", "dz");
        countryCodes.put("604", "ma");
        countryCodes.put("605", "tn");
        countryCodes.put("606", "ly");
        countryCodes.put("607", "gm");
        countryCodes.put("608", "sn");
        countryCodes.put("609", "mr");
        countryCodes.put("610", "ml");
        countryCodes.put("611", "gn");
        countryCodes.put("612", "ci");
        countryCodes.put("613", "bf");
        countryCodes.put("614", "ne");
        countryCodes.put("615", "tg");
        countryCodes.put("616", "bj");
        countryCodes.put("617", "mu");
        countryCodes.put("618", "lr");
        countryCodes.put("619", "sl");
        countryCodes.put("620", "gh");
        countryCodes.put("621", "ng");
        countryCodes.put("622", "td");
        countryCodes.put("623", "cf");
        countryCodes.put("624", "cm");
        countryCodes.put("625", "cv");
        countryCodes.put("626", "st");
        countryCodes.put("627", "gq");
        countryCodes.put("628", "ga");
        countryCodes.put("629", "cg");
        countryCodes.put("630", "cd");
        countryCodes.put("631", "ao");
        countryCodes.put("632", "gw");
        countryCodes.put("633", "sc");
        countryCodes.put("634", "sd");
        countryCodes.put("635", "rw");
        countryCodes.put("636", "et");
        countryCodes.put("637", "so");
        countryCodes.put("638", "dj");
        countryCodes.put("639", "ke");
        countryCodes.put("640", "tz");
        countryCodes.put("641", "ug");
        countryCodes.put("642", "bi");
        countryCodes.put("643", "mz");
        countryCodes.put("645", "zm");
        countryCodes.put("646", "mg");
        countryCodes.put("647", "re");
        countryCodes.put("648", "zw");
        countryCodes.put("649", "na");
        countryCodes.put("650", "mw");
        countryCodes.put("651", "ls");
        countryCodes.put("652", "bw");
        countryCodes.put("653", "sz");
        countryCodes.put("654", "km");
        countryCodes.put("655", "za");
        countryCodes.put("657", "er");
        countryCodes.put("659", "ss");
        // Codes starting with 7 cover Central and South America.
        countryCodes.put("702", "bz");
        countryCodes.put("704", "gt");
        countryCodes.put("706", "sv");
        countryCodes.put("708", "hn");
        countryCodes.put("710", "ni");
        countryCodes.put("712", "cr");
        countryCodes.put("714", "pa");
        countryCodes.put("716", "pe");
        countryCodes.put("722", "ar");
        countryCodes.put("724", "br");
        countryCodes.put("730", "cl");
        countryCodes.put("732", "co");
        countryCodes.put("734", "ve");
        countryCodes.put("736", "bo");
        countryCodes.put("738", "gy");
        countryCodes.put("740", "ec");
        countryCodes.put("744", "py");
        countryCodes.put("746", "sr");
        countryCodes.put("748", "uy");
        countryCodes.put("750", "fk");
        // Empty strings, not null, mean "never refreshed"; the getters rely on this to decide
        // whether to query the telephony service.
        simOperator = "";
        networkOperator = "";
        networkMcc = "";
    }

    public static void refreshOperators(Context context) {
        // The service lookup and cast happen outside the try. A null manager makes the first call
        // inside throw NullPointerException, which the catch swallows, leaving every field
        // unchanged.
        TelephonyManager manager = (TelephonyManager) CommonUtils5.getSystemService2(context, "phone");
        try {
            // The SIM value is stored before the network value is read, so a failure in
            // getNetworkOperator still leaves the new SIM value in place.
            simOperator = manager.getSimOperator();
            networkOperator = manager.getNetworkOperator();
            // Empty results are stored as null so the getters can tell "checked, none" from the
            // initial "" and skip querying again.
            if (TextUtils.isEmpty(simOperator)) {
                simOperator = null;
            }
            if (TextUtils.isEmpty(networkOperator)) {
                networkOperator = null;
                // Cleared together with the operator so it never keeps a value from an earlier
                // operator.
                networkMcc = null;
                return;
            }
            // The mobile country code is the first three digits of the operator code
            networkMcc = networkOperator.substring(0, 3);
        } catch (Exception ignored) {
        }
    }

    public static String countryForOperator(String str) {
        // Only the first three characters matter: "46000" looks up "460" and gives "cn", and
        // "310260" gives "us". Null, empty or shorter input returns "", while an unknown prefix
        // returns null from the map.
        if (!TextUtils.isEmpty(str) && str.length() >= 3) {
            String substring = str.substring(0, 3);
            return (String) countryCodes.get(substring);
        }
        return "";
    }

    public static String getNetworkOperator(Context context) {
        // null means an earlier refresh found nothing, so "" is returned without querying again.
        if (networkOperator == null) {
            return "";
        }
        if (!TextUtils.isEmpty(networkOperator)) {
            return networkOperator;
        }
        // Reached only while the field still holds the initial "". The result is whatever the
        // refresh stored: null if it found no operator, or still "" if the refresh threw before
        // this field was set.
        refreshOperators(context);
        return networkOperator;
    }

    /**
     * Mirrors getNetworkOperator for the SIM code; one refresh fills both fields, so calling
     * either getter also caches the other's value.
     */
    public static String getSimOperator(Context context) {
        if (simOperator == null) {
            return "";
        }
        if (!TextUtils.isEmpty(simOperator)) {
            return simOperator;
        }
        refreshOperators(context);
        return simOperator;
    }

    /**
     * Defaults to true: only a definite absent state returns false, and an IllegalStateException
     * or SecurityException from the query also counts as a SIM being present.
     */
    public static boolean hasSim(Context context) {
        // Looks the service up directly rather than through CommonUtils5 as refreshOperators does,
        // and stores nothing.
        TelephonyManager manager = (TelephonyManager) context.getSystemService("phone");
        try {
            // 1 is TelephonyManager.SIM_STATE_ABSENT
            if (manager.getSimState() == 1) {
                return false;
            }
        } catch (IllegalStateException | SecurityException ignored) {
        }
        return true;
    }
}
