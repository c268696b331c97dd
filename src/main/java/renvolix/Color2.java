package renvolix;

import com.garrilia.story.android.StringDecoder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Color2 {

    private float red;
    private float green;
    private float blue;
    private float alpha;

    public Color2(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    public static final Color2 getTransparent() {
        return transparent;
    }

    private static final Color2 transparent = new Color2(0.0f, 0.0f, 0.0f, 0.0f);
    private static final Color2 black = new Color2(0.0f, 0.0f, 0.0f, 1.0f);

    // Unpacks a 0xRRGGBB value; alpha is always opaque
    public Color2(long rgb) {
        super();
        this.red = (float) ((rgb & 16711680) >> 16) / (float) 255;
        this.green = (float) ((rgb & 65280) >> 8) / (float) 255;
        this.blue = (float) ((rgb & 255) >> 0) / (float) 255;
        this.alpha = 1.0f;
    }

    public final float[] toArray() {
        return new float[]{red, green, blue, alpha};
    }


    public Color2(Color2 from, Color2 to, float fraction) {
        super();
        Intrinsics.checkNotNullParameter(from, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(to, StringDecoder.decode(""));
        this.red = MathUtils.lerp(from.red, to.red, fraction);
        this.green = MathUtils.lerp(from.green, to.green, fraction);
        this.blue = MathUtils.lerp(from.blue, to.blue, fraction);
        this.alpha = MathUtils.lerp(from.alpha, to.alpha, fraction);
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Color2 getTransparent() {
            return Color2.getTransparent();
        }
    }

    public final Color2 setAlpha(float alpha) {
        this.alpha = alpha;
        return this;
    }

    public static final Companion Companion = new Companion(null);
}
