/*
 * Turns a stored boolean into a no-argument callback that forwards it to one of three static
 * WebViewAdPlayer methods, picked by kind.
 */
package renvolix;

import com.unity3d.ads.adplayer.WebViewAdPlayer;

public final class AdPlayerInvoker implements Callback0 {
    public final boolean flag;
    public final int kind;

    public AdPlayerInvoker(boolean flag, int kind) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return WebViewAdPlayer.a(this.flag);
            case 1:
                return WebViewAdPlayer.k(this.flag);
            // Any kind except 0 and 1, negatives included, lands here.
            default:
                return WebViewAdPlayer.d(this.flag);
        }
    }
}
