/*
 * Zero-argument function that passes its stored string to one of two static calls chosen by type
 * and returns that call's result. Type 0 goes to AndroidUpdateAdQualitySessionToken.a, and any
 * other value goes to WebViewAdPlayer.i.
 */
package renvolix;

import com.unity3d.ads.adplayer.WebViewAdPlayer;
import com.unity3d.ads.core.domain.adquality.AndroidUpdateAdQualitySessionToken;

public final class AdSessionTokenSupplier implements ZeroArgFunction {
    public final int type;
    public final String value;

    public AdSessionTokenSupplier(String str, int i) {
        this.type = i;
        this.value = str;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        String str = this.value;
        switch (i) {
            case 0:
                return AndroidUpdateAdQualitySessionToken.a(str);
            default:
                return WebViewAdPlayer.i(str);
        }
    }
}
