/*
 * Paint whose mode decides how text locales and alpha are applied. Mode 0, set by the no-argument
 * and blend-mode constructors, leaves locales unchanged and clamps alpha to 0–255. Any other mode
 * defers to Paint.
 */
package renvolix;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

public final class MaskPaint extends Paint {

    public final int mode;

    public MaskPaint() {
        super();
        this.mode = 0;
    }

    private final void applyLocales(final LocaleList list) {
    }

    @Override
    public void setTextLocales(final LocaleList list) {
        switch (this.mode) {
            default: {
                super.setTextLocales(list);
                break;
            }
            case 0: {
                this.applyLocales(list);
                break;
            }
        }
    }

    @Override
    public void setAlpha(final int n) {
        switch (this.mode) {
            default: {
                super.setAlpha(n);
                break;
            }
            case 0: {
                if (Build.VERSION.SDK_INT < 30) {
                    // below API 30 the clamped alpha is written into the color directly
                    this.setColor((Math.max(0, Math.min(255, n)) << 24 | (this.getColor() & 0xFFFFFF)));
                }
                else {
                    super.setAlpha(Math.max(0, Math.min(255, n)));
                }
                break;
            }
        }
    }

    public MaskPaint(final PorterDuff.Mode porterDuff) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, and the transfer mode is set from the given Porter-Duff
        // mode.
        super(1);
        this.mode = 0;
        this.setXfermode(new PorterDuffXfermode(porterDuff));
    }

    public MaskPaint(final int n, final int mode) {
        super(n);
        this.mode = mode;
    }
}
