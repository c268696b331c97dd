/*
 * Holds a session id string; equality, hash code and text form all come from that id alone.
 */
package renvolix;

public final class SessionDetails {
    public final String sessionId;

    public SessionDetails(String sessionId) {
        this.sessionId = sessionId;

    }


    @Override
    public final boolean equals(Object obj) {
        // Same object is equal at once; otherwise only another SessionDetails with an equal id
        // matches, and a null id in this object throws.
        if (obj != this) {
            if (obj instanceof SessionDetails) {
                return this.sessionId.equals(((SessionDetails) obj).sessionId);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.sessionId.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SessionDetails(sessionId=");
        sb.append(this.sessionId);
        sb.append(')');
        return sb.toString();
    }
}
