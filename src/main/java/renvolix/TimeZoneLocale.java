/*
 * A component whose updateLocaleInfo records the device's current UTC offset in minutes and a
 * lowercase language-country tag from the default Locale. Both getters call checkInitialized
 * before returning these values.
 */
package renvolix;

import android.accounts.AccountManager;

import java.util.Calendar;
import java.util.Locale;

public final class TimeZoneLocale extends BaseComponent {

    public long utcOffsetMinutes;

    public String localeTag;

    public Boolean flag;

    public long timestamp;

    public AccountManager accountManager;

    @Override
    public final boolean updateLocaleInfo() {
        Calendar c = Calendar.getInstance();
        int zoneOffset = c.get(Calendar.ZONE_OFFSET);
        // offset from UTC in milliseconds, daylight saving included
        int i = zoneOffset + c.get(Calendar.DST_OFFSET);
        // Integer division truncates toward zero: UTC+5:30 is 19,800,000 ms, giving 330, and
        // UTC-3:30 gives -210.
        long totalMinutes = (long) i / (long) 60000;
        this.utcOffsetMinutes = totalMinutes;
        Locale lc = Locale.getDefault();
        String language = lc.getLanguage();
        String country = lc.getCountry();
        // Both parts are lowercased with Locale.ENGLISH, so the tag doesn't follow the default
        // locale's case rules, such as the Turkish dotted i. For example, en_US becomes en and us.
        this.localeTag = StringConcat.join(language.toLowerCase(Locale.ENGLISH), "-", country.toLowerCase(Locale.ENGLISH));
        return false;
    }

    public final long getUtcOffsetMinutes() {
        checkInitialized();
        return this.utcOffsetMinutes;
    }

    public final String getLocaleTag() {
        checkInitialized();
        return this.localeTag;
    }

    public TimeZoneLocale(ComponentHost holder) {
        super(holder);
    }
}
