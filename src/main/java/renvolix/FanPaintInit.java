package renvolix;

import kotlin.jvm.functions.Function0;

/** ShareFanView's paints, by kind: 0 the circle at the touch point, 1 the dim layer. */
public final class FanPaintInit implements Function0<Object> {
    public final ShareFanView view;
    public final int kind;

    public FanPaintInit(ShareFanView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 0) {
            return ShareFanView.createDownloadPaint(this.view);
        }
        return ShareFanView.createBgPaint(this.view);
    }
}
