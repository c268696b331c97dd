package renvolix;

import android.view.View;

public final class TestModeClickListener implements View.OnClickListener {
    public final int action;
    public final com.applovin.impl.mediation.debugger.ui.testmode.a host;

    public TestModeClickListener(com.applovin.impl.mediation.debugger.ui.testmode.a host, int action) {
        this.action = action;
        this.host = host;
    }

    /**
     * One listener type serves several views, and action picks the handler on host. Every value
     * outside 0 to 2 goes to the default branch.
     */
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                com.applovin.impl.mediation.debugger.ui.testmode.a.d(this.host, view);
                return;
            }
            case 1: {
                com.applovin.impl.mediation.debugger.ui.testmode.a.c(this.host, view);
                return;
            }
            case 2: {
                com.applovin.impl.mediation.debugger.ui.testmode.a.b(this.host, view);
                return;
            }
            default: {
                com.applovin.impl.mediation.debugger.ui.testmode.a.a(this.host, view);
                break;
            }
        }
    }

}
