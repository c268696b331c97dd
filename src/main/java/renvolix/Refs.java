package renvolix;

/**
 * Mutable holders shared between a render pass and its helpers, and with suspended calls.
 */
public final class Refs {
    private Refs() {
    }

    /** The texture id a render pass reads from or writes to. */
    public static final class Size {
        public int textureId;
    }

    public static final class TextureHandle {
        public int textureId;
    }

    public static final class ObjectRef<T> {
        public T element;
    }
}
