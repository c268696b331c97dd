package renvolix;

import java.util.regex.Pattern;

/**
 * The date-token patterns of a cookie's Expires attribute, as OkHttp's cookie parser reads them:
 * a time, a day of the month, a month name and a year, each matched on one token.
 */
public final class CookiePatterns {
    public static final Pattern yearPattern = Pattern.compile("(\\d{2,4})[^\\d]*");
    public static final Pattern monthPattern = Pattern.compile("(?i)(jan|feb|mar|apr|may|jun|jul|aug|sep|oct|nov|dec).*");
    public static final Pattern dayOfMonthPattern = Pattern.compile("(\\d{1,2})[^\\d]*");
    public static final Pattern timePattern = Pattern.compile("(\\d{1,2}):(\\d{1,2}):(\\d{1,2})[^\\d]*");

    private CookiePatterns() {
    }
}
