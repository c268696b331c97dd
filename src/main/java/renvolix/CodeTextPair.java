package renvolix;

import com.garrilia.story.android.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class CodeTextPair {

    private final int code;

    private final String text;

    public CodeTextPair(int code, String text) {
        this.code = code;
        this.text = text;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CodeTextPair)) {
            return false;
        }
        CodeTextPair other = (CodeTextPair) o;
        if (this.code != other.code) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.text, (Object) other.text)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.code * 31;
        String str = this.text;
        return result + (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.code + StringDecoder.decode("") + this.text + ')';
    }
}
