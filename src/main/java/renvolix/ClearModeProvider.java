package renvolix;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ClearModeProvider extends Lambda implements Function0 {
    public static final ClearModeProvider INSTANCE = new ClearModeProvider();

    ClearModeProvider() {
        super(0);
    }

    public final PorterDuffXfermode createClearMode() {
        return new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    }

    @Override
    public Object invoke() {
        return createClearMode();
    }
}
