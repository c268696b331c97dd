/*
 * Holds one adapter instance and a case number, so that a no-argument callback can call one of
 * twelve static boolean methods of com.ironsource.v5 on that adapter. It returns the result boxed
 * as a Boolean.
 */
package renvolix;

public final class IronSourceFlagReader implements Callback0 {
    public final com.ironsource.v5 adapter;
    /**
     * Cases 0 through 10 each pick a fixed method; any other value, including a negative one,
     * falls to the default branch.
     */
    public final int caseId;

    public IronSourceFlagReader(com.ironsource.v5 adapter, int caseId) {
        this.caseId = caseId;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke() {
        boolean flag;
        switch(this.caseId) {
            case 0:
                flag = com.ironsource.v5.o(this.adapter);
                break;
            case 1:
                flag = com.ironsource.v5.v(this.adapter);
                break;
            case 2:
                flag = com.ironsource.v5.m(this.adapter);
                break;
            case 3:
                flag = com.ironsource.v5.u(this.adapter);
                break;
            case 4:
                flag = com.ironsource.v5.s(this.adapter);
                break;
            case 5:
                flag = com.ironsource.v5.q(this.adapter);
                break;
            case 6:
                flag = com.ironsource.v5.t(this.adapter);
                break;
            case 7:
                flag = com.ironsource.v5.w(this.adapter);
                break;
            case 8:
                flag = com.ironsource.v5.n(this.adapter);
                break;
            case 9:
                flag = com.ironsource.v5.x(this.adapter);
                break;
            case 10:
                flag = com.ironsource.v5.r(this.adapter);
                break;
            default:
                // Reached for every caseId outside 0 to 10, for example 11 or -1.
                flag = com.ironsource.v5.p(this.adapter);
        }

        // The boolean is autoboxed, so callers receive a Boolean object.
        return flag;
    }
}
