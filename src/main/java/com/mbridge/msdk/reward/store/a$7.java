package com.mbridge.msdk.reward.store;

import com.mbridge.msdk.foundation.db.g;
import com.mbridge.msdk.foundation.db.h;
import com.mbridge.msdk.foundation.tools.aa;
import com.mbridge.msdk.foundation.tools.u;
import com.garrilia.story.android.StringDecoder;

final class a$7
implements Runnable {
    final a store;
    final int type;

    a$7(a rewardStore, int type) {
        this.store = rewardStore;
        this.type = type;
    }

    @Override
    public final void run() {
        try {
            if (this.store.O == null) {
                this.store.O = g.a(com.mbridge.msdk.foundation.controller.a.e().g());
            }
            h helper = h.a(this.store.O);
            if (helper != null) {
                helper.a(this.store.p);
            }
        }
        catch (Throwable throwable) {
            u.d(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        if (this.type == 1) {
            aa.a(this.store.h_2, this.store.s_2 + StringDecoder.decode("") + this.type, this.store.i_2 + 1);
        }
    }
}
