package renvolix;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import kotlin.jvm.functions.Function0;

/**
 * The initial values of ShareFanView's lazy fields, by kind: 8 the dim layer's colour, 9 the
 * colour of the circle at the touch point, 10 the mode that clears the hole over the target view.
 */
public final class LazyInit implements Function0<Object> {
    public final int kind;

    public LazyInit(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 8:
                return 0xB3000000;
            case 9:
                return 0xFF700EFF;
            default:
                return new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        }
    }
}
