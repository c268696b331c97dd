// CallbackRunnable's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's CallbackRunnable.java, with the lines that enclose them; the fields and constructors that
// they read are CallbackRunnable's, which keeps its other roles. Left out of the build.
package renvolix;

public final class CallbackRunnableLeftOut implements Runnable {
    @Override
    public final void run() {
        switch(kind) {
            case 0: {
                com.applovin.impl.r8.c((com.applovin.impl.r8)target);
                return;
            }
            case 1: {
                ((com.applovin.impl.s3)target).notifyDataSetChanged();
                return;
            }
            case 2: {
                com.vungle.ads.internal.u2.a((com.vungle.ads.internal.u2)target);
                return;
            }
            case 3: {
                com.ironsource.sdk.controller.v.c((com.ironsource.sdk.controller.v)target);
                return;
            }
            case 4: {
                com.huawei.hms.network.embedded.v8.a((com.huawei.hms.network.embedded.v8)target);
                return;
            }
            case 5: {
                ((com.applovin.impl.w2)target).notifyDataSetChanged();
                return;
            }
            case 6: {
                com.vungle.ads.internal.ui.x.a(true, (com.vungle.ads.internal.ui.x)target);
                return;
            }
        }
        // Any kind outside 0–6 ends here, so target must then be a Class, or the cast throws.
        com.ironsource.zb.f((Class)target);
    }
}
