package renvolix;

import com.garrilia.story.android.StringDecoder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ScaleConfig {
    public static final Companion Companion = new Companion(null);
    private HorizontalAlign anchor;
    private VerticalAlign offset;
    private ScaleMode scale;

    public final HorizontalAlign getAnchor() {
        return this.anchor;
    }

    public final VerticalAlign getOffset() {
        return this.offset;
    }

    public final ScaleMode getScale() {
        return this.scale;
    }

    public ScaleConfig(ScaleMode scale, HorizontalAlign anchor, VerticalAlign offset) {
        Intrinsics.checkNotNullParameter(scale, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(anchor, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(offset, StringDecoder.decode(""));
        this.anchor = anchor;
        this.offset = offset;
        this.scale = scale;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ScaleConfig createDefault() {
            return new ScaleConfig(new ScaleMode(ScaleMode.Type.FILL), new HorizontalAlign(HorizontalAlign.Type.CENTER), new VerticalAlign(VerticalAlign.Type.CENTER));
        }
    }
}
