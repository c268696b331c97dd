package renvolix;

import androidx.camera.video.AudioSpec;
import androidx.camera.video.Recorder;
import androidx.camera.video.VideoSpec;
import androidx.core.util.Consumer;

public final class RecorderSpecConsumer implements Consumer {

    public final int mode;
    public final int value;

    public RecorderSpecConsumer(int i, int i2) {
        this.mode = i2;
        this.value = i;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                Recorder.Builder.c(this.value, (VideoSpec.Builder) obj);
                return;
            case 1:
                Recorder.Builder.b(this.value, (AudioSpec.Builder) obj);
                return;
            default:
                Recorder.Builder.d(this.value, (VideoSpec.Builder) obj);
                return;
        }
    }
}
