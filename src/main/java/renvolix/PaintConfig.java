package renvolix;

import android.graphics.Paint;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PaintConfig {
    public static final Companion Companion = new Companion(null);
    private boolean antiAlias;
    private boolean dither;
    private boolean filter;
    private Paint paint;
    private boolean underline;

    public final Paint getPaint() {
        return this.paint;
    }

    public final PaintConfig setPaint(Paint paint) {
        PaintConfig config = this;
        config.paint = paint;
        return config;
    }

    public final PaintConfig setAntiAlias(boolean antiAlias) {
        PaintConfig config = this;
        config.antiAlias = antiAlias;
        return config;
    }

    public final boolean isAntiAlias() {
        return this.antiAlias;
    }

    public final boolean isDither() {
        return this.dither;
    }

    public final PaintConfig setFilter(boolean filter) {
        PaintConfig config = this;
        config.filter = filter;
        return config;
    }

    public final boolean isFilter() {
        return this.filter;
    }

    public final PaintConfig setUnderline(boolean underline) {
        PaintConfig config = this;
        config.underline = underline;
        return config;
    }

    public final boolean isUnderline() {
        return this.underline;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final PaintConfig create() {
            return new PaintConfig();
        }
    }
}
