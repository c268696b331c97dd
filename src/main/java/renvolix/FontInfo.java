package renvolix;

import com.garrilia.story.android.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class FontInfo {

    private final String first;
    private final String second;
    private final String third;
    private final int number;

    public FontInfo(String first, String second, String third, int number) {
        Intrinsics.checkNotNullParameter(first, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(second, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(third, StringDecoder.decode(""));
        this.first = first;
        this.second = second;
        this.third = third;
        this.number = number;
    }

    public final String getFirst() {
        return this.first;
    }

    public final String getSecond() {
        return this.second;
    }

    public final String getThird() {
        return this.third;
    }

    public final int getNumber() {
        return this.number;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FontInfo)) {
            return false;
        }
        FontInfo info = (FontInfo) other;
        if (!Intrinsics.areEqual((Object) first, (Object) info.first)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) second, (Object) info.second)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) third, (Object) info.third)) {
            return false;
        }
        return number == info.number;
    }

    public int hashCode() {
        return (((((first.hashCode() * 31) + second.hashCode()) * 31) + third.hashCode()) * 31) + number;
    }

    public String toString() {
        return StringDecoder.decode("") + first + StringDecoder.decode("") + second + StringDecoder.decode("") + third + StringDecoder.decode("") + number + "";
    }


}
