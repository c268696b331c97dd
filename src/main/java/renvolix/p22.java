/*
 * Value object around one string, a. Equality and hash follow that string, so a must be non-null,
 * and toString prints it as StringHeaderFactory{value='...'}.
 */
package renvolix;

public final class p22 implements n22 {
    public final String a;

    public p22(String a) {
        this.a = a;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof p22) {
            p22 other = (p22) object;
            return this.a.equals(other.a);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.a.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("StringHeaderFactory{value=\'");
        String value = a;
        sb.append(value);
        sb.append("\'}");
        return sb.toString();
    }
}
