package renvolix;

import androidx.core.util.Pair;

public final class StringPair {
    public String first;
    public String second;

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof Pair)) {
            return false;
        }
        Pair a = (Pair) o;
        Object obj = a.first;
        String str = this.first;
        if (obj != str) {
            if (obj == null || !obj.equals(str)) {
                return false;
            }
        }
        Object obj2 = a.second;
        String str2 = this.second;
        return obj2 == str2 || (obj2 != null && obj2.equals(str2));
    }

    @Override
    public final int hashCode() {
        int i = 0;
        String str = this.first;
        int hashCode = str == null ? 0 : str.hashCode();
        String str2 = this.second;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode ^ i;
    }

    @Override
    public final String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
