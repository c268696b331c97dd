package renvolix;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.syvato.billing.model.PeriodType;
import com.garrilia.story.android.StringDecoder;

public final class PeriodParser {
    public static final Pattern PATTERN;
    public static final PeriodParser ZERO;
    public final int years;
    public final int months;
    public final int weeks;
    public final int days;

    public final int getCount(PeriodType type) {
        int value;
        switch(type.ordinal()) {
            case 0:
                value = this.years;
                break;
            case 1:
                value = this.months;
                break;
            case 2:
                value = this.weeks;
                break;
            case 3:
                value = this.days;
                break;
            default:
                value = this.years * 365 + (this.months * 30 + (this.weeks * 7 + this.days));
                break;
        }

        return value;
    }

    public final long getDuration() {
        return (long)this.days * 86400000L + (long)this.months * 2592000000L + (long)this.weeks * 604800000L + (long)this.years * 31536000000L;
    }

    public final PeriodType getPeriodType() {
        boolean yearsOnly;
        if (this.years > 0 && this.months == 0 && this.weeks == 0 && this.days == 0) {
            yearsOnly = true;
        } else {
            yearsOnly = false;
        }

        PeriodType type;
        if (yearsOnly) {
            type = PeriodType.YEAR;
        } else if (this.years == 0 && this.months > 0 && this.weeks == 0 && this.days == 0) {
            type = PeriodType.MONTH;
        } else if (this.years == 0 && this.months == 0 && this.weeks > 0 && this.days == 0) {
            type = PeriodType.WEEK;
        } else if (this.years == 0 && this.months == 0 && this.weeks == 0 && this.days > 0) {
            type = PeriodType.DAY;
        } else {
            type = PeriodType.MIXTURE;
        }

        return type;
    }

    public PeriodParser(int years, int months, int weeks, int days) {
        this.years = years;
        this.months = months;
        this.weeks = weeks;
        this.days = days;
    }

    static {
        PatternStrings.prepare("", "");
        ZERO = new PeriodParser(0, 0, 0, 0);
        PATTERN = Pattern.compile(Encryptor.decrypt(StringDecoder.decode(""), StringDecoder.decode("")), 2);
    }

    public static PeriodParser parse(String text) {
        Matcher matcher = PATTERN.matcher(text);
        if (matcher.matches()) {
            String marker = Encryptor.decrypt(StringDecoder.decode(""), StringDecoder.decode(""));
            int sign = 1;
            if (marker.equals(matcher.group(1))) {
                sign = -1;
            }

            String yearsText = matcher.group(2);
            String monthsText = matcher.group(3);
            String weeksText = matcher.group(4);
            String daysText = matcher.group(5);
            if (yearsText != null || monthsText != null || daysText != null || weeksText != null) {
                try {
                    int years = parseField(sign, yearsText);
                    int months = parseField(sign, monthsText);
                    int weeks = parseField(sign, weeksText);
                    int days = parseField(sign, daysText);
                    if ((years | months | weeks | days) != 0) {
                        return new PeriodParser(years, months, weeks, days);
                    }
                } catch (NumberFormatException e) {
                }
            }
        }

        return ZERO;
    }

    // Returns 0 for a missing field and also when the signed value overflows an int.
    public static int parseField(int sign, String field) {
        if (field != null) {
            long value = (long) Integer.parseInt(field) * sign;
            int result = (int) value;
            if (result == value) {
                return result;
            }
            try {
                throw new ArithmeticException(Encryptor.decrypt(StringDecoder.decode(""), StringDecoder.decode("")));
            } catch (ArithmeticException e) {
            }
        }

        return 0;
    }
}
