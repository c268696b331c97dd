package renvolix;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.transition.ShaderTransition;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BlankTransitionB extends ShaderTransition {
    public static final Companion Companion = new Companion(null);
    private static final String nameKey = StringDecoder.decode("");
    private static final String hintKey = StringDecoder.decode("");

    public BlankTransitionB() {
        super(StringDecoder.decode(""));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
