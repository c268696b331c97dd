package renvolix;

public final class ViewTask implements Runnable {
    public final int type;
    public final com.google.android.exoplayer2.ui.d view;

    public ViewTask(com.google.android.exoplayer2.ui.d view, int type) {
        this.type = type;
        this.view = view;
    }

    public final void run() {
        switch(this.type) {
            case 0:
                this.view.j();
                break;
            default:
                this.view.c();
        }

    }
}
