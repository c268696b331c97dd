package renvolix;

/**
 * Mutable holders that lambdas and render passes share: a texture id swapped between passes, a flag
 * set inside a callback, and a value filled in by a suspended call.
 */
public final class TextureBinding {
    private TextureBinding() {
    }

    /** The texture id a render pass reads from or writes to. */
    public static final class Size {
        public int value;
    }

    public static final class VipClickState {
        public boolean value;
    }

    public static final class Ref<T> {
        public T value;
    }
}
