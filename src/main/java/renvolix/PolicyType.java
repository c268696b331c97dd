/*
 * Four fixed policies whose accepts method tests an integer value by mode.
 */
package renvolix;

public final class PolicyType {
    public static final PolicyType PRIMARY = new PolicyType(0);
    public static final PolicyType DISABLED = new PolicyType(1);
    public static final PolicyType STRICT = new PolicyType(2);
    public static final PolicyType DEFAULT = new PolicyType(3);
    public final int mode;

    public PolicyType(int mode) {
        this.mode = mode;
    }

    public final boolean accepts(int value) {
        // Mode 0 and any mode above 2 accept only 2, mode 1 rejects all, mode 2 accepts everything
        // except 3 and 5.
        switch (this.mode) {
            case 0:
                if (value == 2) {
                    return true;
                }
                return false;
            case 1:
                return false;
            case 2:
                if (value == 3 || value == 5) {
                    return false;
                }
                return true;
            default:
                return value == 2;
        }
    }
}
