package renvolix;

import com.veltatix.myvideo.view.MYEditorTimeLine;

public final class TimelineRunnable implements Runnable {
    public final int mode;
    public final MYEditorTimeLine timeLine;

    public TimelineRunnable(MYEditorTimeLine mYEditorTimeLine, int i) {
        this.mode = i;
        this.timeLine = mYEditorTimeLine;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                MYEditorTimeLine.b(this.timeLine);
                return;
            default:
                MYEditorTimeLine.a(this.timeLine);
                return;
        }
    }
}
