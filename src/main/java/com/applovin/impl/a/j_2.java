package com.applovin.impl.a;

import com.applovin.impl.sdk.utils.CollectionUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.r;
import com.applovin.impl.sdk.v;
import com.garrilia.story.android.StringDecoder;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class j_2 {
    private String a_4;
    private String b;
    private String c;
    
    private long d = -1;
    private int e = -1;
    
    private j_2() { }

    private static int a(final String eventType, final e ctx) {
        if (StringDecoder.decode("").equalsIgnoreCase(eventType)) {
            return 0;
        }
        else if (StringDecoder.decode("").equalsIgnoreCase(eventType)) {
            return 25;
        }
        else if (StringDecoder.decode("").equalsIgnoreCase(eventType)) {
            return 50;
        }
        else if (StringDecoder.decode("").equalsIgnoreCase(eventType)) {
            return 75;
        }
        else if (StringDecoder.decode("").equalsIgnoreCase(eventType)) {
            return ((ctx != null) ? ctx.h() : 95);
        }

        return -1;
    }

    public static j_2 a(r root, e ctx, com.applovin.impl.sdk.m sdk) {
        if (root == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        if (sdk == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        
        try {
            final String url = root.c();

            if (StringUtils.isValidString(url)) {
                final j_2 event = new j_2();

                event.c = url;
                event.a_4 = root.b().get(StringDecoder.decode(""));
                event.b = root.b().get(StringDecoder.decode(""));

                event.e = a(event.a(), ctx);

                final String offset = root.b().get(StringDecoder.decode(""));

                if (StringUtils.isValidString(offset)) {
                    final String trimmed = offset.trim();

                    if (trimmed.contains(StringDecoder.decode(""))) {
                        final String percentString = trimmed.substring(0, trimmed.length() - 1);
                        event.e = StringUtils.parseInt(percentString);
                    }
                    else if (trimmed.contains(StringDecoder.decode(""))) {
                        final List<String> pieces = CollectionUtils.explode(trimmed, StringDecoder.decode(""));
                        long hmsOffset = 0;

                        final int size = pieces.size();

                        if (size > 0) {
                            final int index = (size - 1);

                            // Trailing fields are seconds, then minutes, then hours.
                            for (int i = index; i >= 0; i--) {
                                final String rawValue = pieces.get(i);

                                if (StringUtils.isNumeric(rawValue)) {
                                    final int value = Integer.parseInt(rawValue);

                                    if (i == index) {
                                        hmsOffset += value;
                                    }
                                    else if (i == size - 2) {
                                        hmsOffset += TimeUnit.MINUTES.toSeconds(value);
                                    }
                                    else if (i == size - 3) {
                                        hmsOffset += TimeUnit.HOURS.toSeconds(value);
                                    }
                                }
                            }

                            event.d = hmsOffset;
                            event.e = -1;
                        }
                    }
                }
                return event;
            } else if (v.a()) {
                sdk.A().e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
        catch (Throwable th) {
            if (v.a()) {
                sdk.A().b(StringDecoder.decode(""), StringDecoder.decode(""), th);
            }
        }

        return null;
    }

    public String a() {
        return b;
    }

    public boolean a(final long elapsed, final int percent) {
        final boolean hasOffset = (d >= 0), offsetDue = (elapsed >= d);
        final boolean hasPercent = (e >= 0), percentDue = (percent >= e);

        return (hasOffset && offsetDue) || (hasPercent && percentDue);
    }

    public String b() {
        return c;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof j_2)) return false;

        final j_2 that = (j_2) o;

        if (d != that.d) return false;
        if (e != that.e) return false;
        if (b != null ? !b.equals(that.b) : that.b != null) return false;
        if (a_4 != null ? !a_4.equals(that.a_4) : that.a_4 != null) return false;
        return c.equals(that.c);
    }

    @Override
    public int hashCode() {
        int result = a_4 != null ? a_4.hashCode() : 0;
        result = 31 * result + (b != null ? b.hashCode() : 0);
        result = 31 * result + c.hashCode();
        result = 31 * result + (int) (d ^ (d >>> 32));
        result = 31 * result + e;
        return result;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + a_4 + '\'' +
                StringDecoder.decode("") + b + '\'' +
                StringDecoder.decode("") + c + '\'' +
                StringDecoder.decode("") + d + StringDecoder.decode("") + e + '}';
    }
}
