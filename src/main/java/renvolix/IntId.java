package renvolix;

import com.garrilia.story.android.StringDecoder;

public final class IntId {

    private final int value;
    public IntId(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IntId)) {
            return false;
        }
        IntId id = (IntId) other;
        return value == id.value;
    }

    public int hashCode() {
        return value;
    }

    public String toString() {
        return StringDecoder.decode("") + value + "";
    }


}
