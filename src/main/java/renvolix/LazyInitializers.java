package renvolix;

/**
 * Values made on first use, by kind. Kind 0 is the recommendation's short-term window
 * (StoryTermJsonBuilder.windowLength): one day, in milliseconds.
 */
public final class LazyInitializers implements ZeroArgFunction<Object> {
    public final int kind;

    public LazyInitializers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return 24L * 60L * 60L * 1000L;
            default:
                return null;
        }
    }
}
