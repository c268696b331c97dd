/*
 * Runs one of four static BufferedAudioStream methods on the stream when executed, with type
 * choosing which one: 0, 1, 2 or any other value.
 */
package renvolix;

import androidx.camera.video.internal.audio.BufferedAudioStream;

public final class BufferedAudioStreamTask implements Runnable {
    public final int type;
    public final BufferedAudioStream stream;

    public BufferedAudioStreamTask(BufferedAudioStream stream, int type) {
        this.type = type;
        this.stream = stream;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                BufferedAudioStream.a(this.stream);
                break;
            case 1:
                BufferedAudioStream.b(this.stream);
                break;
            case 2:
                BufferedAudioStream.f(this.stream);
                break;
            // Every type other than 0, 1 and 2, negative values included, ends up here.
            default:
                BufferedAudioStream.c(this.stream);
        }
    }
}
