/*
 * Runnable whose fixed action selects a static call on com.vungle.ads.internal.presenter.r,
 * passing the held presenter: c for 0, e for 1, and d for any other value.
 */
package renvolix;

public final class PresenterTask implements Runnable {

    public final int action;
    public final com.vungle.ads.internal.presenter.r presenter;

    public PresenterTask(com.vungle.ads.internal.presenter.r presenter, int action) {
        this.action = action;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                com.vungle.ads.internal.presenter.r.c(this.presenter);
                break;
            case 1:
                com.vungle.ads.internal.presenter.r.e(this.presenter);
                break;
            default:
                com.vungle.ads.internal.presenter.r.d(this.presenter);
                break;
        }
    }
}
