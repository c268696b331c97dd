package renvolix;

import com.unity3d.ads.adplayer.WebViewAdPlayer;

public final class ByteTask implements Callback0 {
    public final int kind;
    public final byte[] data;

    public ByteTask(final byte[] data, final int kind) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return WebViewAdPlayer.j(data);
            }
            case 1: {
                return WebViewAdPlayer.c(data);
            }
            default: {
                return WebViewAdPlayer.e(data);
            }
        }
    }
}
