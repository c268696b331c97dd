package renvolix;

import androidx.camera.video.Recorder;

public final class RecorderTask implements Runnable {
    public final int action;
    public final Recorder recorder;

    public RecorderTask(Recorder recorder, int i) {
        this.action = i;
        this.recorder = recorder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                this.recorder.tryServicePendingRecording();
                return;
            default:
                Recorder.k(this.recorder);
                return;
        }
    }
}
